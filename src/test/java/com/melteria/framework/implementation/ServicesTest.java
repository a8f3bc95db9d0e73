/*
 * Exercises each service through a running GameDriver: Save preferences, drawing into the frame
 * buffer, touch scaling, FileIO, sound and music, and ads. Audio runs on Robolectric's
 * ShadowMediaPlayer, and time passes only when the test advances the main looper. The ad classes
 * fetch nothing: a load makes an interstitial ready, and showing it clears that.
 */
package com.melteria.framework.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.melteria.framework.FileIO;
import com.melteria.framework.Graphics;
import com.melteria.framework.Image;
import com.melteria.framework.Input;
import com.melteria.framework.Music;
import com.melteria.framework.Sound;
import com.melteria.linux_cmds.Save;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 7 and 9 to 13: Save, graphics, input, files, audio and ads, as the running app has them. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
  @Test
  public void saveReadsDefaultsThenTheValuesSet() {
    // The game serves as the Context through which Save stores its values.
    Context app = new GameDriver().game;
    // With nothing stored, each getter returns its default: "default" for the string and 1 for the
    // ints.
    assertEquals("default", Save.getMyStringPref(app));
    assertEquals(1, Save.getMyIntPref(app));
    assertEquals(1, Save.getMyIntPref2(app));
    assertEquals(1, Save.getMyIntPref3(app));
    assertEquals(1, Save.getMyIntPref4(app));
    Save.setMyStringPref(app, "ls");
    Save.setMyIntPref(app, 2);
    Save.setMyIntPref2(app, 3);
    Save.setMyIntPref3(app, 4);
    Save.setMyIntPref4(app, 5);
    assertEquals("ls", Save.getMyStringPref(app));
    assertEquals(2, Save.getMyIntPref(app));
    assertEquals(3, Save.getMyIntPref2(app));
    assertEquals(4, Save.getMyIntPref3(app));
    assertEquals(5, Save.getMyIntPref4(app));
    // Reads the raw file with a default of 0, which proves the fourth int was written to myprefs
    // under myintpref4.
    assertEquals(5, app.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("myintpref4", 0));
  }

  @Test
  public void graphicsDrawIntoTheFrameBufferThatTheRenderViewShows() throws Exception {
    GameDriver app = new GameDriver();
    Graphics g = app.game.getGraphics();
    Image load = g.newImage("load1.png", Graphics.ImageFormat.RGB565);
    assertEquals(480, load.getWidth());
    assertEquals(160, load.getHeight());
    g.drawImage(g.newImage("splash.png", Graphics.ImageFormat.RGB565), 0, 0);
    // load1, drawn at y 300, leaves row 299 showing splash, which pins the image's top edge.
    g.drawImage(load, 0, 300);
    assertEquals(app.colour("splash.png"), app.pixel(10, 299));
    assertEquals(app.colour("load1.png"), app.pixel(10, 300));
    // drawARGB fills the whole frame over both images.
    g.drawARGB(255, 0, 0, 0);
    assertEquals(Color.BLACK, app.pixel(10, 300));
    Paint paint = new Paint();
    paint.setColor(Color.WHITE);
    paint.setTextSize(60);
    g.drawString("ls -la", 100, 400, paint);
    // Text of size 60 on baseline 400 puts glyph pixels on row 380; any white pixel between x 100
    // and 259 counts as drawn.
    boolean text = false;
    for (int x = 100; x < 260; x++) {
      text |= app.pixel(x, 380) == Color.WHITE;
    }
    assertTrue(text);
    try {
      // newImage must throw for an asset that does not exist.
      g.newImage("missing.png", Graphics.ImageFormat.RGB565);
      fail();
    } catch (RuntimeException expected) {
    }
  }

  @Test
  @Config(qualifiers = "w240dp-h400dp-port-mdpi")
  public void touchesBecomeEventsInFrameCoordinatesHandedOutOnce() {
    GameDriver app = new GameDriver();
    Input input = app.game.getInput();
    // The 240 by 400 dp mdpi screen maps each view pixel to two frame pixels, so (100, 150)
    // becomes (200, 300) and (110, 160) becomes (220, 320).
    app.touch(MotionEvent.ACTION_DOWN, 100, 150);
    assertTrue(input.isTouchDown(0));
    assertEquals(200, input.getTouchX(0));
    assertEquals(300, input.getTouchY(0));
    app.touch(MotionEvent.ACTION_UP, 110, 160);
    assertFalse(input.isTouchDown(0));
    // The queue hands out the down and the up in order, then comes back empty on the next call.
    List<Input.TouchEvent> events = input.getTouchEvents();
    assertEquals(2, events.size());
    assertEquals(Input.TouchEvent.TOUCH_DOWN, events.get(0).type);
    assertEquals(200, events.get(0).x);
    assertEquals(300, events.get(0).y);
    assertEquals(Input.TouchEvent.TOUCH_UP, events.get(1).type);
    assertEquals(220, events.get(1).x);
    assertEquals(320, events.get(1).y);
    assertTrue(input.getTouchEvents().isEmpty());
  }

  @Test
  public void fileIoReadsAssetsWritesFilesAndHandsOutThePreferences() throws Exception {
    GameDriver app = new GameDriver();
    FileIO files = app.game.getFileIO();
    // The first two bytes are the PNG signature's 0x89 and 'P'.
    try (InputStream in = files.readAsset("splash.png")) {
      assertEquals(0x89, in.read());
      assertEquals('P', in.read());
    }
    // writeFile and readFile share one storage, so the written bytes read back unchanged.
    try (OutputStream out = files.writeFile("notes.txt")) {
      out.write("grep -r".getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = files.readFile("notes.txt")) {
      assertEquals("grep -r", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    try {
      files.readAsset("missing.png");
      fail();
    } catch (IOException expected) {
    }
    // getSharedPref is the default preferences file, which is named after the package plus
    // _preferences.
    files.getSharedPref().edit().putString("last", "tar").commit();
    assertEquals("tar", app.game.getSharedPreferences(
        app.game.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("last", null));
  }

  @Test
  public void soundsAndMusicPlayFromAssets() {
    GameDriver app = new GameDriver();
    // The count is taken as a baseline, so a single play must add exactly one.
    int before = app.soundsPlayed();
    Sound sound = app.game.getAudio().createSound("clicksound.mp3");
    sound.play(0.85f);
    assertEquals(before + 1, app.soundsPlayed());
    sound.stop(0.85f);
    sound.dispose();

    // Every media source reports a 1000 ms track with no preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    Music music = app.game.getAudio().createMusic("clicksound.mp3");
    AndroidMusic player = (AndroidMusic) music;
    // as on a device, a call in the wrong state is an error
    shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
    assertFalse(music.isStopped());
    music.play();
    assertTrue(music.isPlaying());
    // Advancing 400 ms moves playback forward, so the paused position is not 0.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    music.pause();
    assertFalse(music.isPlaying());
    assertNotEquals(0, player.mediaPlayer.getCurrentPosition());
    // The seek lands only once the looper runs.
    music.seekBegin();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, player.mediaPlayer.getCurrentPosition());
    music.setVolume(0.5f);
    assertEquals(0.5f, shadowOf(player.mediaPlayer).getLeftVolume(), 0);
    music.setLooping(true);
    assertTrue(music.isLooping());
    music.setLooping(false);
    // Play then stop must report stopped and not playing, and play after stop must work again.
    music.play();
    music.stop();
    assertTrue(music.isStopped());
    assertFalse(music.isPlaying());
    music.play();
    assertTrue(music.isPlaying());
    assertFalse(music.isStopped());
    // 1100 ms runs past the 1000 ms end of the track.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertTrue("stopped at its end", music.isStopped());
    music.play();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    assertTrue("plays again from the start", music.isPlaying());
    // Stopping from paused is allowed.
    music.pause();
    music.stop();
    assertTrue("a paused track stops", music.isStopped());
    shadowOf(Looper.getMainLooper()).idle();
    // Play after that stop starts at 0.
    music.play();
    assertEquals(0, player.mediaPlayer.getCurrentPosition());
    music.dispose();
    // dispose releases the player, leaving it in END.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer).getState());
  }

  @Test
  public void adsShowAndHideBannersAndLoadAndDisplayInterstitials() {
    new GameDriver();
    // showAds controls adView and showAds3 controls adView2; idling the main looper lets any
    // posted change run before the checks.
    AndroidGame.showAds(true);
    AndroidGame.showAds3(false);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, AndroidGame.adView.getVisibility());
    assertEquals(View.GONE, AndroidGame.adView2.getVisibility());
    AndroidGame.showAds(false);
    AndroidGame.showAds3(true);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, AndroidGame.adView.getVisibility());
    assertEquals(View.VISIBLE, AndroidGame.adView2.getVisibility());

    // false loads both interstitials, and a later true shows only the matching one, which then
    // reads not loaded.
    AndroidGame.showAds2(false);
    AndroidGame.showAds4(false);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(AndroidGame.interstitial.isLoaded());
    assertTrue(AndroidGame.interstitial2.isLoaded());
    AndroidGame.showAds2(true);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(AndroidGame.interstitial.isLoaded());
    assertTrue(AndroidGame.interstitial2.isLoaded());
    AndroidGame.showAds4(true);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(AndroidGame.interstitial2.isLoaded());
  }
}
