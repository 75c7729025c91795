/*
 * Application base that owns the root component: a component manager gets it from a supplier that
 * builds DaggerAppComponent around this application. onCreate then injects the app before the
 * platform's own startup runs.
 */
package com.dravitro.manchestercity;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class HiltMyApp extends androidx.multidex.MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
      // Wrapping this application in ApplicationContextModule is what lets the databases and the
      // view-model factory reach the Application later.
      return DaggerAppComponent.builder()
          .applicationModule(new ApplicationContextModule(HiltMyApp.this))
          .build();
    }
  });

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((MyAppInjector) generatedComponent()).injectApp(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    // Injection runs before this call, so a subclass that calls super.onCreate first does the rest
    // of its startup on an already injected app.
    super.onCreate();
  }
}
