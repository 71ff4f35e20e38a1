package com.wellerix.datagen.impl.transformers;

import com.wellerix.datagen.api.Transformer;

/**
 * Returns the inverse integer as the new value.
 */
public class InvertedIntegerFieldTransformer implements Transformer<Integer> {
  @Override
  public Integer transform(Integer value) {
    // A null value throws NullPointerException on unboxing; Integer.MIN_VALUE negates to itself.
    return -value;
  }
}
