package com.dravitro.manchestercity.activity;

/**
 * Implemented by the activity component to inject MainActivity.
 */
public interface MainActivityInjector {
    /**
     * Called once per activity instance, from InjectableActivity.inject, before onCreate.
     */
    void injectMainActivity(MainActivity mainActivity);
}
