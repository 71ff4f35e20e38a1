/*
 * Produces an arithmetic sequence of integers, starting at 0 with step 1 unless a start and step
 * are given.
 */
package com.wellerix.datagen.impl.generators.numeric;

import com.wellerix.datagen.api.ValueGenerator;

public class SequenceIntegerValueGenerator implements ValueGenerator<Integer> {

    private final int step;
    private int currentValue;

    public SequenceIntegerValueGenerator() {
        this(0, 1);
    }

    public SequenceIntegerValueGenerator(int start) {
        this(start, 1);
    }

    public SequenceIntegerValueGenerator(int start, int step) {
        this.step = step;
        this.currentValue = start;
    }

    @Override
    public Integer generate() {
        // The current value is returned before advancing, so start 5 with step 3 yields 5, 8, 11;
        // int addition wraps past Integer.MAX_VALUE.
        int retval = currentValue;
        currentValue += step;
        return retval;
    }
}
