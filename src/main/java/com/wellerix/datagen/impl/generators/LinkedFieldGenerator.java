/*
 * Produces values derived from another generator's most recent output. linkTo wraps the original
 * generator and returns the wrapper, which is used in its place. Each time the wrapper generates,
 * getValue turns that value into this generator's next result. The wrapper must run before
 * generate, and generate repeats the last derived value until the wrapper runs again.
 */
package com.wellerix.datagen.impl.generators;

import com.wellerix.datagen.api.ValueGenerator;

public abstract class LinkedFieldGenerator<S, T> implements ValueGenerator {

  private ValueGenerator<S> subordinate;
  private T nextValue;
  /**
   * Once set, this flag stays true, so generate keeps returning the value derived from the latest
   * wrapped call.
   */
  private boolean wasSubordinateGenerated;

  public ValueGenerator<S> linkTo(ValueGenerator<S> original) {
    // A second call throws, so each instance follows exactly one source.
    if (subordinate != null) {
      throw new IllegalStateException("You can only link to one generator");
    }
    this.subordinate = original;
    return new WrappedGenerator();
  }

  public abstract T getValue(S input);

  private void subordinateGenerateCalled(S value) {
    nextValue = getValue(value);
    wasSubordinateGenerated = true;
  }

  @Override
  public T generate() {
    if (subordinate == null) {
      throw new IllegalStateException("No generator was linked to this one");
    }
    if (!wasSubordinateGenerated) {
      String msg = "The generate() method for the generator" +
          " this one depends on was not invoked.";
      throw new IllegalStateException(msg);
    }
    return nextValue;
  }

  private class WrappedGenerator implements ValueGenerator<S> {
    @Override
    public S generate() {
      S value = subordinate.generate();
      subordinateGenerateCalled(value);
      return value;
    }
  }
}
