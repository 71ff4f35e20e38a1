/*
 * Renders each record as one line of a web-server combined access log. The line holds the ip,
 * rfc931 and username fields, then a bracketed timestamp, a quoted request of method, document and
 * version, then status and bytes, then a quoted referer and a quoted user agent. An optional
 * RecordFilter set through setRecordFilter drops a record before any text is built. Each line is
 * written with the platform line separator and flushed at once.
 */
package com.wellerix.datagen.impl;

import com.wellerix.datagen.api.OutputFormat;
import com.wellerix.datagen.api.Record;
import com.wellerix.datagen.api.RecordFilter;

import java.io.IOException;
import java.io.Writer;

public class CombinedLogFormat implements OutputFormat {

  public static final String NEWLINE = System.getProperty("line.separator");

  private final Writer writer;
  private final StringBuilder builder;

  private RecordFilter filter;

  public CombinedLogFormat(Writer writer) {
    this.writer = writer;
    // One builder is kept for the instance and reset to length zero at the start of each write, so
    // no text from an earlier record carries over.
    this.builder = new StringBuilder();
  }

  @Override
  public void write(Record record) throws IOException {
    // A null filter accepts every record, and a rejected record writes nothing at all.
    if (filter != null && !filter.accept(record)) return;

    builder.setLength(0);
    // Each field is looked up by name and its output() text is appended as given.
    builder.append(record.getField("ip").output());
    builder.append(' ');
    builder.append(record.getField("rfc931").output());
    builder.append(' ');
    builder.append(record.getField("username").output());
    builder.append(' ');
    builder.append('[');
    builder.append(record.getField("timestamp").output());
    builder.append(']');
    builder.append(' ');
    builder.append('"');
    builder.append(record.getField("method").output());
    builder.append(' ');
    builder.append(record.getField("document").output());
    builder.append(' ');
    builder.append(record.getField("version").output());
    builder.append('"');
    builder.append(' ');
    builder.append(record.getField("status").output());
    builder.append(' ');
    builder.append(record.getField("bytes").output());
    builder.append(' ');
    builder.append('"');
    builder.append(record.getField("referer").output());
    builder.append('"');
    builder.append(' ');
    builder.append('"');
    builder.append(record.getField("useragent").output());
    builder.append('"');
    String row = builder.toString();
    writer.write(row);
    writer.write(NEWLINE);
    // Flushing after every line makes each record reach the writer's target as soon as it is
    // written.
    writer.flush();
  }

  @Override
  public void setRecordFilter(RecordFilter filter) {
    this.filter = filter;
  }
}
