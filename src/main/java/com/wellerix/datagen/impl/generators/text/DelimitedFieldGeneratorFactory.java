package com.wellerix.datagen.impl.generators.text;

import com.wellerix.datagen.api.IndexedInputSource;
import com.wellerix.datagen.api.ValueGenerator;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * A factory for producing value generators out of a
 * delimited input file source. Remembers the field that
 * was first requested from the current record and
 * automatically progresses to the next record when
 * that field is requested again. Useful when multiple
 * fields need to be generated from the same record.
 * 
 * It is assumed that all generators requesting field data
 * consume all data they request within each invocation of
 * generate(). If your data generators for a given record
 * do not request the same field more than once for a given
 * invocation then it is likely that the tracking mechanism
 * this factory uses is not appropriate.
 */
public class DelimitedFieldGeneratorFactory {

  /**
   * All generators from one factory share this record and request set, so they advance together.
   */
  private final IndexedInputSource<String> source;
  private final Set<Integer> requests;

  private String[] currentRecord;

  public DelimitedFieldGeneratorFactory(IndexedInputSource<String> source) throws IOException {
    this.source = source;
    this.requests = new HashSet<Integer>();
  }

  /**
   * Index must be below the field count of every record read.
   */
  public ValueGenerator<String> createGenerator(int index) {
    return new SequentialLineIndexedFieldGenerator(index);
  }

  /**
   * Reads a new record on the first call, or when an index already served from the current record
   * is asked for again. For example, with generators for fields 0 and 2, the calls 0, 2 use record
   * 1, and the next call for 0 reads record 2.
   */
  private void track(int index) throws IOException {
    if (currentRecord == null || requests.contains(index)) {
      currentRecord = source.readNext();
      requests.clear();
      requests.add(index);
    }
  }

  private class SequentialLineIndexedFieldGenerator implements ValueGenerator<String> {

    private final int index;

    SequentialLineIndexedFieldGenerator(int index) {
      this.index = index;
    }

    @Override
    public String generate() {
      try {
        track(index);
      } catch (IOException ex) {
        // Rethrown unchecked; this also covers reading past the last record.
        throw new IllegalStateException(ex);
      }
      return currentRecord[index];
    }
  }
}
