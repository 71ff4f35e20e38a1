package com.wellerix.datagen.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Class representing a field that can be written in an output record,
 * and describes the logic of how that field should be generated, optional
 * transformations, and formatting for output.
 * @param <T> The type of data held by this field
 */
public class Field<T> {

  private final String name;
  private final ValueGenerator<T> generator;
  private final FieldFormatter<? super T> formatter;
  private final List<Transformer> transformers;

  private T value;

  public Field(String name, ValueGenerator<T> generator) {
    this(name, generator, null);
  }

  public Field(String name, ValueGenerator<T> generator, FieldFormatter<? super T> formatter) {
    this.name = name;
    this.generator = generator;
    this.formatter = formatter;
    transformers = new ArrayList<Transformer>();
    // Draws the first value at construction, so output() works before any regenerate; the
    // generator must be non-null.
    value = this.generator.generate();
  }

  public String getName() { return name; }

  public void append(Transformer<T> transformer)  {
    transformers.add(transformer);
  }

  public T getValue() {
    return value;
  }

  public void regenerate() {
    value = generator.generate();
  }

  /**
   * Transformers run in append order on a local copy, so the stored value is never changed.
   * toString runs even when a formatter is set, so the value must be non-null.
   */
  public String output() {
    T val = getValue();
    for (Transformer<T> transformer : transformers) {
      val = transformer.transform(val);
    }
    String output = val.toString();
    if (formatter != null) {
      output = formatter.format(val);
    }
    return output;
  }
}
