/*
 * Picks one of several added generators at random, weighted by the number given with each, and
 * returns that generator's value. The weights need not sum to one, because EnumeratedDistribution
 * normalizes them: weights 1 and 3 give chances of 25% and 75%. generate needs at least one prior
 * add, since the distribution stays null until then.
 */
package com.wellerix.datagen.impl.generators;

import com.wellerix.datagen.api.ValueGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.math3.distribution.EnumeratedDistribution;
import org.apache.commons.math3.util.Pair;

public class CompositeProbabilityGenerator<T> implements ValueGenerator {

  /**
   * Keyed by generator, so adding the same generator again replaces its weight rather than adding
   * a second entry.
   */
  private final Map<ValueGenerator<T>, Double> generators;
  private EnumeratedDistribution<ValueGenerator<T>> distribution;

  public CompositeProbabilityGenerator() {
    this.generators = new HashMap<ValueGenerator<T>, Double>();
  }

  public void add(ValueGenerator<T> generator, double probability) {
    if (probability < 0) {
      throw new IllegalArgumentException("Probability cannot be negative");
    }
    generators.put(generator, probability);
    // The whole distribution is rebuilt from the map's current entries after every add.
    updateDistribution();
  }

  private void updateDistribution() {
    List<Pair<ValueGenerator<T>, Double>> list = new ArrayList<Pair<ValueGenerator<T>, Double>>();
    for (ValueGenerator generator: generators.keySet()) {
      Double probability = generators.get(generator);
      list.add(new Pair<ValueGenerator<T>, Double>(generator, probability));
    }
    distribution = new EnumeratedDistribution<ValueGenerator<T>>(list);
  }

  @Override
  public T generate() {
    ValueGenerator<T> selectedGenerator = distribution.sample();
    return selectedGenerator.generate();
  }
}
