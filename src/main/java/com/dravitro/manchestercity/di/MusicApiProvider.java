package com.dravitro.manchestercity.di;

import com.dravitro.manchestercity.api.MediaService;

import e.b.b_2;

import h.a.a;

import m.u;

public final class MusicApiProvider implements a {

  public static MediaService provideMusicApi(u retrofit) {
    // Returns the service from NetworkModule after b_2.c checks it.
    return b_2.c(NetworkModule.INSTANCE.createMusicApi(retrofit));
  }
}
