package com.wellerix.datagen.api;

/**
 * A formatter that controls how a field value will be rendered
 * when output is produced.
 */
public interface FieldFormatter<T> {

  /**
   * Return a text represenation of the provided value,
   * which should come from a Field itself.
   * @param value The value to be formatted
   * @return The formatted represenation of the value.
   */
  String format(T value);
}
