package com.wellerix.datagen.api;

import java.io.IOException;

/**
 * A source of structured data from which field values can be drawn.
 */
public interface IndexedInputSource<T> {

  /**
   * Does the data source have any more data to get?
   * @return Whether the next call to {@link #readNext()} will succeed.
   */
  boolean hasNext() throws IOException;

  /**
   * Get the next slice of data from the source.
   * @return A slice of data from the next position in the source.
   */
  T[] readNext() throws IOException;
}
