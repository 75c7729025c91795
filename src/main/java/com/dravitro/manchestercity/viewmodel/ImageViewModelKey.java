package com.dravitro.manchestercity.viewmodel;

public final class ImageViewModelKey implements h.a.a {
    public static String getKey() {
        // The key is derived from the fixed class name string of ImageViewModel.
        return e.b.b_2.c(ImageViewModelName.getClassName());
    }
}
