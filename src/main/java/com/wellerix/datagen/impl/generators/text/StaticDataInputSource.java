/*
 * Holds rows added in code and returns them in insertion order, one per readNext call. There is no
 * reset, so once currentIndex reaches the row count every further readNext throws IOException.
 */
package com.wellerix.datagen.impl.generators.text;

import com.wellerix.datagen.api.IndexedInputSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Simple input source proxy for statically defined data.
 *
 */
public class StaticDataInputSource implements IndexedInputSource<String> {

	private final List<String[]> rows = new ArrayList<String[]>();

	private int currentIndex;

	public void addRow(String... data) {
		// The first row added fixes the field count; a later row of a different length is rejected
		// and not stored.
		if (this.rows.size() > 0) {
			int existingLen = this.rows.get(0).length;
			int recordLen = data.length;
			if (existingLen != recordLen) {
				String msg = "Number of fields does not match existing data";
				throw new IllegalArgumentException(msg);
			}
		}
		this.rows.add(data);
	}

	@Override
	public boolean hasNext() throws IOException {
		return currentIndex < this.rows.size();
	}

	@Override
	public String[] readNext() throws IOException {
		if (hasNext() == false) {
			throw new IOException("All records have already been read");
		}
		String[] text = rows.get(currentIndex);
		currentIndex++;
		return text;
	}
}
