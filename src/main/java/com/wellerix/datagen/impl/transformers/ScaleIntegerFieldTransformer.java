package com.wellerix.datagen.impl.transformers;

import com.wellerix.datagen.api.Transformer;

/**
 * Scales an integer value by a constant factor.
 */
public class ScaleIntegerFieldTransformer implements Transformer<Integer> {

  private final int scale;

  public ScaleIntegerFieldTransformer(int scale) {
    this.scale = scale;
  }

  @Override
  public Integer transform(Integer value) {
    // A null value throws NullPointerException; products beyond int range wrap, e.g. 2 *
    // Integer.MAX_VALUE gives -2.
    return scale*value;
  }
}
