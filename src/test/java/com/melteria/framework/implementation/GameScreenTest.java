package com.melteria.framework.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.melteria.linux_cmds.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: GameScreen, as code that sets it shows it. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
  @Test
  public void dimsWithTapWhenReadyAndATapAfterTheCountOfThreeStartsIt() throws Exception {
    GameDriver app = new GameDriver();
    app.game.setScreen(new GameScreen(app.game));
    int page = app.colour("A_Z/a/main_a6.png");
    app.frame();
    int dimmed = app.pixel(10, 700);
    assertTrue(Color.luminance(dimmed) < Color.luminance(page) / 2);
    boolean text = false;
    for (int x = 100; x < 360; x++) {
      text |= Color.green(app.pixel(x, 140)) > 200;
    }
    assertTrue("Tap When Ready", text);

    app.tap(240, 400);
    assertNotEquals(page, app.pixel(10, 700));
    Thread.sleep(2100);
    app.frame();
    app.frame();
    app.tap(240, 400);
    assertEquals(page, app.pixel(10, 700));
  }
}
