/*
 * Formats numbers as text with one DecimalFormat per instance, by default "###,###.##", which
 * groups thousands and keeps at most two fraction digits, so 1234.567 gives "1,234.57" in an
 * English locale.
 */
package com.wellerix.datagen.impl.formatters;

import com.wellerix.datagen.api.FieldFormatter;

import java.text.DecimalFormat;

public class DecimalFormatter implements FieldFormatter<Number> {

  private final DecimalFormat decimalFormat;

  public DecimalFormatter() {
    this("###,###.##");
  }

  public DecimalFormatter(String pattern) {
    this.decimalFormat = new DecimalFormat(pattern);
  }

  @Override
  public String format(Number value) { return decimalFormat.format(value); }
}
