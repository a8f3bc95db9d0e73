/*
 * Hosts the game in one full-screen activity. onCreate builds a fixed-size RGB_565 frame buffer
 * and, around it, the graphics, file, audio and input services and the first screen, then stacks
 * the render view and two bottom banners in a RelativeLayout. Lifecycle callbacks hold the wake
 * lock and forward resume, pause, dispose and the back key to the current screen, and setScreen
 * hands over from one screen to the next. Ads are driven through static fields and four Handlers:
 * callers send 0 or 1 through showAds to showAds4, and each handler hides or shows a banner, or
 * loads or shows an interstitial.
 */
package com.melteria.framework.implementation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melteria.framework.Audio;
import com.melteria.framework.FileIO;
import com.melteria.framework.Game;
import com.melteria.framework.Graphics;
import com.melteria.framework.Input;
import com.melteria.framework.Screen;

public abstract class AndroidGame
  extends Activity
  implements Game
{
  /**
   * All four show/hide pairs use the values 1 and 0; their messages never mix, because each pair
   * is only sent to and read by its own handler.
   */
  private static final int SHOW_ADS = 1;
  private static final int HIDE_ADS = 0;
  private static final int SHOW_ADS2 = 1;
  private static final int HIDE_ADS2 = 0;
  private static final int SHOW_ADS3 = 1;
  private static final int HIDE_ADS3 = 0;
  private static final int SHOW_ADS4 = 1;
  private static final int HIDE_ADS4 = 0;
  /**
   * When true, setScreen runs one update with a delta of 0 on the new screen before making it
   * current.
   */
  public static boolean updatez = false;
  public static boolean ads = false;
  public static AdView adView;
  public static AdView adView2;
  public static InterstitialAd interstitial;
  public static InterstitialAd interstitial2;
  static AdRequest adRequest;
  AndroidFastRenderView renderView;
  Graphics graphics;
  Audio audio;
  Input input;
  FileIO fileIO;
  Screen screen;
  PowerManager.WakeLock wakeLock;
  String v = "Adblock Plus";
  String name = "org.adblockplus.android";
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
    
    boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    
    // The frame buffer is 480 by 800 in portrait and 800 by 480 in landscape, whatever the display
    // size.
    int frameBufferWidth = isPortrait ? 480 : 800;
    int frameBufferHeight = isPortrait ? 800 : 480;
    Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth, 
      frameBufferHeight, Bitmap.Config.RGB_565);
    
    // Ratios from display pixels to frame-buffer pixels, handed to the input: a 1080 by 1920
    // portrait display gives scaleX = 480 / 1080 ≈ 0.444 and scaleY = 800 / 1920 ≈ 0.417.
    float scaleX = (float) frameBufferWidth / getWindowManager().getDefaultDisplay().getWidth();
    float scaleY = (float) frameBufferHeight / getWindowManager().getDefaultDisplay().getHeight();
    
    this.renderView = new AndroidFastRenderView(this, frameBuffer);
    this.graphics = new AndroidGraphics(getAssets(), frameBuffer);
    this.fileIO = new AndroidFileIO(this);
    this.audio = new AndroidAudio(this);
    this.input = new AndroidInput(this, this.renderView, scaleX, scaleY);
    // The first screen is requested only after graphics, files, audio and input exist, so a screen
    // built here can already use them through the getters; GameScreen, for one, loads its images
    // through getGraphics() in its field initializers.
    this.screen = getInitScreen();
    RelativeLayout layout = new RelativeLayout(this);
    // The render view is added first, so the banners added after it are drawn on top of the game.
    layout.addView(this.renderView);
    
    adView = new AdView(this);
    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
    adView.setAdSize(AdSize.BANNER);
    
    adView2 = new AdView(this);
    adView2.setAdUnitId("");
    adView2.setAdSize(AdSize.BANNER);
    
    interstitial = new InterstitialAd(this);
    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    
    interstitial2 = new InterstitialAd(this);
    interstitial2.setAdUnitId("YOUR_INTERSTITIAL2_AD_UNIT_ID");
    
    // Both banners are pinned to the bottom centre, so they overlap.
    RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    layout.addView(adView, rlParams);
    
    RelativeLayout.LayoutParams rlParams2 = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    rlParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    rlParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
    layout.addView(adView2, rlParams2);
    
    RelativeLayout.LayoutParams rlParams3 = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    rlParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    rlParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
    


    setContentView(layout);
    // Each request marks the emulator as a test device.
    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
    AdRequest adRequest2 = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
    




    adView.loadAd(adRequest);
    adView2.loadAd(adRequest2);
    // Queues message 0 for handler, so adView is set to GONE once that handler runs; it stays
    // hidden until showAds(true).
    showAds(false);
    
    PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
    // The full wake lock keeps the screen on while the game is in front.
    this.wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "MyGame");
  }
  
  public void onResume()
  {
    super.onResume();
    // Acquired here and released in onPause, so the lock is held only while the activity is
    // resumed.
    this.wakeLock.acquire();
    this.screen.resume();
    this.renderView.resume();
  }
  
  public void onPause()
  {
    super.onPause();
    this.wakeLock.release();
    // Teardown runs in the reverse order of onResume: the render view is paused before the screen.
    this.renderView.pause();
    this.screen.pause();
    
    // The screen is disposed only when the activity is ending, not on an ordinary pause.
    if (isFinishing()) {
      this.screen.dispose();
    }
  }
  
  /**
   * The back key goes to the current screen, between two frames of the render thread.
   */
  public synchronized void onBackPressed()
  {
    this.screen.backButton();
  }
  
  public Input getInput()
  {
    return this.input;
  }
  
  public FileIO getFileIO()
  {
    return this.fileIO;
  }
  
  public Graphics getGraphics()
  {
    return this.graphics;
  }
  
  public Audio getAudio()
  {
    return this.audio;
  }
  
  public void setScreen(Screen screen)
  {
    // A null screen is rejected before the current one is touched, so the old screen stays in
    // place.
    if (screen == null) {
      throw new IllegalArgumentException("Screen must not be null");
    }
    // The old screen is paused and disposed and the new one resumed before this.screen changes;
    // until the assignment, getCurrentScreen still returns the disposed screen.
    this.screen.pause();
    this.screen.dispose();
    screen.resume();
    if (updatez) {
      screen.update(0.0F);
    }
    this.screen = screen;
  }
  
  public Screen getCurrentScreen()
  {
    return this.screen;
  }
  
  /**
   * Shows the interstitial only once its ad has finished loading, otherwise does nothing; onCreate
   * must already have created interstitial.
   */
  public static void displayInterstitial()
  {
    if (interstitial.isLoaded()) {
      interstitial.show();
    }
  }
  
  public static void loadInterstitial()
  {
    // A fresh request, without the emulator test-device flag used in onCreate.
    AdRequest adRequest = new AdRequest.Builder().build();
    interstitial.loadAd(adRequest);
  }
  
  public static void onReceiveAd(InterstitialAd ad) {
    Log.d("OK", "Received ad");
    // Reference comparison: only the very same object as interstitial is shown; any other ad is
    // just logged.
    if (ad == interstitial) {
      interstitial.show();
    }
  }
  
  public static void displayInterstitial2()
  {
    if (interstitial2.isLoaded()) {
      interstitial2.show();
    }
  }
  
  public static void loadInterstitial2()
  {
    AdRequest adRequest = new AdRequest.Builder().build();
    interstitial2.loadAd(adRequest);
  }
  
  public static void onReceiveAd2(InterstitialAd ad) {
    Log.d("OK", "Received ad");
    if (ad == interstitial2) {
      interstitial2.show();
    }
  }
  
  /**
   * Unlike handler, this static method treats msg.what itself as a View visibility value and sets
   * it on adView directly, on the calling thread, only when it differs from the current one.
   */
  public static void handleMessage(Message msg)
  {
      if (adView.getVisibility() != msg.what) {
        adView.setVisibility(msg.what);
    }
  }
  
  public static void HideAdmob()
  {
  }
  
  // Message 0 hides the banner, 1 shows it
  protected static Handler handler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case HIDE_ADS: 
        adView.setVisibility(View.GONE);
        break;
      case SHOW_ADS: 
        adView.setVisibility(View.VISIBLE);
        break;
      default: 
        break;
      }
    }
  };
  
  public static void showAds(boolean show) {
    // Only queues the request, so it can be called from any thread; the visibility changes later,
    // inside handler.
    handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
  }
  
  /**
   * Contract for something that can show or hide the banner; AndroidGame itself does not declare
   * that it implements it.
   */
  public static interface IActivityRequestHandler
  {
    void showAds(boolean show);
  }
  
  // Message 0 loads the interstitial, 1 displays it
  protected static Handler handler2 = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
      // A show request only succeeds after a load has finished, so message 0 must be sent some
      // time before message 1.
      case HIDE_ADS2: 
        AndroidGame.loadInterstitial();
        break;
      case SHOW_ADS2: 
        AndroidGame.displayInterstitial(); }
    }
  };
  
  public static void showAds2(boolean show) {
    handler2.sendEmptyMessage(show ? SHOW_ADS2 : HIDE_ADS2);
  }
  
  public static interface IActivityRequestHandler2
  {
    void showAds2(boolean show);
  }
  
  /**
   * Same as handler, but for the second banner, adView2.
   */
  protected static Handler handler3 = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case HIDE_ADS3: 
        adView2.setVisibility(View.GONE);
        break;
      case SHOW_ADS3: 
        adView2.setVisibility(View.VISIBLE);
        break;
      default: 
        break;
      }
    }
  };
  
  public static void showAds3(boolean show) {
    handler3.sendEmptyMessage(show ? SHOW_ADS3 : HIDE_ADS3);
  }
  
  public static interface IActivityRequestHandler3
  {
    void showAds3(boolean show);
  }
  
  /**
   * Same as handler2, but for interstitial2.
   */
  protected static Handler handler4 = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case HIDE_ADS4: 
        AndroidGame.loadInterstitial2();
        break;
      case SHOW_ADS4: 
        AndroidGame.displayInterstitial2();
        break;
      default: 
        break;
      }
    }
  };
  
  public static void showAds4(boolean show) {
    handler4.sendEmptyMessage(show ? SHOW_ADS4 : HIDE_ADS4);
  }
  
  public static interface IActivityRequestHandler4
  {
    void showAds4(boolean show);
  }
}
