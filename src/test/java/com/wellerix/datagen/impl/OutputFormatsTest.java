/*
 * Tests how DelimitedFormat and CombinedLogFormat lay out records and apply a RecordFilter. Each
 * test reuses one Record and calls regenerateAllFields between writes, so the id goes up by one
 * per write. Output is written to a StringWriter and compared as a whole, using the platform line
 * separator.
 */
package com.wellerix.datagen.impl;

import static org.junit.Assert.assertEquals;

import com.wellerix.datagen.api.Field;
import com.wellerix.datagen.api.Record;
import com.wellerix.datagen.api.RecordFilter;
import com.wellerix.datagen.impl.generators.numeric.SequenceIntegerValueGenerator;
import com.wellerix.datagen.impl.generators.text.ConstantStringValueGenerator;

import java.io.IOException;
import java.io.StringWriter;

import org.junit.Test;

public class OutputFormatsTest {

  /**
   * The formats end each line with the platform separator, so the expected strings must use it
   * too.
   */
  private static final String NL = System.getProperty("line.separator");

  /** Lets through only records whose id is even. */
  private static final RecordFilter EVEN_IDS = new RecordFilter() {
    @Override
    public boolean accept(Record record) {
      // getField gives a raw Field, so the value must be cast; a record without an id field would
      // throw here.
      return ((Integer) record.getField("id").getValue()) % 2 == 0;
    }
  };

  /**
   * The id starts at firstId and rises by one on each regenerate; the name is always "x".
   */
  private static Record idAndName(int firstId) {
    Record record = new Record();
    record.addField(new Field<Integer>("id", new SequenceIntegerValueGenerator(firstId)));
    record.addField(new Field<String>("name", new ConstantStringValueGenerator("x")));
    return record;
  }

  @Test
  public void delimitedFormatDefaultsToTabsWithoutHeader() throws IOException {
    StringWriter out = new StringWriter();
    // With only a writer, the format separates fields with tabs and writes no header.
    DelimitedFormat format = new DelimitedFormat(out);
    Record record = idAndName(1);
    format.write(record);
    record.regenerateAllFields();
    format.write(record);
    assertEquals("1\tx" + NL + "2\tx" + NL, out.toString());
  }

  @Test
  public void delimitedFormatWritesHeaderOnceEvenWhenFirstRecordIsFiltered() throws IOException {
    StringWriter out = new StringWriter();
    // Comma separator with a header line taken from the field names.
    DelimitedFormat format = new DelimitedFormat(out, ',', true);
    format.setRecordFilter(EVEN_IDS);
    Record record = idAndName(1);
    // Ids 1 to 4 are written; the filter drops 1 and 3, yet the header still appears once at the
    // top.
    for (int i = 0; i < 4; i++) {
      format.write(record);
      record.regenerateAllFields();
    }
    assertEquals("id,name" + NL + "2,x" + NL + "4,x" + NL, out.toString());
  }

  @Test
  public void combinedLogFormatLaysOutLineAndDropsFilteredRecords() throws IOException {
    // Values are given in combined log order; the extra id field is used only by the filter and
    // never printed.
    String[][] fields = {{"ip", "10.1.2.3"}, {"rfc931", "-"}, {"username", "bob"},
        {"timestamp", "01/Jan/2020:00:00:00 +0000"}, {"method", "GET"}, {"document", "/a.html"},
        {"version", "HTTP/1.0"}, {"status", "200"}, {"bytes", "512"}, {"referer", ""},
        {"useragent", "agent"}};
    Record record = new Record();
    record.addField(new Field<Integer>("id", new SequenceIntegerValueGenerator(0)));
    for (String[] field : fields) {
      record.addField(new Field<String>(field[0], new ConstantStringValueGenerator(field[1])));
    }
    StringWriter out = new StringWriter();
    CombinedLogFormat format = new CombinedLogFormat(out);
    format.setRecordFilter(EVEN_IDS);
    // Id 0 passes the filter and is written; after regenerate, id 1 is dropped, so exactly one
    // line is expected.
    format.write(record);
    record.regenerateAllFields();
    format.write(record);
    // An empty referer is still printed inside quotes, as "".
    assertEquals("10.1.2.3 - bob [01/Jan/2020:00:00:00 +0000] \"GET /a.html HTTP/1.0\" 200 512 \"\""
        + " \"agent\"" + NL, out.toString());
  }
}
