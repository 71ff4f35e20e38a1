/*
 * Runs the same 25-row sensor sequence with the B52 removal and re-add. The rows go to
 * sensor-example-03.csv in the user's home directory through a comma-delimited format, and the
 * output path is printed at the end.
 */
package com.wellerix.datagen.examples;

import com.wellerix.datagen.api.Field;
import com.wellerix.datagen.api.OutputFormat;
import com.wellerix.datagen.api.Record;
import com.wellerix.datagen.impl.DelimitedFormat;
import com.wellerix.datagen.impl.generators.RepeatingValuesGenerator;
import com.wellerix.datagen.impl.generators.numeric.SequenceIntegerValueGenerator;
import com.wellerix.datagen.impl.generators.numeric.UniformRandomIntegerGenerator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class SensorReadings3 {

  public static void main(String[] args) throws IOException {
    Record record = new Record();
    record.addField(new Field<Integer>("id",
        new SequenceIntegerValueGenerator(1000, 1)));
    RepeatingValuesGenerator repeater = new RepeatingValuesGenerator<String>(
        "A16", "A19", "A37", "B52");
    record.addField(new Field<String>("sensor", repeater));
    record.addField(new Field<Integer>("frequency",
        new UniformRandomIntegerGenerator(58, 61)));

    File file = new File(System.getProperty("user.home"), "sensor-example-03.csv");
    // Throws before the FileWriter is opened, because opening it would truncate the existing file.
    if (file.exists()) {
      throw new IOException("won't overwrite existing file!");
    }

    Writer output = new FileWriter(file);
    OutputFormat format = new DelimitedFormat(output, ',', true);
    for (int i = 0; i < 25; i++) {
      format.write(record);
      if (i == 5) {
        repeater.removeValue("B52");
      }
      if (i == 15) {
        repeater.addValue("B52");
      }
      record.regenerateAllFields();
    }
    // Closing flushes the FileWriter; without it, buffered rows may never reach the file.
    output.close();
    System.out.println("Go check the output at " + file.getAbsolutePath());
  }
}
