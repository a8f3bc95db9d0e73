/*
 * Checks the start: the loading screen keeps splash at the bottom while its top overlay alternates
 * between load1 and load2, then it opens the main menu after 9 to 12 seconds. Also checks that the
 * main menu's centre tap opens the picker with a click and that back closes the app.
 */
package com.melteria.framework.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melteria.linux_cmds.LoadingScreen;
import com.melteria.linux_cmds.MainMenuScreen;
import com.melteria.linux_cmds.MainMenuSelect;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 and 2: the start through the loading screen, and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void loadingScreenAlternatesItsImagesThenOpensTheMainMenu() throws Exception {
    GameDriver app = new GameDriver();
    assertEquals(LoadingScreen.class, app.screen().getClass());
    long start = System.currentTimeMillis();
    Set<Integer> overlays = new HashSet<>();
    int splash = app.colour("splash.png");
    // Draws a frame about every 50 ms of real time until the screen changes or 12 s pass,
    // collecting each top-left colour.
    while (System.currentTimeMillis() - start < 12000) {
      app.frame();
      if (!(app.screen() instanceof LoadingScreen)) {
        break;
      }
      assertEquals(splash, app.pixel(10, 700));
      overlays.add(app.pixel(10, 10));
      Thread.sleep(50);
    }
    long elapsed = System.currentTimeMillis() - start;
    // The switch must come after 9000 ms and before the 12000 ms limit.
    assertTrue("left after " + elapsed + " ms", elapsed >= 9000 && elapsed < 12000);
    assertTrue(overlays.contains(app.colour("load1.png")));
    assertTrue(overlays.contains(app.colour("load2.png")));
    assertEquals(MainMenuScreen.class, app.screen().getClass());
    app.frame();
    assertEquals(app.colour("homescreen.png"), app.pixel(10, 700));
  }

  @Test
  public void mainMenuTapOpensThePickerWithAClickAndBackClosesTheApp() throws Exception {
    GameDriver app = new GameDriver();
    app.game.setScreen(new MainMenuScreen(app.game));
    app.frame();
    assertEquals(app.colour("homescreen.png"), app.pixel(10, 700));
    int overlay = app.pixel(10, 10);
    // The overlay is one of two images.
    assertTrue(overlay == app.colour("bytes1.png") || overlay == app.colour("bytes2.png"));

    // The press keeps the main menu; the release opens the picker and plays one click.
    app.press(240, 400);
    assertEquals(MainMenuScreen.class, app.screen().getClass());
    app.release(240, 400);
    assertEquals(MainMenuSelect.class, app.screen().getClass());
    assertEquals(1, app.soundsPlayed());
    app.frame();
    assertEquals(app.colour("homescreen2.png"), app.pixel(10, 700));

    // Back from the picker is followed by back on a fresh main menu, which finishes the activity.
    app.back();
    app.game.setScreen(new MainMenuScreen(app.game));
    app.back();
    assertTrue(app.game.isFinishing());
  }
}
