/*
 * Returns the same int on every call, for fields that must always hold one fixed number.
 */
package com.wellerix.datagen.impl.generators.numeric;

import com.wellerix.datagen.api.ValueGenerator;

public class ConstantIntegerValueGenerator implements ValueGenerator<Integer> {

    private final int value;

    public ConstantIntegerValueGenerator(int value) {
        this.value = value;
    }

    @Override
    public Integer generate() {
        return value;
    }
}
