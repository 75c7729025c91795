package com.dravitro.manchestercity;

import com.dravitro.manchestercity.activity.MainActivityInjector;

import e.a.b.c.a;

/**
 * Type that the activity component extends to meet its injector contracts.
 */
public abstract class HiltBaseActivity implements
    MainActivityInjector,
    a,
    dagger.hilt.android.internal.managers.f_2.a,
    e.a.c.a {

}
