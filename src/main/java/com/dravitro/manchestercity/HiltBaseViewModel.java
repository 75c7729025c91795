/*
 * Declares the view-model component type, pairing Hilt's view-model component with the entry point
 * that exposes the view-model provider map.
 */
package com.dravitro.manchestercity;

import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltBaseViewModel implements
    dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {

}
