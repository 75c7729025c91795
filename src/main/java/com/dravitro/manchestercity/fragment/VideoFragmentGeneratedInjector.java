package com.dravitro.manchestercity.fragment;

/**
 * Implemented by the fragment component to inject VideoFragment.
 */
public interface VideoFragmentGeneratedInjector {
    /**
     * Takes the fragment itself; its injected fields are set before this returns.
     */
    void injectVideoFragment(VideoFragment videoFragment);
}
