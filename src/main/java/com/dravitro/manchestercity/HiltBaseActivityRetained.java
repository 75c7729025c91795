package com.dravitro.manchestercity;

import dagger.hilt.android.internal.managers.a;

/**
 * Type that the retained activity component extends to meet its contracts.
 */
public abstract class HiltBaseActivityRetained implements
    e.a.b.c.b_2,
    a.a_2,
    dagger.hilt.android.internal.managers.b_2.d_2,
    e.a.c.a {

}
