/*
 * Loads every row from the given sources up front and then serves rows picked uniformly at random,
 * with repeats. The constructor drains each source through hasNext and readNext, so those sources
 * are exhausted afterwards.
 */
package com.wellerix.datagen.impl.generators.text;

import com.wellerix.datagen.api.IndexedInputSource;
import com.wellerix.datagen.impl.CoreRandomImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.random.RandomDataGenerator;

/**
 * An input source implementation that randomly selects rows
 * from the combined data of a set of input sources.
 *
 */
public class RandomSelectionInputSource implements IndexedInputSource<String> {

	private final List<String[]> rows;

	public RandomSelectionInputSource(IndexedInputSource<String>... sources)
			throws IOException {
		this.rows = new ArrayList<String[]>();

		// The value -1 marks that no row has been seen yet; the first row fixes the field count
		// that every later row, from any source, must match.
		int fieldCount = -1;
		for (IndexedInputSource<String> source : sources) {
			while (source.hasNext()) {
				String[] data = source.readNext();
				if (fieldCount == -1) {
					fieldCount = data.length;
				} else if (fieldCount != data.length) {
					String msg = "Number of fields does not match existing data";
					throw new IllegalArgumentException(msg);
				}
				this.rows.add(data);
			}
		}
	}

	@Override
	public boolean hasNext() throws IOException {
		// Rows are never removed, so this stays true once any row was loaded, and is false only
		// when all sources were empty.
		return this.rows.size() > 0;
	}

	@Override
	public String[] readNext() throws IOException {
		if (hasNext() == false) {
			throw new IOException("All records have already been read");
		}
		RandomDataGenerator random = CoreRandomImpl.getGenerator();
		// nextInt includes both ends, so indexes 0 through size - 1 cover every row.
		return rows.get(random.nextInt(0, rows.size() - 1));
	}

}
