package com.wellerix.datagen.impl.transformers;

import com.wellerix.datagen.api.Transformer;

/**
 * Scales a double value by a constant factor.
 */
public class ScaleDoubleFieldTransformer implements Transformer<Double> {

  private final double scale;

  public ScaleDoubleFieldTransformer(double scale) {
    this.scale = scale;
  }

  @Override
  public Double transform(Double value) {
    // A null value throws NullPointerException on unboxing; e.g. scale 2.5 maps 4.0 to 10.0.
    return scale * value;
  }
}
