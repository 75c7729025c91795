/*
 * Declares the activity-scoped component type, combining MainActivity injection, Hilt's activity
 * component and entry points for the view-model factory and for building fragment components.
 */
package com.dravitro.manchestercity;

import com.dravitro.manchestercity.activity.MainActivityInjector;

import dagger.hilt.android.components.ActivityComponent;

public abstract class HiltBaseActivity implements
    MainActivityInjector,
    ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
  /**
   * Builds the view-model factory factory that Hilt activities and their fragments use.
   */
  public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory createHiltViewModelFactory();

  /**
   * Routes the entry-point getter to createHiltViewModelFactory, so a subclass implements only
   * that one method.
   */
  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return createHiltViewModelFactory();
  }

}
