/*
 * Returns the same double on every call, for fields that must always hold one fixed number.
 */
package com.wellerix.datagen.impl.generators.numeric;

import com.wellerix.datagen.api.ValueGenerator;

public class ConstantDoubleValueGenerator implements ValueGenerator<Double> {

  private final double value;

  public ConstantDoubleValueGenerator(double value) {
    this.value = value;
  }

  @Override
  public Double generate() {
    return value;
  }
}
