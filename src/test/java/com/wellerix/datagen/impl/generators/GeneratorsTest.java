/*
 * Tests the general value generators: random and repeating lists, weighted composites, filtering,
 * linked generators and string-to-integer adapting. Several tests depend on when changes take
 * effect, such as list edits between draws or the order in which a linked pair is called. Random
 * tests use enough draws that all expected values appear with near certainty.
 */
package com.wellerix.datagen.impl.generators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wellerix.datagen.api.Filter;
import com.wellerix.datagen.api.ValueGenerator;
import com.wellerix.datagen.impl.generators.adapters.StringToIntegerAdapterGenerator;
import com.wellerix.datagen.impl.generators.numeric.ConstantIntegerValueGenerator;
import com.wellerix.datagen.impl.generators.numeric.SequenceIntegerValueGenerator;
import com.wellerix.datagen.impl.generators.text.ConstantStringValueGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class GeneratorsTest {

  /** Gives twice the linked generator's value. */
  private static class Doubled extends LinkedFieldGenerator<Integer, Integer> {
    @Override
    public Integer getValue(Integer input) {
      // Receives the latest value of the generator it is linked to, so 5 becomes 10.
      return input * 2;
    }
  }

  @Test
  public void randomValuesWithDuplicatesDrawEveryValueRepeatedly() {
    // true allows repeats; 300 draws from three values are all but sure to include each one.
    RandomValuesGenerator<String> generator = new RandomValuesGenerator<String>(true, "a", "b", "c");
    Set<String> seen = new HashSet<String>();
    for (int i = 0; i < 300; i++) {
      seen.add(generator.generate());
    }
    assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c")), seen);
  }

  @Test
  public void randomValuesWithoutDuplicatesDrawEachOnceThenThrow() {
    // false removes each value once it is drawn; the draw order is random, so the list is sorted
    // before comparing.
    RandomValuesGenerator<String> generator = new RandomValuesGenerator<String>(false, "a", "b", "c");
    List<String> drawn = new ArrayList<String>();
    for (int i = 0; i < 3; i++) {
      drawn.add(generator.generate());
    }
    Collections.sort(drawn);
    assertEquals(Arrays.asList("a", "b", "c"), drawn);
    // A fourth draw from three values has nothing left and throws.
    assertThrowsOutOfBounds(generator);
    // A generator built with no values throws too, until addValue gives it one.
    RandomValuesGenerator<String> empty = new RandomValuesGenerator<String>();
    assertThrowsOutOfBounds(empty);
    empty.addValue("x");
    assertEquals("x", empty.generate());
  }

  /**
   * Passes only if the draw throws ArrayIndexOutOfBoundsException.
   */
  private static void assertThrowsOutOfBounds(ValueGenerator<?> generator) {
    try {
      generator.generate();
      fail("drew from no values");
    } catch (ArrayIndexOutOfBoundsException expected) {
      // no values left
    }
  }

  @Test
  public void repeatingValuesWrapAndTakeChangesAtNextDraw() {
    RepeatingValuesGenerator<String> generator = new RepeatingValuesGenerator<String>("a", "b", "c");
    StringBuilder drawn = new StringBuilder();
    for (int i = 0; i < 4; i++) {
      drawn.append(generator.generate());
    }
    // The position is kept as an index into the list: after "abca", removing c leaves [a, b], so
    // the next draws are b, then a after wrapping.
    generator.removeValue("c");
    drawn.append(generator.generate());
    drawn.append(generator.generate());
    // Adding d gives [a, b, d], so the next draws are b, then d; the new value is used from the
    // next draw on.
    generator.addValue("d");
    drawn.append(generator.generate());
    drawn.append(generator.generate());
    assertEquals("abcababd", drawn.toString());
  }

  @Test
  public void compositeNormalisesWeightsAndNeverDrawsZeroWeight() {
    CompositeProbabilityGenerator<Integer> generator = new CompositeProbabilityGenerator<Integer>();
    // Weights 1, 3 and 0 are normalised to 0.25, 0.75 and 0, so the constant 0 is never drawn.
    generator.add(new ConstantIntegerValueGenerator(1), 1);
    generator.add(new ConstantIntegerValueGenerator(3), 3);
    generator.add(new ConstantIntegerValueGenerator(0), 0);
    int threes = 0;
    for (int i = 0; i < 4000; i++) {
      Object value = generator.generate();
      assertTrue("drew " + value, value.equals(1) || value.equals(3));
      if (value.equals(3)) threes++;
    }
    // 0.75 of 4000 draws is 3000 threes, and the test allows 200 either way.
    assertTrue("drew 3 " + threes + " times", threes > 2800 && threes < 3200);
    try {
      // A negative weight is refused even after valid weights were added.
      generator.add(new ConstantIntegerValueGenerator(5), -0.1);
      fail("took a negative weight");
    } catch (IllegalArgumentException expected) {
      // refused
    }
  }

  @Test
  public void filteredGeneratorGivesOnlyAcceptedValues() {
    // The sequence gives 1, 2, 3, 4; odd values are skipped, so the first two values returned are
    // 2 and 4.
    FilteredValueGenerator<Integer> evens = new FilteredValueGenerator<Integer>(
        new SequenceIntegerValueGenerator(1), new Filter<Integer>() {
          @Override
          public boolean accept(Integer value) {
            return value % 2 == 0;
          }
        });
    assertEquals(Integer.valueOf(2), evens.generate());
    assertEquals(Integer.valueOf(4), evens.generate());
  }

  @Test
  public void linkedGeneratorFollowsTheWrappersLatestValue() {
    Doubled doubled = new Doubled();
    try {
      // A linked generator throws IllegalStateException until linkTo has been called.
      doubled.generate();
      fail("generated before linkTo");
    } catch (IllegalStateException expected) {
      // not linked
    }
    // linkTo returns the generator to call first; the linked one has no value until the wrapper
    // has drawn at least once.
    ValueGenerator<Integer> wrapper = doubled.linkTo(new SequenceIntegerValueGenerator(5));
    try {
      doubled.generate();
      fail("generated before the wrapper ran");
    } catch (IllegalStateException expected) {
      // wrapper not run
    }
    assertEquals(Integer.valueOf(5), wrapper.generate());
    // The wrapper must be called first; each linked value doubles the wrapper's last draw: 5 gives
    // 10, then 6 gives 12.
    assertEquals(Integer.valueOf(10), doubled.generate());
    assertEquals(Integer.valueOf(6), wrapper.generate());
    assertEquals(Integer.valueOf(12), doubled.generate());
    try {
      // A second linkTo is refused, so a linked generator follows exactly one source.
      doubled.linkTo(new SequenceIntegerValueGenerator());
      fail("linked twice");
    } catch (IllegalStateException expected) {
      // only one link
    }
  }

  @Test
  public void stringToIntegerAdapterParsesOrThrows() {
    // The adapter parses the wrapped string, so "9882" becomes the Integer 9882.
    assertEquals(Integer.valueOf(9882),
        new StringToIntegerAdapterGenerator(new ConstantStringValueGenerator("9882")).generate());
    try {
      // Text that is not a whole number throws NumberFormatException from the parse.
      new StringToIntegerAdapterGenerator(new ConstantStringValueGenerator("12a")).generate();
      fail("parsed 12a");
    } catch (NumberFormatException expected) {
      // not a number
    }
  }
}
