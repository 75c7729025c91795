package com.dravitro.manchestercity;

import com.dravitro.manchestercity.fragment.GifFragmentGeneratedInjector;
import com.dravitro.manchestercity.fragment.MusicFragmentGeneratedInjector;
import com.dravitro.manchestercity.fragment.VideoFragmentGeneratedInjector;
import com.dravitro.manchestercity.fragment.WallpaperFragmentGeneratedInjector;

import e.a.b.e.d.a;

/**
 * Type that the fragment component extends; each injector interface declares one inject method,
 * which every fragment component must implement.
 */
public abstract class HiltBaseFragment implements
    GifFragmentGeneratedInjector,
    MusicFragmentGeneratedInjector,
    VideoFragmentGeneratedInjector,
    WallpaperFragmentGeneratedInjector,
    e.a.b.c.c_2,
    a.a_2,
    e.a.c.a {

}
