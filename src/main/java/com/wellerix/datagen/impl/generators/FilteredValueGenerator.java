/*
 * Draws values from a wrapped generator until the filter accepts one, then returns it. If
 * MAX_ATTEMPTS draws in a single call are all rejected, it throws a RuntimeException instead of
 * looping on.
 */
package com.wellerix.datagen.impl.generators;

import com.wellerix.datagen.api.Filter;
import com.wellerix.datagen.api.ValueGenerator;

public class FilteredValueGenerator<T> implements ValueGenerator {

  private static final int MAX_ATTEMPTS = 1000000000;

  private final ValueGenerator<T> generator;
  private final Filter<T> filter;

  public FilteredValueGenerator(ValueGenerator<T> generator, Filter<T> filter) {
    this.generator = generator;
    this.filter = filter;
  }

  @Override
  public T generate() {
    T value = null;
    for (int i = 0; i < MAX_ATTEMPTS; i++) {
      value = generator.generate();
      if (filter.accept(value)) {
        break;
      } else if (i == (MAX_ATTEMPTS - 1)) {
        String msg = "Hit max attempts (" + MAX_ATTEMPTS + ") to generate acceptable value.";
        throw new RuntimeException(msg);
      }
    }
    return value;
  }

}
