/*
 * Declares the activity-retained component type: Hilt's retained component plus entry points
 * exposing the activity component builder and the retained lifecycle.
 */
package com.dravitro.manchestercity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivityRetained implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}
