package com.melteria.framework.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.melteria.framework.Screen;
import com.melteria.linux_cmds.MainMenuScreen;
import com.melteria.linux_cmds.MainMenuSelect;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/**
 * Job 4, each letter screen as the picker opens it: its rows open its pages in order, five rows to
 * a home page; next and previous home pages; a press on a page and back on a page return to home
 * page 1; back on a home page leaves for the main menu.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LetterScreensTest {
  // folder, page prefix, pages, for the picker's cells in order
  private static final Object[][] LETTERS = {
    {"a", "menu", 6}, {"b", "main", 7}, {"c", "menu", 21}, {"d", "main", 15},
    {"e", "main", 13}, {"f", "main", 16}, {"g", "main", 8}, {"h", "main", 2},
    {"i", "main", 2}, {"j", "main", 2}, {"k", "main", 2}, {"l", "main", 17},
    {"m", "main", 13}, {"n", "main", 6}, {"o", "main", 2}, {"p", "main", 14},
    {"q", "main", 3}, {"r", "main", 14}, {"s", "main", 24}, {"t", "main", 16},
    {"u", "main", 18}, {"v", "main", 4}, {"w", "main", 10}, {"xyz", "main", 7}};

  @Parameters(name = "{1}")
  public static List<Object[]> letters() {
    List<Object[]> cases = new ArrayList<>();
    for (int i = 0; i < LETTERS.length; i++) {
      cases.add(new Object[] {i, LETTERS[i][0], LETTERS[i][1], LETTERS[i][2]});
    }
    return cases;
  }

  private final int cell;
  private final String folder;
  private final String prefix;
  private final int pages;
  private GameDriver app;

  public LetterScreensTest(int cell, String folder, String prefix, int pages) {
    this.cell = cell;
    this.folder = folder;
    this.prefix = prefix;
    this.pages = pages;
  }

  private void assertShows(String kind, int n) throws Exception {
    String asset = "A_Z/" + folder + "/" + kind + "_" + folder + n + ".png";
    assertEquals(asset, app.colour(asset), app.pixel(10, 10));
  }

  @Test
  public void rowsOpenPagesInOrderAndBackLeaves() throws Exception {
    app = new GameDriver();
    app.game.setScreen(new MainMenuSelect(app.game));
    app.tap(100 + 100 * (cell % 4), 130 + 100 * (cell / 4));
    Screen letter = app.screen();
    assertEquals(PickerTest.LETTERS[cell], letter.getClass());

    for (int n = 1; n <= pages; n++) {
      int home = (n - 1) / 5 + 1;
      int top = 70 + 80 * ((n - 1) % 5);
      // the row's corners just inside open the page; its own edge misses
      for (int[] corner : new int[][] {{51, top + 1}, {348, top + 78}}) {
        for (int h = 2; h <= home; h++) {
          app.tap(281, 471);
          assertShows("home", h);
        }
        if (corner[0] == 348) {
          app.tap(200, top);
          assertShows("home", home);
        }
        app.tap(corner[0], corner[1]);
        assertShows(prefix, n);
        app.tap(240, 400);
        assertShows("home", 1);
      }
    }
    if (pages > 5) {
      app.tap(428, 618);
      assertShows("home", 2);
      app.tap(178, 618);
      assertShows("home", 1);
      app.tap(281, 471);
      app.tap(31, 471);
      assertShows("home", 1);
    }

    app.tap(200, 110);
    app.back();
    assertShows("home", 1);
    assertSame(letter, app.screen());
    app.back();
    assertEquals(MainMenuScreen.class, app.screen().getClass());
  }
}
