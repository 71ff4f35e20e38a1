/*
 * Tests that the date sequence generator starts at its start date and then adds a fixed step, and
 * that random dates stay between the start and end dates.
 */
package com.wellerix.datagen.impl.generators.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DateGeneratorsTest {

  @Test
  public void sequenceStartsAtStartThenSteps() {
    Date start = new Date(1000000L);
    // Five minutes is 300000 ms; the first draw is the start date itself, not start plus one step.
    DateTimeSequenceGenerator generator = new DateTimeSequenceGenerator(start, 5, TimeUnit.MINUTES);
    assertEquals(start, generator.generate());
    assertEquals(new Date(1000000L + 300000L), generator.generate());
    assertEquals(new Date(1000000L + 600000L), generator.generate());
  }

  @Test
  public void randomDatesStayWithinStartAndEnd() {
    Date start = new Date(1000000L);
    Date end = new Date(1000010L);
    // A range of only 10 ms and 500 draws makes it likely that values near both ends are tested.
    RandomDateTimeGenerator generator = new RandomDateTimeGenerator(start, end);
    for (int i = 0; i < 500; i++) {
      Date value = generator.generate();
      // The check allows values equal to the start or the end date.
      assertTrue(value.toString(), !value.before(start) && !value.after(end));
    }
  }
}
