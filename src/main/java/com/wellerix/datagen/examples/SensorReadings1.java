/*
 * Writes ten rows to standard output, each with a sequence id and a frequency from a uniform
 * integer generator built with bounds 58 and 61. Values exist as soon as each Field is built, so
 * the loop writes first and then regenerates every field for the next row.
 */
package com.wellerix.datagen.examples;

import com.wellerix.datagen.api.Field;
import com.wellerix.datagen.api.OutputFormat;
import com.wellerix.datagen.api.Record;
import com.wellerix.datagen.impl.DelimitedFormat;
import com.wellerix.datagen.impl.generators.numeric.SequenceIntegerValueGenerator;
import com.wellerix.datagen.impl.generators.numeric.UniformRandomIntegerGenerator;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class SensorReadings1 {

  public static void main(String[] args) throws IOException {
    Record record = new Record();
    record.addField(new Field<Integer>("id",
        new SequenceIntegerValueGenerator(1000, 1)));
    record.addField(new Field<Integer>("frequency",
        new UniformRandomIntegerGenerator(58, 61)));

    Writer output = new OutputStreamWriter(System.out);
    OutputFormat format = new DelimitedFormat(output);
    for (int i = 0; i < 10; i++) {
      format.write(record);
      record.regenerateAllFields();
    }
  }
}
