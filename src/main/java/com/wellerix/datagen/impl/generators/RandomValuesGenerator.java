/*
 * Returns a random element from a list of values, drawn with the shared random generator. With
 * duplicates allowed, the list is left unchanged. Otherwise each picked value is removed, so the
 * values come out in random order and generate throws once all of them are used.
 */
package com.wellerix.datagen.impl.generators;

import com.wellerix.datagen.api.ValueGenerator;
import com.wellerix.datagen.impl.CoreRandomImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.random.RandomDataGenerator;

public class RandomValuesGenerator<T> implements ValueGenerator<T> {

  private final List<T> values;
  private final RandomDataGenerator random;
  private final boolean allowDuplicates;

  public RandomValuesGenerator() {
    // Starts with an empty list and allows duplicates, so values must be added before generate.
    this(true);
  }

  public RandomValuesGenerator(boolean allowDuplicates, T... values) {
    this.values = new ArrayList<T>(Arrays.asList(values));
    // Holds the shared instance, so CoreRandomImpl.setSeed also changes the draws made here.
    this.random = CoreRandomImpl.getGenerator();
    this.allowDuplicates = allowDuplicates;
  }

  public void addValue(T value) {
    values.add(value);
  }

  @Override
  public T generate() throws ArrayIndexOutOfBoundsException {
    if (values.isEmpty()) throw new ArrayIndexOutOfBoundsException("Cannot generate without values");
    // nextInt rejects an empty range, so a single value is picked directly
    int index = values.size() == 1 ? 0 : random.nextInt(0, values.size() - 1);
    T value = null;
    if (allowDuplicates) {
      value = values.get(index);
    } else {
      // Removal shifts later elements down and shrinks the range of the next draw: with three
      // values, the draws use 0..2, then 0..1, then the lone value is taken directly.
      value = values.remove(index);
    }
    return value;
  }
}
