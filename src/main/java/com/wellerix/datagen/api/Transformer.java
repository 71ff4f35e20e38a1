package com.wellerix.datagen.api;

/**
 * An interface representing a transformation that will apply to a field
 * value once it has been generated.
 * @param <T> The type of value being transformed
 */
public interface Transformer <T> {

  /**
   * Transform the current value to another value.
   * @param value The currently generated value
   * @return A value that will replace the passed value
   */
  T transform(T value);
}
