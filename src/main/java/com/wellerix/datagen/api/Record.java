package com.wellerix.datagen.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Class representing one output record: a set of named fields, kept in the
 * order they were added, that an OutputFormat writes out together.
 */
public class Record {

  private final List<Field> fields;

  public Record() {
    fields = new ArrayList<Field>();
  }

  public void addField(Field field) {
    fields.add(field);
  }

  /**
   * Returns the first field added under this name, or null when there is none.
   */
  public Field getField(String name) {
    for (Field field : fields) {
      if (field.getName().equals(name)) return field;
    }
    return null;
  }

  public List<Field> getFields() {
    return fields;
  }

  /**
   * Draws a new value for every field, in the order they were added.
   */
  public void regenerateAllFields() {
    for (Field field : fields) {
      field.regenerate();
    }
  }
}
