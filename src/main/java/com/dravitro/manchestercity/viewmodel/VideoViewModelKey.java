package com.dravitro.manchestercity.viewmodel;

public final class VideoViewModelKey implements h.a.a {
    public static String getKey() {
        // The key is derived from the fixed class name string of VideoViewModel.
        return e.b.b_2.c(VideoViewModelName.getClassName());
    }
}
