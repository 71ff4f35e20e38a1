/*
 * Writes 50 web-server log lines to standard output through a combined log format. Each line is
 * built from an IP generator, fixed placeholder values, a formatted timestamp, a method, document
 * and byte count drawn together from a small table, a weighted status code, and random referers
 * and user agents. After each write the fields are normally regenerated, but sometimes none are.
 * The timestamp's number of regenerations is left to Chance.repeatUpTo.
 */
package com.wellerix.datagen.examples;

import com.wellerix.datagen.api.Field;
import com.wellerix.datagen.api.Record;
import com.wellerix.datagen.impl.Chance;
import com.wellerix.datagen.impl.CombinedLogFormat;
import com.wellerix.datagen.impl.formatters.DateFormatter;
import com.wellerix.datagen.impl.generators.CompositeProbabilityGenerator;
import com.wellerix.datagen.impl.generators.RandomValuesGenerator;
import com.wellerix.datagen.impl.generators.date.DateTimeSequenceGenerator;
import com.wellerix.datagen.impl.generators.numeric.ConstantIntegerValueGenerator;
import com.wellerix.datagen.impl.generators.text.ConstantStringValueGenerator;
import com.wellerix.datagen.impl.generators.text.DelimitedFieldGeneratorFactory;
import com.wellerix.datagen.impl.generators.text.IpAddressGenerator;
import com.wellerix.datagen.impl.generators.text.RandomSelectionInputSource;
import com.wellerix.datagen.impl.generators.text.StaticDataInputSource;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WebLog {

  public static void main(String[] args) throws IOException {
    Record record = new Record();
    record.addField(new Field<String>("ip", new IpAddressGenerator()));
    record.addField(new Field<String>("username", new ConstantStringValueGenerator("-")));
    record.addField(new Field<String>("rfc931", new ConstantStringValueGenerator("-")));
    record.addField(new Field<Date>("timestamp",
        new DateTimeSequenceGenerator(new Date(), 1, TimeUnit.SECONDS),
        new DateFormatter("dd/MMM/yyyy:HH:mm:ss ZZZZ")));

    StaticDataInputSource src = new StaticDataInputSource();
    src.addRow("GET", "/recipes/cake.html", "42741");
    src.addRow("GET", "/recipes/guacamole.html", "65806");
    src.addRow("GET", "/recipes/turkey.html", "76243");
    src.addRow("POST", "/contact", "9882");
    RandomSelectionInputSource randSource = new RandomSelectionInputSource(src);
    // method, document and bytes each take a column index from this one factory and its shared
    // random source. Index 2 is the byte count column, which is why bytes is a String field.
    DelimitedFieldGeneratorFactory factory = new DelimitedFieldGeneratorFactory(randSource);

    record.addField(new Field<String>("method", factory.createGenerator(0)));
    record.addField(new Field<String>("document", factory.createGenerator(1)));
    record.addField(new Field<String>("version", new ConstantStringValueGenerator("HTTP/1.0")));
    ConstantIntegerValueGenerator status200 = new ConstantIntegerValueGenerator(200);
    ConstantIntegerValueGenerator status500 = new ConstantIntegerValueGenerator(500);
    // Status is picked from two constant generators with weights 0.99 and 0.01, which sum to 1.
    CompositeProbabilityGenerator<Integer> statusGen = new CompositeProbabilityGenerator<Integer>();
    statusGen.add(status200, 0.99);
    statusGen.add(status500, 0.01);
    record.addField(new Field<Integer>("status", statusGen));
    record.addField(new Field<String>("bytes", factory.createGenerator(2)));
    // The empty string is one of the three referer choices.
    record.addField(new Field<String>("referer", new RandomValuesGenerator<String>(true,
        new String[] {"http://www.google.com/?q=foo", "http://www.vendor.example/", ""})));
    record.addField(new Field<String>("useragent", new RandomValuesGenerator<String>(true,
        new String[]{"Googlebot/2.1 (+http://www.google.com/bot.html)",
                     "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_5) Safari",
                     "Mozilla/5.0 (Linux; U; Android 4.0.3; ko-kr; LG-L160L Build/IML74K)"})));

    Writer output = new OutputStreamWriter(System.out);
    CombinedLogFormat format = new CombinedLogFormat(output);
    for (int i = 0; i < 50; i++) {
      format.write(record);
      // When Chance.percent returns true, no field is regenerated, so the next line repeats this
      // one exactly.
      if (!Chance.percent(0.01)) {
        // field is final so that the anonymous Runnable below can capture it.
        for (final Field field : record.getFields()) {
          if (!"timestamp".equals(field.getName())) {
            field.regenerate();
          } else {
            // The timestamp is regenerated inside a Runnable, so Chance.repeatUpTo, called with
            // 0.2 and 100, decides how many times regenerate runs between lines.
            Chance.repeatUpTo(0.2, 100, new Runnable() {
              @Override
              public void run() {
                field.regenerate();
              }
            });
          }
        }
      }
    }
  }
}
