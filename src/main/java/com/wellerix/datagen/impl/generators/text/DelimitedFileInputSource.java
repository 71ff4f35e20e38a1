package com.wellerix.datagen.impl.generators.text;

import com.wellerix.datagen.api.IndexedInputSource;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;
import java.util.regex.Pattern;

/**
 * Supports reading a delimited file as a source for data generation.
 * Each row in the source file is converted to an array of strings and
 * is accessible by index.
 * 
 * Once read the source file cannot be re-read, so it must be re-instantiated.
 * 
 */
public class DelimitedFileInputSource implements IndexedInputSource<String> {

	private final File file;
	private final String delimiter;

	/**
	 * Opened lazily by the first hasNext call.
	 */
	private Scanner scanner;

	private boolean isClosed;

	public DelimitedFileInputSource(File file) {
		this(file, '\t');
	}

	public DelimitedFileInputSource(String path, char delimiter) {
		this(new File(path), delimiter);
	}

	public DelimitedFileInputSource(File file, char delimiter) {
		this.file = file;
		// Quoted so the delimiter splits literally even when it is a regex metacharacter such as
		// '|'.
		this.delimiter = Pattern.quote(String.valueOf(delimiter));
	}

	@Override
	public boolean hasNext() throws IOException {
		if (isClosed) {
			return false;
		}
		if (scanner == null) {
			this.scanner = new Scanner(this.file);
		}
		return this.scanner.hasNextLine();
	}

	@Override
	public String[] readNext() throws IOException {
		String[] text = null;
		try {
			if (hasNext()) {
				String line = this.scanner.nextLine();
				// The negative limit keeps trailing empty fields, so "a\tb\t\t" yields four fields.
				text = line.split(this.delimiter, -1);
			} else {
				throw new IOException("All data has been read from this source");
			}

		} finally {
			// Runs on every exit, including the exhausted-source exception. After the last line it
			// closes the scanner, so hasNext stays false.
			if (!hasNext()) {
				this.isClosed = true;
				this.scanner.close();
			}
		}
		return text;
	}

}
