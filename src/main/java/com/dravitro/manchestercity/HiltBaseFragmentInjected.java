package com.dravitro.manchestercity;

import e.a.b.d.a;

/**
 * Type that the app component extends to meet its root contracts.
 */
public abstract class HiltBaseFragmentInjected implements
    MyAppInjector,
    a.a_2,
    dagger.hilt.android.internal.managers.b_2.b_3,
    e.a.c.a {

}
