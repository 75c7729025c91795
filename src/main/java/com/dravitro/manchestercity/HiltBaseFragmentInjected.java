/*
 * Declares the root component type: app injection, the fragment getContext flag entry point and
 * the entry point for building activity-retained components.
 */
package com.dravitro.manchestercity;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragmentInjected implements
    MyAppInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}
