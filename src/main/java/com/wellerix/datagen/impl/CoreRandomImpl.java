/*
 * Holds one process-wide Commons Math RandomDataGenerator in an enum singleton, created when the
 * enum is first used, and hands it to the generators and chance helpers. setSeed reseeds that
 * shared instance, so later draws by every holder of it become repeatable.
 */
package com.wellerix.datagen.impl;

import org.apache.commons.math3.random.RandomDataGenerator;

public final class CoreRandomImpl {

  private CoreRandomImpl() { }

  public static RandomDataGenerator getGenerator() {
    return RandomGeneratorSingleton.INSTANCE.getGenerator();
  }

  public static void setSeed(long seed) {
    RandomGeneratorSingleton.INSTANCE.getGenerator().reSeed(seed);
  }

  private enum RandomGeneratorSingleton {
    INSTANCE;

    private final RandomDataGenerator generator;

    private RandomGeneratorSingleton() {
      this.generator = new RandomDataGenerator();
    }

    RandomDataGenerator getGenerator() { return generator; }
  }

}
