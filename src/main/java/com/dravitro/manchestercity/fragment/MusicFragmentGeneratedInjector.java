package com.dravitro.manchestercity.fragment;

/**
 * Implemented by the fragment component to inject MusicFragment.
 */
public interface MusicFragmentGeneratedInjector {
    /**
     * HiltMusicFragmentBase.inject() calls this at most once per fragment instance.
     */
    void injectMusicFragment(MusicFragment musicFragment);
}
