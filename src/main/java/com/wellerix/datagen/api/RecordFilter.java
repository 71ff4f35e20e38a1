/*
 * Narrows the generic filter to records by redeclaring accept for Record arguments.
 */
package com.wellerix.datagen.api;

public interface RecordFilter extends Filter<Record> {

  boolean accept(Record record);
}
