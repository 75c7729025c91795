package com.dravitro.manchestercity.fragment;

/**
 * Implemented by the fragment component to inject WallpaperFragment.
 */
public interface WallpaperFragmentGeneratedInjector {
    void injectWallpaperFragment(WallpaperFragment wallpaperFragment);
}
