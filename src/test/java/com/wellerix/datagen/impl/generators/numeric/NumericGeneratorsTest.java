/*
 * Tests the numeric generators: sequences, uniform random integers and doubles, and constants.
 * Together they show that the integer range includes both ends and the double range excludes its
 * upper end.
 */
package com.wellerix.datagen.impl.generators.numeric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellerix.datagen.impl.generators.text.ConstantStringValueGenerator;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class NumericGeneratorsTest {

  @Test
  public void sequenceStartsAtStartAndAddsStep() {
    // Start 10 and step 5 give 10, 15, 20.
    SequenceIntegerValueGenerator sequence = new SequenceIntegerValueGenerator(10, 5);
    assertEquals(Integer.valueOf(10), sequence.generate());
    assertEquals(Integer.valueOf(15), sequence.generate());
    assertEquals(Integer.valueOf(20), sequence.generate());
  }

  @Test
  public void uniformIntegerIncludesBothBounds() {
    // Both bounds are included: 1000 draws must give each of 58, 59, 60 and 61.
    UniformRandomIntegerGenerator generator = new UniformRandomIntegerGenerator(58, 61);
    Set<Integer> seen = new HashSet<Integer>();
    for (int i = 0; i < 1000; i++) {
      seen.add(generator.generate());
    }
    assertEquals(new HashSet<Integer>(Arrays.asList(58, 59, 60, 61)), seen);
  }

  @Test
  public void uniformDoubleStaysBelowUpperBound() {
    UniformRandomDoubleGenerator generator = new UniformRandomDoubleGenerator(1.0, 1.5);
    for (int i = 0; i < 1000; i++) {
      double value = generator.generate();
      // The lower bound can be drawn; the upper bound 1.5 never is.
      assertTrue("drew " + value, value >= 1.0 && value < 1.5);
    }
  }

  @Test
  public void constantsAlwaysReturnTheirValue() {
    assertEquals(Integer.valueOf(100), new ConstantIntegerValueGenerator(100).generate());
    assertEquals(Double.valueOf(2.5), new ConstantDoubleValueGenerator(2.5).generate());
    // The string constant from the text package is checked here together with the numeric ones.
    assertEquals("-", new ConstantStringValueGenerator("-").generate());
  }
}
