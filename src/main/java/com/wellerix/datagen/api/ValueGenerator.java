package com.wellerix.datagen.api;

/**
 * A generator for field values.
 * @param <T> The type of value to be generated.
 */
public interface ValueGenerator<T> {

  /**
   * Generates a value to be used in an input field.  May be generated
   * simply by the generator implementation or using some outside data
   * source.
   *
   * @return The newly generated value.
   */
  T generate();
}
