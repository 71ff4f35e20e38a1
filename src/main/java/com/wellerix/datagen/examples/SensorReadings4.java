/*
 * Writes ten sensor rows with a timestamp, id, sensor, frequency, constant capacitance and voltage
 * to sensor-example-04.csv in the home directory. Formatters passed to Field are applied in
 * Field.output, so the Date and Double values are rendered through their patterns rather than
 * toString, and voltage gets one fractional digit. Fields are regenerated one by one rather than
 * through regenerateAllFields, so the timestamp can advance more slowly than the rest.
 */
package com.wellerix.datagen.examples;

import com.wellerix.datagen.api.Field;
import com.wellerix.datagen.api.OutputFormat;
import com.wellerix.datagen.api.Record;
import com.wellerix.datagen.impl.DelimitedFormat;
import com.wellerix.datagen.impl.formatters.DateFormatter;
import com.wellerix.datagen.impl.formatters.DecimalFormatter;
import com.wellerix.datagen.impl.generators.RepeatingValuesGenerator;
import com.wellerix.datagen.impl.generators.date.DateTimeSequenceGenerator;
import com.wellerix.datagen.impl.generators.numeric.ConstantIntegerValueGenerator;
import com.wellerix.datagen.impl.generators.numeric.SequenceIntegerValueGenerator;
import com.wellerix.datagen.impl.generators.numeric.UniformRandomDoubleGenerator;
import com.wellerix.datagen.impl.generators.numeric.UniformRandomIntegerGenerator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SensorReadings4 {

  public static void main(String[] args) throws IOException {
    Record record = new Record();

    record.addField(new Field<Date>("timestamp",
        new DateTimeSequenceGenerator(new Date(), 1, TimeUnit.SECONDS),
        new DateFormatter("yyyy-MM-dd HH:mm:ss")));

    record.addField(new Field<Integer>("id",
        new SequenceIntegerValueGenerator(1000, 1)));

    RepeatingValuesGenerator repeater = new RepeatingValuesGenerator<String>(
        "A16", "A19", "A37");

    record.addField(new Field<String>("sensor", repeater));
    record.addField(new Field<Integer>("frequency",
        new UniformRandomIntegerGenerator(58, 61)));
    record.addField(new Field<Integer>("capacitance",
        new ConstantIntegerValueGenerator(100)));
    record.addField(new Field<Double>("voltage",
        new UniformRandomDoubleGenerator(108.5, 112.3),
        new DecimalFormatter("###.0")));

    File file = new File(System.getProperty("user.home"), "sensor-example-04.csv");
    if (file.exists()) {
      throw new IOException("won't overwrite existing file!");
    }

    Writer output = new FileWriter(file);
    OutputFormat format = new DelimitedFormat(output, ',', true);
    for (int i = 0; i < 10; i++) {
      format.write(record);
      // Every field except timestamp is regenerated after each row. Timestamp is regenerated only
      // when i is 0, 3, 6 or 9, so row 0 has its own time and rows 1–3, 4–6 and 7–9 each share
      // one. The regeneration at i = 9 is never written.
      for (Field field : record.getFields()) {
        if (!"timestamp".equals(field.getName())) {
          field.regenerate();
        } else if (i % 3 == 0) {
          field.regenerate();
        }
      }
    }
    output.close();
    System.out.println("Go check the output at " + file.getAbsolutePath());
  }
}
