/*
 * Builds a customer record and writes ten rows of it to standard output through a delimited
 * format. Each row has a sequence id, random first and last names, and a city, state and zip drawn
 * from one small address table. Each Field generates its first value when it is constructed, so
 * the first write needs no regenerate, and regenerateAllFields after each write prepares the next
 * row. A record filter rejects the Bob Smith name pairing.
 */
package com.wellerix.datagen.examples;

import com.wellerix.datagen.api.Field;
import com.wellerix.datagen.api.OutputFormat;
import com.wellerix.datagen.api.Record;
import com.wellerix.datagen.api.RecordFilter;
import com.wellerix.datagen.api.ValueGenerator;
import com.wellerix.datagen.impl.DelimitedFormat;
import com.wellerix.datagen.impl.generators.RandomValuesGenerator;
import com.wellerix.datagen.impl.generators.numeric.SequenceIntegerValueGenerator;
import com.wellerix.datagen.impl.generators.text.DelimitedFieldGeneratorFactory;
import com.wellerix.datagen.impl.generators.text.RandomSelectionInputSource;
import com.wellerix.datagen.impl.generators.text.StaticDataInputSource;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class CustomerInfo {

  public static void main(String[] args) throws IOException {
    Record record = new Record();
    record.addField(new Field<Integer>("id",
        new SequenceIntegerValueGenerator(1000, 1)));
    record.addField(new Field<String>("firstname", new RandomValuesGenerator<String>(
        true, new String[] {"Alice", "Bob", "Carol", "David", "Eddie", "Frank", "Gina", "Hector"})));
    record.addField(new Field<String>("lastname", new RandomValuesGenerator<String>(
        true, new String[] {"Smith", "Johnson", "Green", "Jones", "Brown", "Davis", "Miller"})));

    StaticDataInputSource src = new StaticDataInputSource();
    src.addRow("Palo Alto", "CA", "94305");
    src.addRow("Palo Alto", "CA", "94306");
    src.addRow("Mountain View", "CA", "94040");
    src.addRow("Santa Clara", "CA", "95051");
    RandomSelectionInputSource randSource = new RandomSelectionInputSource(src);
    // All three column generators come from one factory wrapped around the same random source.
    // Indexes 0, 1 and 2 follow the value positions in each addRow call: city, state, zip.
    DelimitedFieldGeneratorFactory factory = new DelimitedFieldGeneratorFactory(randSource);
    ValueGenerator<String> cityGen = factory.createGenerator(0);
    ValueGenerator<String> stateGen = factory.createGenerator(1);
    ValueGenerator<String> zipGen = factory.createGenerator(2);

    record.addField(new Field<String>("city", cityGen));
    record.addField(new Field<String>("state", stateGen));
    record.addField(new Field<String>("zip", zipGen));

    Writer output = new OutputStreamWriter(System.out);
    OutputFormat format = new DelimitedFormat(output);
    format.setRecordFilter(new RecordFilter() {
      @Override
      public boolean accept(Record record) {
        // Compares the rendered output strings, so any transformers and formatter apply first. A
        // record is refused only when both names match, so Bob Jones or Alice Smith still pass.
        return !(record.getField("firstname").output().equals("Bob") &&
            record.getField("lastname").output().equals("Smith"));
      }
    });
    for (int i = 0; i < 10; i++) {
      format.write(record);
      record.regenerateAllFields();
    }
  }
}
