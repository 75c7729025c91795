/*
 * Single method through which the root component injects the application object.
 */
package com.dravitro.manchestercity;

public interface MyAppInjector {
  void injectApp(MyApp myApp);
}
