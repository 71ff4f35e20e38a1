/*
 * Writes each record as one line of field outputs joined by a single delimiter character, tab by
 * default, in the order record.getFields() returns them. When a header row is requested, the first
 * call to write emits the field names of that first record, in the same order, once. An optional
 * RecordFilter skips records after the header step. Each line ends with the platform line
 * separator.
 */
package com.wellerix.datagen.impl;

import com.wellerix.datagen.api.Field;
import com.wellerix.datagen.api.OutputFormat;
import com.wellerix.datagen.api.Record;
import com.wellerix.datagen.api.RecordFilter;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

public class DelimitedFormat implements OutputFormat {
  
  public static final String NEWLINE = System.getProperty("line.separator");

  private final char delimiter;
  private final Writer writer;
  /**
   * Cleared once the header is written, so the header appears at most once per instance.
   */
  private boolean needsHeaderRow = false;
  private RecordFilter filter;

  public DelimitedFormat(Writer writer) {
    this(writer, '\t', false);
  }

  public DelimitedFormat(Writer writer, char delimiter, boolean addHeaderRow) {
    this.writer = writer;
    this.delimiter = delimiter;
    this.needsHeaderRow = addHeaderRow;
  }

  private String getHeaderRow(Record record) {
    StringBuilder builder = new StringBuilder();
    Iterator<Field> iter = record.getFields().iterator();
    while (iter.hasNext()) {
      Field field = iter.next();
      builder.append(field.getName());
      // The delimiter goes only between names and never after the last, so with the tab default
      // three fields a, b, c give "a\tb\tc".
      if (iter.hasNext()) builder.append(delimiter);
    }
    return builder.toString();
  }

  @Override
  public void write(Record record) throws IOException {
    // The header step runs before the filter check, so the header is written even when the first
    // record is rejected, and its names come from that record.
    if (needsHeaderRow) {
      String header = getHeaderRow(record);
      writer.write(header);
      writer.write(NEWLINE);
      needsHeaderRow = false;
    }

    if (filter != null && !filter.accept(record)) return;

    StringBuilder builder = new StringBuilder();
    Iterator<Field> iter = record.getFields().iterator();
    while (iter.hasNext()) {
      Field field = iter.next();
      builder.append(field.output());
      if (iter.hasNext()) builder.append(delimiter);
    }

    String row = builder.toString();
    writer.write(row);
    writer.write(NEWLINE);
    writer.flush();
  }

  @Override
  public void setRecordFilter(RecordFilter filter) {
    this.filter = filter;
  }
}
