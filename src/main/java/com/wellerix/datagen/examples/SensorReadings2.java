/*
 * Writes 25 rows of id, sensor name and random frequency to standard output. The sensor names come
 * from a repeating generator whose value list is edited partway through the run.
 */
package com.wellerix.datagen.examples;

import com.wellerix.datagen.api.Field;
import com.wellerix.datagen.api.OutputFormat;
import com.wellerix.datagen.api.Record;
import com.wellerix.datagen.impl.DelimitedFormat;
import com.wellerix.datagen.impl.generators.RepeatingValuesGenerator;
import com.wellerix.datagen.impl.generators.numeric.SequenceIntegerValueGenerator;
import com.wellerix.datagen.impl.generators.numeric.UniformRandomIntegerGenerator;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class SensorReadings2 {

  public static void main(String[] args) throws IOException {
    Record record = new Record();
    record.addField(new Field<Integer>("id",
        new SequenceIntegerValueGenerator(1000, 1)));
    RepeatingValuesGenerator repeater = new RepeatingValuesGenerator<String>(
        "A16", "A19", "A37", "B52");
    record.addField(new Field<String>("sensor", repeater));
    record.addField(new Field<Integer>("frequency",
        new UniformRandomIntegerGenerator(58, 61)));

    Writer output = new OutputStreamWriter(System.out);
    OutputFormat format = new DelimitedFormat(output);
    for (int i = 0; i < 25; i++) {
      format.write(record);
      // Edits happen after the write and before regeneration. Removing B52 at i == 5 therefore
      // first affects row 6, and re-adding it at i == 15 takes effect from row 16, so only rows 6
      // through 15 are generated without it.
      if (i == 5) {
        repeater.removeValue("B52");
      }
      if (i == 15) {
        repeater.addValue("B52");
      }
      record.regenerateAllFields();
    }
  }
}
