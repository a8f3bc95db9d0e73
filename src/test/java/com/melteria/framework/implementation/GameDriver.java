package com.melteria.framework.implementation;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melteria.framework.Screen;
import com.melteria.linux_cmds.SampleGame;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * SampleGame as the tests drive it: built and resumed by Robolectric, then with its render thread
 * stopped, so that each frame (the current screen's update, then paint) runs when a test asks.
 */
class GameDriver {
  final ActivityController<SampleGame> controller = Robolectric.buildActivity(SampleGame.class).setup();
  final SampleGame game = controller.get();

  GameDriver() {
    stopRenderThread();
  }

  void stopRenderThread() {
    ((AndroidGame) game).renderView.pause();
  }

  Screen screen() {
    return game.getCurrentScreen();
  }

  void frame() {
    shadowOf(Looper.getMainLooper()).idle();
    game.getCurrentScreen().update(1);
    game.getCurrentScreen().paint(1);
    shadowOf(Looper.getMainLooper()).idle();
  }

  void touch(int action, float x, float y) {
    touch(game, action, x, y);
  }

  /** A MotionEvent in view coordinates, delivered to the window as a finger would. */
  static void touch(SampleGame game, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
    game.getWindow().getDecorView().dispatchTouchEvent(event);
    event.recycle();
  }

  void press(int x, int y) {
    touch(MotionEvent.ACTION_DOWN, x, y);
    frame();
  }

  void release(int x, int y) {
    touch(MotionEvent.ACTION_UP, x, y);
    frame();
  }

  void tap(int x, int y) {
    press(x, y);
    release(x, y);
  }

  void back() {
    pressBack(game);
    frame();
  }

  /** The back key, pressed and released. */
  static void pressBack(SampleGame game) {
    game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  /** How many sounds the game's SoundPool has played. */
  int soundsPlayed() {
    List<?> played = ReflectionHelpers.getField(shadowOf(((AndroidAudio) game.getAudio()).soundPool), "playedSounds");
    return played.size();
  }

  Bitmap frameBuffer() {
    return ((AndroidGame) game).renderView.framebuffer;
  }

  int pixel(int x, int y) {
    return frameBuffer().getPixel(x, y);
  }

  /** The colour of an asset's placeholder as the RGB565 frame buffer holds it. */
  int colour(String asset) throws IOException {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    try (InputStream in = game.getAssets().open(asset)) {
      return BitmapFactory.decodeStream(in, null, options).getPixel(0, 0);
    }
  }
}
