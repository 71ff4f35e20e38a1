/*
 * Generic yes/no test on a single object, answered by accept.
 */
package com.wellerix.datagen.api;

public interface Filter<T> {

  boolean accept(T object);
}
