package com.dravitro.manchestercity;

import e.a.c.a;

/**
 * Type that view model components extend to supply the provider map.
 */
public abstract class HiltBaseViewModel implements
    e.a.b.c.d_2,
    e.a.b.e.d.c_2.b_2,
    a {

}
