/*
 * Cycles through its values in insertion order and returns to the first after the last, so values
 * a and b give a, b, a, b.
 */
package com.wellerix.datagen.impl.generators;

import com.wellerix.datagen.api.ValueGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RepeatingValuesGenerator<T> implements ValueGenerator<T> {

  private final List<T> values;
  private int currentIdx = 0;

  public RepeatingValuesGenerator(T...values) {
    this.values = new ArrayList<T>(Arrays.asList(values));
  }

  public void addValue(T value) {
    values.add(value);
  }

  /**
   * Removes only the first equal element; removing one before the current position shifts later
   * values down by one place in the cycle.
   */
  public void removeValue(T value) {
    values.remove(value);
  }

  @Override
  public T generate() throws ArrayIndexOutOfBoundsException {
    if (values.isEmpty()) throw new ArrayIndexOutOfBoundsException("Cannot generate without values");
    // The index wraps here, before the read, so a list shrunk below the current index restarts at
    // the first value instead of failing.
    if (currentIdx >= values.size()) currentIdx = 0;
    T value = values.get(currentIdx);
    currentIdx++;
    return value;
  }

}
