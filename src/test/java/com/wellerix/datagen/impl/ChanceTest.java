/*
 * Tests the static Chance helpers and that seeding CoreRandomImpl makes the random draws repeat.
 * percent takes a fraction from 0 to 1, repeatUpTo runs a task at most a given number of times,
 * and doAboutEvery(n) runs it on about one call in n. The large counts keep each statistical bound
 * far from its edges.
 */
package com.wellerix.datagen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wellerix.datagen.impl.generators.numeric.UniformRandomIntegerGenerator;

import org.junit.Test;

public class ChanceTest {

  /** Counts its runs. */
  private static class Counter implements Runnable {
    /**
     * Incremented on each run, so the test can read how often Chance called the task.
     */
    int runs;

    @Override
    public void run() {
      runs++;
    }
  }

  @Test
  public void percentIsAFractionFromNeverToAlways() {
    for (int i = 0; i < 1000; i++) {
      assertFalse(Chance.percent(0));
      // A fraction of 1 must fire on every one of the 1000 calls, and 0 on none.
      assertTrue(Chance.percent(1));
    }
    // 50 is refused too, so a whole percentage cannot be passed by mistake.
    for (double outside : new double[] {-0.01, 1.01, 50}) {
      try {
        Chance.percent(outside);
        fail("accepted " + outside);
      } catch (IllegalArgumentException expected) {
        // refused
      }
    }
  }

  @Test
  public void repeatUpToRunsAtMostMaxRunsAndNeverAtZeroPercent() {
    Counter never = new Counter();
    Chance.repeatUpTo(0, 5, never);
    assertEquals(0, never.runs);
    int most = 0;
    for (int i = 0; i < 200; i++) {
      Counter counter = new Counter();
      // With a fraction of 1, 200 tries must reach the limit of 3 at least once and never go past
      // it.
      Chance.repeatUpTo(1, 3, counter);
      assertTrue(counter.runs <= 3);
      most = Math.max(most, counter.runs);
    }
    assertEquals(3, most);
  }

  @Test
  public void doAboutEveryRunsOneCallInN() {
    Counter every = new Counter();
    for (int i = 0; i < 100; i++) {
      // With n = 1 the task runs on each call.
      Chance.doAboutEvery(1, every);
    }
    assertEquals(100, every.runs);
    Counter quarter = new Counter();
    for (int i = 0; i < 20000; i++) {
      Chance.doAboutEvery(4, quarter);
    }
    // 1 in 4 is 5000 of 20000; 1 in 5 would be 4000.
    assertTrue("ran " + quarter.runs, quarter.runs > 4700 && quarter.runs < 5300);
  }

  @Test
  public void sameSeedGivesSameDraws() {
    UniformRandomIntegerGenerator generator = new UniformRandomIntegerGenerator(0, 1000000);
    // The seed is set on the shared random source, not on the generator, so setting it again
    // replays the same three draws.
    CoreRandomImpl.setSeed(42);
    int[] first = {generator.generate(), generator.generate(), generator.generate()};
    CoreRandomImpl.setSeed(42);
    for (int value : first) {
      assertEquals(value, generator.generate().intValue());
    }
  }
}
