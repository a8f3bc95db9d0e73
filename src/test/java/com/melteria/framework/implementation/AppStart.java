package com.melteria.framework.implementation;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;

import com.melteria.linux_cmds.SampleGame;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start with Robolectric as its host (README): launches SampleGame as a phone would,
 * keeps the main looper running beside the render thread, and performs the steps in -Dsteps:
 * "wait N" (seconds), "tap X Y" (frame coordinates), "back". After each step it prints the
 * current screen; at the end it writes the frame buffer to a PNG. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() throws Exception {
    ActivityController<SampleGame> controller = Robolectric.buildActivity(SampleGame.class).setup();
    SampleGame game = controller.get();
    System.out.println("screen: " + game.getCurrentScreen().getClass().getSimpleName());
    String[] steps = System.getProperty("steps", "wait 11").trim().split("\\s+");
    for (int i = 0; i < steps.length; i++) {
      String step = steps[i];
      if (step.equals("wait")) {
        run(Double.parseDouble(steps[++i]));
      } else if (step.equals("tap")) {
        float x = Float.parseFloat(steps[++i]);
        float y = Float.parseFloat(steps[++i]);
        GameDriver.touch(game, MotionEvent.ACTION_DOWN, x, y);
        run(0.2);
        GameDriver.touch(game, MotionEvent.ACTION_UP, x, y);
      } else if (step.equals("back")) {
        GameDriver.pressBack(game);
      } else {
        throw new IllegalArgumentException("unknown step: " + step);
      }
      run(0.5);
      System.out.println(step + " -> screen: " + game.getCurrentScreen().getClass().getSimpleName());
    }
    controller.pause();
    File png = new File(System.getProperty("frame", "target/frame.png")).getAbsoluteFile();
    try (FileOutputStream out = new FileOutputStream(png)) {
      ((AndroidGame) game).renderView.framebuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("frame: " + png);
  }

  /** Lets the render thread run for the given seconds while the main looper handles its messages. */
  private static void run(double seconds) throws InterruptedException {
    long end = System.currentTimeMillis() + (long) (seconds * 1000);
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }
}
