/*
 * Stores the given ScopeProvider in GifFragment's dispatcherProvider field; the class cannot be
 * instantiated and offers only this static method.
 */
package com.dravitro.manchestercity.fragment;

import com.dravitro.manchestercity.util.ScopeProvider;

/**
 * Sets the injected members of GifFragment.
 */
public final class GifFragmentMembersInjector {
    private GifFragmentMembersInjector() {
    }

    public static void injectMembers(GifFragment instance, ScopeProvider dispatcherProvider) {
        instance.dispatcherProvider = dispatcherProvider;
    }
}
