package com.wellerix.datagen.impl;

import org.apache.commons.math3.random.RandomDataGenerator;

public class Chance {

  public static void doAboutEvery(int n, Runnable run) {
    RandomDataGenerator random = CoreRandomImpl.getGenerator();
    // Both bounds are inclusive, so 0..n-1 gives a chance of 1 in n, and n=1 always runs. n must
    // be at least 1.
    int chosen = random.nextInt(0, n - 1);
    if (chosen == 0) run.run();
  }

  public static void repeatUpTo(double pct, int maxRuns, Runnable run) {
    RandomDataGenerator random = CoreRandomImpl.getGenerator();
    if (percent(pct)) {
      // Zero runs is possible even when the percent check passes; maxRuns must be at least 1.
      int num = random.nextInt(0, maxRuns);
      for (int i = 0; i < num; i++) {
        run.run();
      }
    }
  }

  /**
   * pct is a fraction, not a percentage. The sample lies in [0, 1), so 0 never fires and 1 always
   * does.
   */
  public static boolean percent(double pct) {
    RandomDataGenerator random = CoreRandomImpl.getGenerator();
    if (pct < 0 || pct > 1)
      throw new IllegalArgumentException("Value is out of range!");
    return random.nextUniform(0.0, 1.0, true) < pct;
  }

}
