/*
 * Formats Date values as text with one SimpleDateFormat per instance, by default in the pattern
 * "EEE MMM dd HH:mm:ss zzz yyyy", the same layout that Date.toString() uses.
 */
package com.wellerix.datagen.impl.formatters;

import com.wellerix.datagen.api.FieldFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter implements FieldFormatter<Date> {
  private final SimpleDateFormat dateFormat;

  public DateFormatter() {
    this("EEE MMM dd HH:mm:ss zzz yyyy");
  }

  public DateFormatter(String format) {
    this.dateFormat = new SimpleDateFormat(format);
  }

  @Override
  public String format(Date value) { return dateFormat.format(value); }
}
