/*
 * Produces integers drawn uniformly at random from a range fixed at construction.
 */
package com.wellerix.datagen.impl.generators.numeric;

import com.wellerix.datagen.api.ValueGenerator;
import com.wellerix.datagen.impl.CoreRandomImpl;

import org.apache.commons.math3.random.RandomDataGenerator;

public class UniformRandomIntegerGenerator implements ValueGenerator<Integer> {

	private final RandomDataGenerator random = CoreRandomImpl.getGenerator();

	private final int lowerBounds;
	private final int upperBounds;

	public UniformRandomIntegerGenerator(int lowerBounds, int upperBounds) {
		this.lowerBounds = lowerBounds;
		this.upperBounds = upperBounds;
	}

	@Override
	public Integer generate() {
		// Both bounds are inclusive, so bounds 1 and 6 can return any of 1 through 6;
		// UniformRandomTextGenerator relies on this when it passes length - 1.
		return random.nextInt(lowerBounds, upperBounds);
	}
}
