package com.wellerix.datagen.api;

import java.io.IOException;

/**
 * Sink for generated records; each write call takes one Record.
 */
public interface OutputFormat {

  /**
   * Write out a single record
   */
  void write(Record record) throws IOException;

  void setRecordFilter(RecordFilter recordFilter);
}
