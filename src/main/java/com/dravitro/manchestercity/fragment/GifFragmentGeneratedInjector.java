package com.dravitro.manchestercity.fragment;

/**
 * Implemented by the fragment component to inject GifFragment.
 */
public interface GifFragmentGeneratedInjector {
    /**
     * HiltGifFragmentBase.inject() calls this at most once per fragment, guarded by its injected
     * flag.
     */
    void injectGifFragment(GifFragment gifFragment);
}
