/*
 * Tests the text generators and the row sources that feed them. IP and random text generators are
 * checked against patterns over many draws. Static, file and random-selection sources give rows of
 * one width, and readNext throws an IOException once they are used up. The factory tests show that
 * generators made for different column indexes share one row, and a new row is read only when an
 * index is asked for again.
 */
package com.wellerix.datagen.impl.generators.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wellerix.datagen.api.IndexedInputSource;
import com.wellerix.datagen.api.ValueGenerator;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextGeneratorsTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Writes the text as UTF-8 to a new file in the temporary folder, which is removed after each
   * test.
   */
  private File write(String text) throws IOException {
    File file = folder.newFile();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return file;
  }

  /**
   * Passes only if reading after the last row throws IOException.
   */
  private static void assertExhausted(IndexedInputSource<String> source) {
    try {
      source.readNext();
      fail("read past the end");
    } catch (IOException expected) {
      // no rows left
    }
  }

  @Test
  public void ipAddressesFollowDefaultAndCustomPatterns() {
    // The default pattern gives 10.x.x.x, with each of the last three octets from 1 to 254.
    IpAddressGenerator standard = new IpAddressGenerator();
    // "#" and "?" act as pattern characters; the checks below require a last octet of one to three
    // digits with no leading zero.
    IpAddressGenerator custom = new IpAddressGenerator("192.168.0.#??");
    IpAddressGenerator full = new IpAddressGenerator("10.1.1.###");
    for (int i = 0; i < 500; i++) {
      String ip = standard.generate();
      assertTrue(ip, ip.matches("10\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}"));
      for (String octet : ip.substring(3).split("\\.")) {
        assertTrue(ip, Integer.parseInt(octet) >= 1 && Integer.parseInt(octet) <= 254);
      }
      String other = custom.generate();
      assertTrue(other, other.matches("192\\.168\\.0\\.[1-9]\\d{0,2}"));
      String whole = full.generate();
      assertTrue(whole, whole.matches("10\\.1\\.1\\.[1-9]\\d{0,2}"));
    }
    try {
      new IpAddressGenerator("10.x.1.1").generate();
      fail("took an invalid pattern");
    } catch (IllegalArgumentException expected) {
      // 'x' is no pattern character
    }
  }

  @Test
  public void randomTextUsesLengthAndChosenCharacters() {
    // With no arguments, the generator gives six letters or digits.
    assertTrue(new UniformRandomTextGenerator().generate().matches("[A-Za-z0-9]{6}"));
    for (int i = 0; i < 50; i++) {
      // With only the third flag set, the text is digits only; with only the first flag set, it is
      // uppercase letters only; the last argument is the length.
      assertTrue(new UniformRandomTextGenerator(false, false, true, 8).generate().matches("\\d{8}"));
      assertTrue(new UniformRandomTextGenerator(true, false, false, 5).generate().matches("[A-Z]{5}"));
      // An explicit character array limits the text to those characters.
      assertTrue(new UniformRandomTextGenerator(new char[] {'x', 'y'}, 4).generate()
          .matches("[xy]{4}"));
    }
  }

  @Test
  public void staticSourceGivesRowsInOrderOfOneWidth() throws IOException {
    StaticDataInputSource source = new StaticDataInputSource();
    source.addRow("a", "b");
    source.addRow("c", "d");
    try {
      // Each row must have the width of the first row, here 2.
      source.addRow("e");
      fail("took a row of another width");
    } catch (IllegalArgumentException expected) {
      // widths differ
    }
    assertArrayEquals(new String[] {"a", "b"}, source.readNext());
    assertArrayEquals(new String[] {"c", "d"}, source.readNext());
    assertFalse(source.hasNext());
    // hasNext is false after the last row, and readNext then throws.
    assertExhausted(source);
  }

  @Test
  public void fileSourceKeepsEveryFieldOfTabSeparatedRows() throws IOException {
    // The first line ends in two empty fields, and both are kept, so the first row has four
    // columns: a, b, "", "".
    File file = write("a\tb\t\t\ne\tf\tg\th\n");
    DelimitedFieldGeneratorFactory factory =
        new DelimitedFieldGeneratorFactory(new DelimitedFileInputSource(file));
    StringBuilder row = new StringBuilder();
    for (int i = 0; i < 4; i++) {
      // Indexes 0 to 3 are each asked for once, so all four values come from the first row.
      row.append('[').append(factory.createGenerator(i).generate()).append(']');
    }
    assertEquals("[a][b][][]", row.toString());
    // A new source over the same file starts again at the first row; one readNext skips it to
    // reach e, f, g, h.
    DelimitedFileInputSource source = new DelimitedFileInputSource(file);
    source.readNext();
    assertArrayEquals(new String[] {"e", "f", "g", "h"}, source.readNext());
    assertFalse(source.hasNext());
    assertExhausted(source);
  }

  @Test
  public void fileSourceSplitsOnOtherDelimiterLiterally() throws IOException {
    File file = write("GET|/a b.html|42\n");
    // '|' is taken as a plain character, not a regular expression, and the space inside "/a
    // b.html" stays part of its field.
    DelimitedFileInputSource source = new DelimitedFileInputSource(file.getPath(), '|');
    assertArrayEquals(new String[] {"GET", "/a b.html", "42"}, source.readNext());
    assertExhausted(source);
  }

  @Test
  public void randomSelectionDrawsFromAllSourcesOfOneWidth() throws IOException {
    StaticDataInputSource first = new StaticDataInputSource();
    first.addRow("1", "one");
    StaticDataInputSource second = new StaticDataInputSource();
    second.addRow("2", "two");
    second.addRow("3", "three");
    RandomSelectionInputSource source = new RandomSelectionInputSource(first, second);
    Set<String> seen = new HashSet<String>();
    for (int i = 0; i < 200; i++) {
      seen.add(source.readNext()[1]);
    }
    // Both sources are used: all three second-column values appear within 200 draws.
    assertEquals(3, seen.size());
    StaticDataInputSource narrow = new StaticDataInputSource();
    narrow.addRow("4");
    StaticDataInputSource wide = new StaticDataInputSource();
    wide.addRow("5", "five");
    try {
      // All sources must have the same row width; 1 and 2 are refused.
      new RandomSelectionInputSource(narrow, wide);
      fail("took rows of two widths");
    } catch (IllegalArgumentException expected) {
      // widths differ
    }
  }

  @Test
  public void factoryGeneratorsShareOneRowUntilAnIndexRepeats() throws IOException {
    StaticDataInputSource source = new StaticDataInputSource();
    source.addRow("GET", "/a", "10");
    source.addRow("POST", "/b", "20");
    DelimitedFieldGeneratorFactory factory = new DelimitedFieldGeneratorFactory(source);
    // Method and bytes read columns 0 and 2 of the same row.
    ValueGenerator<String> method = factory.createGenerator(0);
    ValueGenerator<String> bytes = factory.createGenerator(2);
    assertEquals("GET", method.generate());
    assertEquals("10", bytes.generate());
    // Asking for index 0 again reads the next row, so GET and 10 come from one row and POST and 20
    // from the next.
    assertEquals("POST", method.generate());
    assertEquals("20", bytes.generate());
  }
}
