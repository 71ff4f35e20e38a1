/*
 * Tests that a Record keeps its fields in insertion order and finds them by name, and that
 * Field.output runs the appended transformers and then the formatter without changing the field's
 * stored value. Each Field draws a first value when it is built, so one regenerateAllFields call
 * moves every sequence one step.
 */
package com.wellerix.datagen.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wellerix.datagen.impl.formatters.DateFormatter;
import com.wellerix.datagen.impl.formatters.DecimalFormatter;
import com.wellerix.datagen.impl.generators.date.DateTimeSequenceGenerator;
import com.wellerix.datagen.impl.generators.numeric.ConstantDoubleValueGenerator;
import com.wellerix.datagen.impl.generators.numeric.SequenceIntegerValueGenerator;
import com.wellerix.datagen.impl.transformers.InvertedIntegerFieldTransformer;
import com.wellerix.datagen.impl.transformers.ScaleDoubleFieldTransformer;
import com.wellerix.datagen.impl.transformers.ScaleIntegerFieldTransformer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class RecordTest {

  @Test
  public void recordKeepsFieldsInOrderAndRegeneratesAll() {
    Record record = new Record();
    // Starts at 1000 and steps by 1, so after one regenerate the value is 1001.
    Field<Integer> id = new Field<Integer>("id", new SequenceIntegerValueGenerator(1000, 1));
    // Starts at 5 and steps by 5, so after one regenerate the value is 10.
    Field<Integer> count = new Field<Integer>("count", new SequenceIntegerValueGenerator(5, 5));
    record.addField(id);
    record.addField(count);
    assertSame(id, record.getField("id"));
    assertSame(count, record.getField("count"));
    // A name that was never added gives null, not an exception.
    assertNull(record.getField("missing"));
    assertEquals(2, record.getFields().size());
    assertSame(id, record.getFields().get(0));
    // One call advances both fields; the id check below fails if any field is skipped.
    record.regenerateAllFields();
    assertEquals(Integer.valueOf(1001), id.getValue());
    assertEquals(Integer.valueOf(10), count.getValue());
  }

  @Test
  public void outputRunsTransformersInOrderOnACopy() {
    Field<Integer> field = new Field<Integer>("n", new SequenceIntegerValueGenerator(3));
    field.append(new Transformer<Integer>() {
      @Override
      public Integer transform(Integer value) {
        return value + 1;
      }
    });
    field.append(new ScaleIntegerFieldTransformer(2));
    field.append(new InvertedIntegerFieldTransformer());
    // Transformers run in the order they were appended: 3 + 1 = 4, scaled by 2 gives 8, then
    // inverted gives -8.
    assertEquals("-8", field.output());
    // The stored value is still the generated 3, because output leaves the field's value
    // unchanged.
    assertEquals(Integer.valueOf(3), field.getValue());
  }

  @Test
  public void outputAppliesFormatterAfterTransformers() {
    Field<Double> volts = new Field<Double>("volts", new ConstantDoubleValueGenerator(4.0),
        new DecimalFormatter("###.0"));
    volts.append(new ScaleDoubleFieldTransformer(2.5));
    // 4.0 scaled by 2.5 gives 10.0, and the "###.0" pattern prints it with one decimal place.
    assertEquals("10.0", volts.output());
    assertEquals(Double.valueOf(4.0), volts.getValue());

    Field<Date> stamp = new Field<Date>("stamp",
        new DateTimeSequenceGenerator(new Date(), 1, TimeUnit.DAYS),
        new DateFormatter("yyyy-MM-dd HH:mm:ss"));
    // output() is called twice here, once for the failure message and once for the check, and each
    // call only formats the current date.
    assertTrue(stamp.output(), stamp.output().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
  }
}
