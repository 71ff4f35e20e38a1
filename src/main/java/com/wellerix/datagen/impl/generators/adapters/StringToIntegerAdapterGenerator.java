/*
 * Wraps a string generator and converts each value it produces into an integer, so text sources
 * can feed integer fields.
 */
package com.wellerix.datagen.impl.generators.adapters;

import com.wellerix.datagen.api.ValueGenerator;

public class StringToIntegerAdapterGenerator implements ValueGenerator<Integer> {

	private final ValueGenerator<String> generator;
	
	public StringToIntegerAdapterGenerator(ValueGenerator<String> generator) {
		this.generator = generator;
	}
	
	@Override
	public Integer generate() {
		String strValue = this.generator.generate();
		// Integer.parseInt throws NumberFormatException for text such as "abc" or " 12", and that
		// exception leaves generate unchanged.
		return Integer.parseInt(strValue);
	}

}
