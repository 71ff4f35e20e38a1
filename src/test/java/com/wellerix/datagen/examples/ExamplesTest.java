/*
 * Runs each example program's main method and checks its output line by line. Printed output is
 * read back from the captured stream, and file output is read from the temporary home folder. The
 * CSV examples are also started a second time, which must fail with an IOException and leave the
 * first file byte for byte unchanged. All of the checks are on shape and ranges, not on exact
 * random values.
 */
package com.wellerix.datagen.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts each example's main with System.out captured and user.home in a temporary folder, and
 * checks the shape of what it prints or writes.
 */
public class ExamplesTest {

  /**
   * Creates a fresh folder for each test and deletes it afterwards, so every CSV example starts
   * without an existing output file.
   */
  @Rule
  public TemporaryFolder home = new TemporaryFolder();

  /**
   * Collects everything the example prints, so it can be split into rows.
   */
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  /**
   * Holds the real System.out and user.home, so restore can put them back after each test.
   */
  private PrintStream stdout;
  private String userHome;

  @Before
  public void redirect() {
    stdout = System.out;
    userHome = System.getProperty("user.home");
    // The true flag flushes on each println, so the buffer is complete when the example returns.
    System.setOut(new PrintStream(out, true));
    System.setProperty("user.home", home.getRoot().getPath());
  }

  @After
  public void restore() {
    // Restoring both values keeps later tests from writing into a deleted folder or a dead stream.
    System.setOut(stdout);
    System.setProperty("user.home", userHome);
  }

  private String[] printed() {
    // The optional \r lets the split work with both Windows and Unix line endings.
    return out.toString().split("\\r?\\n");
  }

  @Test
  public void customerInfoWritesRowsFromOneAddressWithoutBobSmith() throws IOException {
    CustomerInfo.main(new String[0]);
    List<String> addresses = Arrays.asList("Palo Alto\tCA\t94305", "Palo Alto\tCA\t94306",
        "Mountain View\tCA\t94040", "Santa Clara\tCA\t95051");
    String[] rows = printed();
    // The example prints between 5 and 10 rows, not a fixed number.
    assertTrue(rows.length <= 10 && rows.length >= 5);
    // Starting at 999 means the first id must be at least 1000, and each later id must be larger
    // than the one before it, up to 1009.
    int lastId = 999;
    for (String row : rows) {
      String[] cols = row.split("\t");
      assertEquals(row, 6, cols.length);
      int id = Integer.parseInt(cols[0]);
      assertTrue(row, id > lastId && id <= 1009);
      lastId = id;
      assertFalse(row, cols[1].equals("Bob") && cols[2].equals("Smith"));
      // City, state and ZIP must all come from one known address, so a ZIP never appears with the
      // wrong city.
      assertTrue(row, addresses.contains(cols[3] + "\t" + cols[4] + "\t" + cols[5]));
    }
  }

  @Test
  public void sensorReadings1WritesTenIdsAndFrequencies() throws IOException {
    SensorReadings1.main(new String[0]);
    String[] rows = printed();
    assertEquals(10, rows.length);
    for (int i = 0; i < rows.length; i++) {
      // Row i must carry id 1000 + i and a frequency from 58 to 61.
      assertTrue(rows[i], rows[i].matches((1000 + i) + "\t(58|59|60|61)"));
    }
  }

  @Test
  public void sensorReadings2LeavesOutB52FromRow7To16() throws IOException {
    SensorReadings2.main(new String[0]);
    String[] rows = printed();
    // Rows 0 to 3 cycle through all four sensors, rows 4 to 15 (ids 1004 to 1015) through the
    // three A sensors only, and from row 16 all four again, starting with B52.
    String[] sensors = {"A16", "A19", "A37", "B52", "A16", "A19", "A37", "A16", "A19", "A37",
        "A16", "A19", "A37", "A16", "A19", "A37", "B52", "A16", "A19", "A37", "B52", "A16", "A19",
        "A37", "B52"};
    assertEquals(25, rows.length);
    for (int i = 0; i < rows.length; i++) {
      assertTrue(rows[i], rows[i].matches((1000 + i) + "\t" + sensors[i] + "\t(58|59|60|61)"));
    }
  }

  @Test
  public void sensorReadings3WritesCsvOnceAndRefusesToOverwrite() throws IOException {
    SensorReadings3.main(new String[0]);
    File file = new File(home.getRoot(), "sensor-example-03.csv");
    // The example must print the full path of the file it wrote.
    assertTrue(out.toString().contains(file.getAbsolutePath()));
    List<String> rows = Files.readAllLines(file.toPath());
    // 26 lines: one header and 25 data rows, where data line i has id 999 + i, so the first is
    // 1000.
    assertEquals(26, rows.size());
    assertEquals("id,sensor,frequency", rows.get(0));
    for (int i = 1; i < rows.size(); i++) {
      assertTrue(rows.get(i), rows.get(i).matches((999 + i) + ",(A16|A19|A37|B52),(58|59|60|61)"));
    }
    assertRefusesSecondStart(file, false);
  }

  @Test
  public void sensorReadings4GroupsTimestampsAndFormatsVoltage() throws IOException {
    SensorReadings4.main(new String[0]);
    File file = new File(home.getRoot(), "sensor-example-04.csv");
    List<String> rows = Files.readAllLines(file.toPath());
    assertEquals(11, rows.size());
    assertEquals("timestamp,id,sensor,frequency,capacitance,voltage", rows.get(0));
    String[] stamps = new String[10];
    for (int i = 0; i < 10; i++) {
      String row = rows.get(i + 1);
      // Capacitance is always 100, and voltage is printed as three digits, a point and one digit.
      assertTrue(row, row.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d," + (1000 + i)
          + ",A(16|19|37),(58|59|60|61),100,\\d{3}\\.\\d"));
      double voltage = Double.parseDouble(row.substring(row.lastIndexOf(',') + 1));
      assertTrue(row, voltage >= 108.5 && voltage <= 112.3);
      stamps[i] = row.substring(0, row.indexOf(','));
    }
    // Groups of 1, 3, 3 and 3 rows.
    for (int i = 1; i < 10; i++) {
      // A new timestamp starts at rows 1, 4 and 7, so row 0 stands alone.
      if (i % 3 == 1) {
        assertNotEquals(stamps[i - 1], stamps[i]);
      } else {
        assertEquals(stamps[i - 1], stamps[i]);
      }
    }
    assertRefusesSecondStart(file, true);
  }

  /**
   * The flag chooses which example to start again; the file contents are saved first so any change
   * can be detected.
   */
  private void assertRefusesSecondStart(File file, boolean four) throws IOException {
    byte[] before = Files.readAllBytes(file.toPath());
    try {
      if (four) {
        SensorReadings4.main(new String[0]);
      } else {
        SensorReadings3.main(new String[0]);
      }
      fail("overwrote " + file);
    } catch (IOException expected) {
      // Only this exact message counts; an IOException for any other reason fails the test.
      assertEquals("won't overwrite existing file!", expected.getMessage());
    }
    assertTrue(Arrays.equals(before, Files.readAllBytes(file.toPath())));
  }

  @Test
  public void webLogWritesCombinedLogLines() throws IOException {
    WebLog.main(new String[0]);
    Map<String, String> requests = new HashMap<String, String>();
    requests.put("GET /recipes/cake.html", "42741");
    requests.put("GET /recipes/guacamole.html", "65806");
    requests.put("GET /recipes/turkey.html", "76243");
    requests.put("POST /contact", "9882");
    String[] lines = printed();
    assertEquals(50, lines.length);
    for (String line : lines) {
      assertTrue(line, line.matches("10\\.\\d+\\.\\d+\\.\\d+ - - \\[\\d\\d/\\w{3}/\\d{4}:"
          + "\\d\\d:\\d\\d:\\d\\d [+-]\\d{4}\\] \"\\w+ \\S+ HTTP/1\\.0\" (200|500) \\d+ \".*\" \".+\""));
      // Starting at index 3 skips the fixed "10." prefix, so only the last three octets are
      // checked against 1 to 254.
      for (String octet : line.substring(3, line.indexOf(' ')).split("\\.")) {
        assertTrue(line, Integer.parseInt(octet) >= 1 && Integer.parseInt(octet) <= 254);
      }
      // Takes method and path, for example "GET /recipes/cake.html", from between the first quote
      // and " HTTP/1.0".
      String request = line.substring(line.indexOf('"') + 1, line.indexOf(" HTTP/1.0"));
      // Splitting on the closing quote, a space, the three-digit status and a space leaves the
      // byte count as the first word of the second piece.
      String bytes = line.split("\" \\d{3} ")[1].split(" ")[0];
      // Each request has one fixed byte count, so this fails if a line mixes fields from different
      // rows or uses an unknown request.
      assertEquals(line, requests.get(request), bytes);
    }
  }
}
