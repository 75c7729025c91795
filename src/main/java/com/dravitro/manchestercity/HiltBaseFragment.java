/*
 * Declares the fragment-scoped component type, gathering the gif, music, video and wallpaper
 * fragment injectors with Hilt's fragment component and the fragment entry point for the
 * view-model factory; FragmentComponentImpl supplies every method.
 */
package com.dravitro.manchestercity;

import com.dravitro.manchestercity.fragment.GifFragmentGeneratedInjector;
import com.dravitro.manchestercity.fragment.MusicFragmentGeneratedInjector;
import com.dravitro.manchestercity.fragment.VideoFragmentGeneratedInjector;
import com.dravitro.manchestercity.fragment.WallpaperFragmentGeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment implements
    GifFragmentGeneratedInjector,
    MusicFragmentGeneratedInjector,
    VideoFragmentGeneratedInjector,
    WallpaperFragmentGeneratedInjector,
    dagger.hilt.android.components.FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}
