/*
 * Builds random strings of a set length by picking each character uniformly from an allowed set.
 * The constructors fix that set, either from the uppercase, lowercase and digit ranges or from a
 * caller's array, and a UniformRandomIntegerGenerator then supplies indexes into it.
 */
package com.wellerix.datagen.impl.generators.text;

import com.wellerix.datagen.api.ValueGenerator;
import com.wellerix.datagen.impl.generators.numeric.UniformRandomIntegerGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UniformRandomTextGenerator implements ValueGenerator<String> {

	private final char[] ALLOWED_CHARS;

	private final UniformRandomIntegerGenerator random;

	private int length = 0;

	public UniformRandomTextGenerator() {
		// The default allows all 62 letters and digits and produces six-character strings.
		this(true, true, true, 6);
	}

	public UniformRandomTextGenerator(boolean allowUpper, boolean allowLower,
			boolean allowDigits, int length) {

		List<Character> allowedList = new ArrayList<Character>();
		if (allowUpper) {
			char[] upper = getUpperCaseSet();
			for (int i = 0; i < upper.length; i++) {
				allowedList.add(upper[i]);
			}
		}
		if (allowLower) {
			char[] lower = getLowerCaseSet();
			for (int i = 0; i < lower.length; i++) {
				allowedList.add(lower[i]);
			}
		}

		if (allowDigits) {
			char[] digits = getDigitSet();
			for (int i = 0; i < digits.length; i++) {
				allowedList.add(digits[i]);
			}
		}

		// The set keeps the order upper, lower, digits, so with only lowercase and digits it has
		// 36 entries at indexes 0 to 35.
		ALLOWED_CHARS = new char[allowedList.size()];
		for (int i = 0; i < allowedList.size(); i++) {
			ALLOWED_CHARS[i] = allowedList.get(i);
		}

		setLength(length);

		// The upper bound is length - 1 because the index generator includes both ends.
		this.random = new UniformRandomIntegerGenerator(0,
				ALLOWED_CHARS.length - 1);
	}

	public UniformRandomTextGenerator(char[] allowedChars, int length) {
		// Copying means later changes to the caller's array do not affect generated text.
		this.ALLOWED_CHARS = Arrays.copyOf(allowedChars, allowedChars.length);
		this.random = new UniformRandomIntegerGenerator(0,
				ALLOWED_CHARS.length - 1);
		setLength(length);
	}

	/**
	 * Being final, this method cannot be overridden, so subclasses cannot change what the
	 * constructors' call does.
	 */
	public final void setLength(int length) {
		this.length = length;
	}

	@Override
	public String generate() {
		// A length of 0 yields an empty string without drawing any index.
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			int idx = random.generate();
			chars[i] = ALLOWED_CHARS[idx];
		}
		return String.valueOf(chars);
	}

	/**
	 * Returns count consecutive characters starting at code start, so 65 and 26 give 'A' through
	 * 'Z'.
	 */
	private static char[] getSequence(int start, int count) {
		char[] ary = new char[count];
		for (int i = 0; i < count; i++) {
			ary[i] = (char) (start + i);
		}
		return ary;
	}

	private static char[] getUpperCaseSet() {
		return getSequence(65, 26);
	}

	private static char[] getLowerCaseSet() {
		return getSequence(97, 26);
	}

	private static char[] getDigitSet() {
		return getSequence(48, 10);
	}

}
