package com.wellerix.datagen.impl.generators.date;

import com.wellerix.datagen.api.ValueGenerator;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Value generator that supports a sequence of timestamp values
 * that are evenly stepped at a specified increment.
 *
 */
public class DateTimeSequenceGenerator implements ValueGenerator<Date> {

  /**
   * Kept in its original unit and converted to milliseconds on each call.
   */
  private final long stepAmount;
  private final TimeUnit stepUnit;

  private long currentValue;

  public DateTimeSequenceGenerator(Date start, int stepAmount, TimeUnit stepUnit) {
    this.currentValue = start.getTime();
    this.stepAmount = stepAmount;
    this.stepUnit = stepUnit;
  }

  /**
   * Returns the current timestamp, then advances it, so the first value is the start date itself.
   */
  @Override
  public Date generate() {
    Date retval = new Date(currentValue);
    // For example, stepAmount 5 with MINUTES gives 300000 ms. TimeUnit saturates at Long.MAX_VALUE
    // instead of overflowing.
    long increment = TimeUnit.MILLISECONDS.convert(stepAmount, stepUnit);
    currentValue += increment;
    return retval;
  }
}
