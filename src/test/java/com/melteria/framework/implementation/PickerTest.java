/*
 * Checks the letter picker, which is a 4 by 6 grid whose cells open their letter screen on
 * release. It also checks that opening the picker shows the banner and back leaves it, and that
 * touch boxes exclude both edges.
 */
package com.melteria.framework.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.melteria.framework.Screen;
import com.melteria.linux_cmds.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3, the letter picker, and the touch boxes' edges. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
  /**
   * Gives the expected screen for each cell in row-major order, four cells per row.
   */
  static final Class<?>[] LETTERS = {
    ScreenA.class, ScreenB.class, ScreenC.class, ScreenD.class,
    ScreenE.class, ScreenF.class, ScreenG.class, ScreenH.class,
    ScreenI.class, ScreenJ.class, ScreenK.class, ScreenL.class,
    ScreenM.class, ScreenN.class, ScreenO.class, ScreenP.class,
    ScreenQ.class, ScreenR.class, ScreenS.class, ScreenT.class,
    ScreenU.class, ScreenV.class, ScreenW.class, ScreenXYZ.class};

  @Test
  public void eachCellOpensItsLetterOnReleaseWithAClick() {
    GameDriver app = new GameDriver();
    // Runs the grid twice: the first pass taps 1 pixel inside each cell's top-left corner, and the
    // second taps 98 pixels in.
    for (int i = 0; i < 2 * LETTERS.length; i++) {
      app.game.setScreen(new MainMenuSelect(app.game));
      // each cell's corners just inside its edges
      int inset = i < LETTERS.length ? 1 : 98;
      // Cells are 100 square from (50, 80). For example, i = 29 gives cell 5 at column 1, row 1,
      // so x = 50 + 100 + 98 = 248 and y = 278.
      int x = 50 + 100 * (i % 4) + inset;
      int y = 80 + 100 * (i / 4 % 6) + inset;
      // The press alone keeps the picker; only the release opens the letter.
      app.press(x, y);
      assertEquals(MainMenuSelect.class, app.screen().getClass());
      app.release(x, y);
      assertEquals(LETTERS[i % LETTERS.length], app.screen().getClass());
      // Each opened letter adds exactly one click.
      assertEquals(i + 1, app.soundsPlayed());
    }
  }

  @Test
  public void pickerSwitchesTheBannerOnAndBackReturnsToTheMainMenu() throws Exception {
    GameDriver app = new GameDriver();
    app.frame();
    // The banner starts hidden, and the picker makes it visible.
    assertEquals(View.GONE, AndroidGame.adView.getVisibility());
    app.game.setScreen(new MainMenuScreen(app.game));
    app.tap(240, 400);
    assertEquals(MainMenuSelect.class, app.screen().getClass());
    assertEquals(View.VISIBLE, AndroidGame.adView.getVisibility());
    app.back();
    assertEquals(MainMenuScreen.class, app.screen().getClass());
  }

  @Test
  public void touchBoxesAreStrictOnBothSides() throws Exception {
    GameDriver app = new GameDriver();
    app.game.setScreen(new MainMenuSelect(app.game));
    // Taps at x 50 and 149 and at y 80 and 179 all miss cell A; x 51 then hits.
    app.tap(50, 130);
    app.tap(149, 130);
    app.tap(100, 80);
    app.tap(100, 179);
    assertEquals(MainMenuSelect.class, app.screen().getClass());
    app.tap(51, 130);
    Screen letter = app.screen();
    assertEquals(ScreenA.class, letter.getClass());

    int home = app.colour("A_Z/a/home_a1.png");
    // Taps on the letter screen's box edges leave the home image, while (348, 148), just inside,
    // flips it to menu and keeps the same screen.
    for (int[] edge : new int[][] {{50, 110}, {349, 110}, {200, 70}, {200, 149}}) {
      app.tap(edge[0], edge[1]);
      assertEquals(home, app.pixel(10, 10));
    }
    app.tap(348, 148);
    assertEquals(app.colour("A_Z/a/menu_a1.png"), app.pixel(10, 10));
    assertSame(letter, app.screen());
  }
}
