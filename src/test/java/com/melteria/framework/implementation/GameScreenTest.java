/*
 * Checks GameScreen through a GameDriver whose frames run by hand, and reads the results as
 * frame-buffer pixels compared with asset colours. The tests cover the dimmed ready overlay and
 * its green text, a first tap that keeps the dim, a later tap that clears it, and back leaving for
 * the menu. They also cover rows and a box that switch pages, and back arriving while the real
 * render thread runs.
 */
package com.melteria.framework.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.melteria.linux_cmds.GameScreen;
import com.melteria.linux_cmds.MainMenuScreen;
import com.melteria.linux_cmds.SampleGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: GameScreen, as code that sets it shows it. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
  @Test
  public void dimsWithTapWhenReadyAndATapAfterTheCountOfThreeStartsIt() throws Exception {
    GameDriver app = new GameDriver();
    // home_a1's colour is the undimmed page expected at (10, 700).
    int page = app.colour("A_Z/a/home_a1.png");
    app.game.setScreen(new GameScreen(app.game));
    app.frame();
    int dimmed = app.pixel(10, 700);
    // Dimmed means below half the page's luminance.
    assertTrue(Color.luminance(dimmed) < Color.luminance(page) / 2);
    boolean text = false;
    // The text counts as found when any pixel in row 140, from x 100 to 359, has green above 200.
    for (int x = 100; x < 360; x++) {
      text |= Color.green(app.pixel(x, 140)) > 200;
    }
    assertTrue("Tap When Ready", text);
    // A tap before the wait still leaves the page dimmed.
    app.tap(240, 400);
    assertNotEquals(page, app.pixel(10, 700));
    countToThreeAndTap(app);
    assertEquals(page, app.pixel(10, 700));

    // Back on the home page leaves for the menu; a GameScreen opened again counts afresh.
    app.back();
    assertTrue(app.screen() instanceof MainMenuScreen);
    app.game.setScreen(new GameScreen(app.game));
    app.frame();
    countToThreeAndTap(app);
    assertEquals(page, app.pixel(10, 700));
  }

  @Test
  public void showsTheChosenPageAndTheBoxSwitchesHomePagesBothWays() throws Exception {
    GameDriver app = new GameDriver();
    app.game.setScreen(new GameScreen(app.game));
    app.frame();
    countToThreeAndTap(app);
    app.tap(200, 170);
    assertEquals(app.colour("A_Z/a/main_a2.png"), app.pixel(10, 700));
    app.back();
    assertEquals(app.colour("A_Z/a/home_a1.png"), app.pixel(10, 700));
    app.tap(340, 510);
    // The box at (340, 510) switches to home page 2, whose row at y 100 opens page 6.
    assertEquals(app.colour("A_Z/a/home_a2.png"), app.pixel(10, 700));
    app.tap(200, 100);
    assertEquals(app.colour("A_Z/a/main_a6.png"), app.pixel(10, 700));
    app.back();
    app.tap(340, 510);
    // Here the box takes home page 2 back to home page 1.
    assertEquals(app.colour("A_Z/a/home_a1.png"), app.pixel(10, 700));
  }

  @Test
  public void backWhileTheRenderThreadRunsOpensTheMenuAndTheFramesGoOn() throws Exception {
    // The render thread is left running here, unlike in GameDriver, so back comes from this thread
    // while frames are drawn.
    SampleGame game = Robolectric.buildActivity(SampleGame.class).setup().get();
    // Holding the game lock keeps the render thread from running a frame in the middle of the
    // switch.
    synchronized (game) {
      game.setScreen(new GameScreen(game));
    }
    Thread.sleep(200);
    GameDriver.pressBack(game);
    Thread.sleep(300);
    assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
    // A live thread shows the switch didn't end the loop; pause then joins it so it doesn't
    // outlive the test.
    assertTrue(((AndroidGame) game).renderView.renderThread.isAlive());
    ((AndroidGame) game).renderView.pause();
  }

  /**
   * Every caller runs this after a new GameScreen: a 2.1 s sleep and two frames come before the
   * tap at (450, 20), after which the undimmed page is expected.
   */
  private static void countToThreeAndTap(GameDriver app) throws InterruptedException {
    Thread.sleep(2100);
    app.frame();
    app.frame();
    app.tap(450, 20);
  }
}
