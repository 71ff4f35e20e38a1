/*
 * Produces doubles drawn uniformly at random from a range fixed at construction.
 */
package com.wellerix.datagen.impl.generators.numeric;

import com.wellerix.datagen.api.ValueGenerator;
import com.wellerix.datagen.impl.CoreRandomImpl;

import org.apache.commons.math3.random.RandomDataGenerator;

public class UniformRandomDoubleGenerator implements ValueGenerator<Double> {

  private final RandomDataGenerator random = CoreRandomImpl.getGenerator();

  private final double lowerBounds;
  private final double upperBounds;

  public UniformRandomDoubleGenerator(double lowerBounds, double upperBounds) {
    this.lowerBounds = lowerBounds;
    this.upperBounds = upperBounds;
  }

  @Override
  public Double generate() {
    // The true flag makes lowerBounds reachable while upperBounds is excluded, so bounds 0 and 1
    // give values in [0, 1).
    return random.nextUniform(lowerBounds, upperBounds, true);
  }
}
