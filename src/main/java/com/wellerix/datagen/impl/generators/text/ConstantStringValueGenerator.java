/*
 * Returns the same string on every call, for fields that must always hold one fixed text.
 */
package com.wellerix.datagen.impl.generators.text;

import com.wellerix.datagen.api.ValueGenerator;

public class ConstantStringValueGenerator implements ValueGenerator<String> {

  private final String value;

  public ConstantStringValueGenerator(String value) {
    this.value = value;
  }

  @Override
  public String generate() {
    return value;
  }
}
