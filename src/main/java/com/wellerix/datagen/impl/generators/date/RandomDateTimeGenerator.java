/*
 * Produces dates drawn uniformly at random between two fixed instants, working on their
 * millisecond values.
 */
package com.wellerix.datagen.impl.generators.date;

import com.wellerix.datagen.api.ValueGenerator;
import com.wellerix.datagen.impl.CoreRandomImpl;

import java.util.Date;

import org.apache.commons.math3.random.RandomDataGenerator;

public class RandomDateTimeGenerator implements ValueGenerator<Date> {

  private final RandomDataGenerator random;
  private final long start;
  private final long end;

  public RandomDateTimeGenerator(Date start, Date end) {
    this.start = start.getTime();
    this.end = end.getTime();
    this.random = CoreRandomImpl.getGenerator();
  }

  @Override
  public Date generate() {
    // nextLong includes both ends, so the start and end instants themselves can be returned; both
    // bounds are captured once at construction.
    return new Date(random.nextLong(start, end));
  }
}
