package com.dravitro.manchestercity;

import e.a.b.e.e.a;

public abstract class HiltMyApp extends c.r.b_2 implements e.a.c.b_2 {
  /**
   * The component is built lazily on first request through the component manager.
   */
  private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .applicationModule(new a(HiltMyApp.this))
          .build();
    }
  });

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public void onCreate() {
    ((MyAppInjector) d()).injectApp(e.a.c.d_2.a(this));
    super.onCreate();
  }
}
