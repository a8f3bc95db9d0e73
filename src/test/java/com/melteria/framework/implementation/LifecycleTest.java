/*
 * Checks that pausing and resuming the activity reach the current screen and gate its taps, that
 * finishing disposes the screen on the next pause, and that Game.setScreen hands over between
 * screens. Results are read from frame pixels or from the call log a RecordingScreen keeps.
 */
package com.melteria.framework.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.melteria.framework.Game;
import com.melteria.framework.Screen;
import com.melteria.linux_cmds.MainMenuSelect;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5 and 8: the activity's pause, resume and finish reach the screen; Game.setScreen. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
  /** Code that sets its own screen, recording what the game calls on it. */
  static class RecordingScreen extends Screen {
    /**
     * Holds the lifecycle calls in the order received, so each assertion checks both their order
     * and their count.
     */
    final List<String> calls = new ArrayList<>();

    RecordingScreen(Game game) {
      super(game);
    }

    public void update(float deltaTime) {}

    public void paint(float deltaTime) {}

    public void pause() {
      calls.add("pause");
    }

    public void resume() {
      calls.add("resume");
    }

    public void dispose() {
      calls.add("dispose");
    }

    public void backButton() {}
  }

  @Test
  public void pausedLetterScreenIgnoresTapsUntilResumedAndFinishingDisposes() throws Exception {
    GameDriver app = new GameDriver();
    app.game.setScreen(new MainMenuSelect(app.game));
    app.tap(100, 130);
    int home = app.colour("A_Z/a/home_a1.png");
    int page = app.colour("A_Z/a/menu_a1.png");
    // Each tap in this box flips between the home and menu images, so two taps end on home.
    app.tap(200, 110);
    app.tap(200, 110);
    assertEquals(home, app.pixel(10, 10));

    // While paused the tap is ignored, so the pixel stays on home.
    app.controller.pause();
    app.tap(200, 110);
    assertEquals(home, app.pixel(10, 10));
    app.controller.resume();
    app.stopRenderThread();
    app.tap(200, 110);
    assertEquals(page, app.pixel(10, 10));

    RecordingScreen screen = new RecordingScreen(app.game);
    app.game.setScreen(screen);
    app.controller.pause();
    app.controller.resume();
    app.stopRenderThread();
    // The leading resume comes from setScreen itself, before the controller's pause and resume.
    assertEquals(List.of("resume", "pause", "resume"), screen.calls);
    // finish alone calls nothing on the screen; the next pause delivers pause and then dispose.
    app.game.finish();
    app.controller.pause();
    assertEquals(List.of("resume", "pause", "resume", "pause", "dispose"), screen.calls);
  }

  @Test
  public void setScreenPausesAndDisposesTheOldOneAndRefusesNull() {
    GameDriver app = new GameDriver();
    RecordingScreen old = new RecordingScreen(app.game);
    RecordingScreen next = new RecordingScreen(app.game);
    app.game.setScreen(old);
    app.game.setScreen(next);
    // The old screen is paused and then disposed, and the new one is only resumed.
    assertEquals(List.of("resume", "pause", "dispose"), old.calls);
    assertEquals(List.of("resume"), next.calls);
    assertSame(next, app.screen());
    try {
      // Null is rejected with IllegalArgumentException, and the current screen stays in place with
      // no further calls.
      app.game.setScreen(null);
      fail();
    } catch (IllegalArgumentException expected) {
      assertSame(next, app.screen());
      assertEquals(List.of("resume"), next.calls);
    }
  }
}
