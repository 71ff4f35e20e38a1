/*
 * Builds dotted address strings from a per-segment pattern, filling placeholders with digits of
 * random numbers. generate splits the pattern on dots and hands each segment to createOctet, which
 * draws a fresh number for that segment and copies its digits into the positions the pattern
 * allows.
 */
package com.wellerix.datagen.impl.generators.text;

import com.wellerix.datagen.api.ValueGenerator;
import com.wellerix.datagen.impl.Chance;
import com.wellerix.datagen.impl.CoreRandomImpl;

import java.util.regex.Pattern;

import org.apache.commons.math3.random.RandomDataGenerator;

/**
 * Simple IP Address generator that produces private IP addresses.
 *
 */
public class IpAddressGenerator implements ValueGenerator<String> {

    /**
     * One segment per dot. A digit is kept literally, '#' takes a digit of a random number where
     * the number is long enough, and '?' takes one only by chance.
     */
    private final String pattern;
    private final RandomDataGenerator generator;

    public IpAddressGenerator() {
        // With the default pattern the first octet is always 10, and each of the other three takes
        // one to three digits of a random number.
        this("10.#??.#??.#??");
    }

    public IpAddressGenerator(String pattern) {
        this.pattern = pattern;
        this.generator = CoreRandomImpl.getGenerator();
    }

    private String createOctet(String pattern) {
        StringBuilder sb = new StringBuilder();
        char[] chars = pattern.toCharArray();
        // One number from 1 to 254 inclusive serves the whole segment, and pattern position i can
        // take only digit i of it, so 7 has one digit to give and 183 has three.
        int num = generator.nextInt(1, 254);
        char[] gen = String.valueOf(num).toCharArray();

        // The first position must be a digit or '#', and '?' there is rejected, so each segment
        // yields at least one character; characters past the third are ignored.
        if (Character.isDigit(chars[0])) {
            sb.append(chars[0]);
        } else if (chars[0] == '#') {
            sb.append(gen[0]);
        } else {
            throw new IllegalArgumentException("Invalid pattern specified");
        }
        if (pattern.length() > 1) {
            if (Character.isDigit(chars[1])) {
                sb.append(chars[1]);
            } else if (chars[1] == '#') {
                if (gen.length > 1) {
                    sb.append(gen[1]);
                }
            } else if (chars[1] == '?') {
                // For num 183 and segment "#??", the result is "1", "18", "13" or "183", depending
                // on the two Chance.percent calls; for num 7 it is always "7".
                if (Chance.percent(.5) && gen.length > 1) {
                    sb.append(gen[1]);
                }
            } else {
                throw new IllegalArgumentException("Invalid pattern specified");
            }
        }
        if (pattern.length() > 2) {
            if (Character.isDigit(chars[2])) {
                sb.append(chars[2]);
            } else if (chars[2] == '#') {
                if (gen.length > 2) {
                    sb.append(gen[2]);
                }
            } else if (chars[2] == '?') {
                if (Chance.percent(.25) && gen.length > 2) {
                    sb.append(gen[2]);
                }
            } else {
                throw new IllegalArgumentException("Invalid pattern specified");
            }
        }
        return sb.toString();
    }

    @Override
    public String generate() {
        StringBuilder sb = new StringBuilder();
        String[] octets = pattern.split(Pattern.quote("."));
        for (int i = 0; i < octets.length; i++) {
            sb.append(createOctet(octets[i]));
            // A dot follows only each of the first three segments, so a four-segment pattern gives
            // a.b.c.d with no trailing dot.
            if (i < 3) {
                sb.append('.');
            }
        }
        return sb.toString();
    }
}
