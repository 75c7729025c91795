package com.dravitro.manchestercity.viewmodel;

public final class MusicViewModelKey implements h.a.a {
    public static String getKey() {
        // The key is derived from the fixed class name string of MusicViewModel.
        return e.b.b_2.c(MusicViewModelName.getClassName());
    }
}
