/*
 * Shows a two-page menu of image buttons, each opening one full-screen page image; the back key
 * returns from a page to the menu and from the menu to MainMenuScreen. A state machine gates
 * input: in Ready the screen is dimmed until the seconds counter reaches 3 and a touch arrives,
 * then Running handles taps. update dispatches to the handler for each state, and paint draws the
 * current image and then the state overlay. The static home flag and bg1 are shared by every
 * GameScreen, while the images are loaded again for each instance.
 */
package com.melteria.linux_cmds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.melteria.framework.Game;
import com.melteria.framework.Graphics;
import com.melteria.framework.Image;
import com.melteria.framework.Input;
import com.melteria.framework.Screen;
import com.melteria.framework.implementation.AndroidGame;

import java.util.List;

public class GameScreen
  extends Screen
{
  GameState state = GameState.Ready;
  /**
   * Construction time; the Ready and GameOver counters measure from it, so time spent paused still
   * counts.
   */
  long start = System.currentTimeMillis();
  /**
   * Each GameScreen counts from 0 again.
   */
  int seconds = 0;
  long beginBlack = System.currentTimeMillis();
  int secondsBlack = 0;
  int miliBlack = 9999;
  int miliBlack2 = 9999;
  
  Paint paint,paint2,paint3;
  private static Background bg1;
  /**
   * Field initializers run after super(game) has set this.game, so g can be read here; it must be
   * non-null, because every image below is loaded through it when the screen is built.
   */
  Graphics g = this.game.getGraphics();
  private Image home_1 = g.newImage("A_Z/a/home_a1.png", Graphics.ImageFormat.RGB565);
  private Image home_2 = g.newImage("A_Z/a/home_a2.png", Graphics.ImageFormat.RGB565);
  private Image main_1 = g.newImage("A_Z/a/main_a1.png", Graphics.ImageFormat.RGB565);
  private Image main_2 = g.newImage("A_Z/a/main_a2.png", Graphics.ImageFormat.RGB565);
  private Image main_3 = g.newImage("A_Z/a/main_a3.png", Graphics.ImageFormat.RGB565);
  private Image main_4 = g.newImage("A_Z/a/main_a4.png", Graphics.ImageFormat.RGB565);
  private Image main_5 = g.newImage("A_Z/a/main_a5.png", Graphics.ImageFormat.RGB565);
  private Image main_6 = g.newImage("A_Z/a/main_a6.png", Graphics.ImageFormat.RGB565);
  /**
   * Menu page shown on the home view, 1 or 2.
   */
  int h_main = 1;
  /**
   * Page chosen from the menu, 1 to 6; 0 until a button is hit.
   */
  int main = 0;
  
  
  /**
   * Static, so whether the menu or a page shows carries over into the next GameScreen.
   */
  public static boolean home=true;
  public static Context context;
  
  public GameScreen(Game game)
  {
    super(game);
    AndroidGame.showAds2(false);
    // Replaces the shared background that getBg1 returns and that every image is drawn at.
    bg1 = new Background(0, 0);
    
    this.paint = new Paint();
    this.paint.setTextSize(30.0F);
    this.paint.setTextAlign(Paint.Align.CENTER);
    this.paint.setAntiAlias(true);
    this.paint.setColor(Color.WHITE);
    this.paint.setTypeface(Typeface.DEFAULT_BOLD);
    
    this.paint2 = new Paint();
    this.paint2.setTextSize(100.0F);
    this.paint2.setTextAlign(Paint.Align.CENTER);
    this.paint2.setAntiAlias(true);
    this.paint2.setColor(Color.RED);
    this.paint2.setTypeface(Typeface.DEFAULT_BOLD);
    
    this.paint3 = new Paint();
    this.paint3.setTextSize(30.0F);
    this.paint3.setTextAlign(Paint.Align.CENTER);
    this.paint3.setAntiAlias(true);
    this.paint3.setColor(Color.rgb(240, 220, 140));
    this.paint3.setTypeface(Typeface.DEFAULT_BOLD);
  }
  
  public synchronized void update(float deltaTime)
  {
    List<Input.TouchEvent> touchEvents = this.game.getInput().getTouchEvents();
    // These are separate ifs, not else-ifs: when updateReady switches to Running, updateRunning
    // runs in the same frame with the same touches, so the tap that ends Ready can also press a
    // menu button.
    if (this.state == GameState.Ready) {
      updateReady(touchEvents);
    }
    if (this.state == GameState.Running) {
      updateRunning(touchEvents, deltaTime);
    }
    if (this.state == GameState.Paused) {
      updatePaused(touchEvents);
    }
    if (this.state == GameState.GameOver) {
      updateGameOver(touchEvents);
    }
  }
  
  private synchronized void updateReady(List<Input.TouchEvent> touchEvents) {
    // Counts at most one step per update: 0 to 1 on the first call, 1 to 2 at 1000 ms and 2 to 3
    // at 2000 ms, so taps are accepted from about two seconds after construction.
    if ((System.currentTimeMillis() - this.start >= seconds * 1000) && (seconds < 3)) {
      seconds += 1;
      if (MainMenuScreen.music) {
      }
    }
    // Any touch event counts, not only TOUCH_DOWN; seconds becomes 4, the value updateRunning
    // requires.
    if ((seconds == 3) && (touchEvents.size() > 0)) {
      seconds += 1;
      this.state = GameState.Running;
    }
  }
  
  private synchronized void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime)
  {
    if (seconds == 4) {
      int len = touchEvents.size();
      for (int i = 0; i < len; i++) {
        Input.TouchEvent event = touchEvents.get(i);
        
        if (event.type == Input.TouchEvent.TOUCH_DOWN)
        {
          // Five 300 by 80 buttons, stacked every 80 px from y 50, choose pages 1 to 5; once one
          // sets home to false, the later checks fail for the rest of this touch.
          if ((inBounds(event, 50, 50, 300, 80)) && (home) && (this.h_main == 1)) {
            Assets.clicksound.play(0.85F);
            this.main = 1;home=false;
          }
          if ((inBounds(event, 50, 130, 300, 80)) && (home) && (this.h_main == 1)) {
            Assets.clicksound.play(0.85F);
            this.main = 2;home=false;
          }
          if ((inBounds(event, 50, 210, 300, 80)) && (home) && (this.h_main == 1)) {
            Assets.clicksound.play(0.85F);
            this.main = 3;home=false;
          }
          if ((inBounds(event, 50, 290, 300, 80)) && (home) && (this.h_main == 1)) {
            Assets.clicksound.play(0.85F);
            this.main = 4;home=false;
          }
          if ((inBounds(event, 50, 370, 300, 80)) && (home) && (this.h_main == 1)) {
            Assets.clicksound.play(0.85F);
            this.main = 5;home=false;
          }
          if ((inBounds(event, 280, 450, 120, 120)) && (home) && (this.h_main == 1)) {
            Assets.clicksound.play(0.85F);
            this.h_main = 2;
            // The same box on page 2 switches back: this touch is done.
            continue;
          }
          if ((inBounds(event, 50, 50, 300, 100)) && (home) && (this.h_main == 2)) {
            Assets.clicksound.play(0.85F);
            this.main = 6;home=false;
          }
          if ((inBounds(event, 280, 450, 120, 120)) && (home) && (this.h_main == 2)) {
            Assets.clicksound.play(0.85F);
            this.h_main = 1;
          }
          

        }
        
      }
    }
    // The background updates every frame, with or without touches.
    bg1.update();
  }
  
  /**
   * The bounds are strict and shrink by one on the right and bottom: for (50, 50, 300, 80) x must
   * lie strictly between 50 and 349 and y strictly between 50 and 129, so the band from y 129 to
   * 130 hits neither of the first two menu buttons.
   */
  private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
    if ((event.x > x) && (event.x < x + width - 1) && (event.y > y) && 
      (event.y < y + height - 1)) {
      return true;
    }
    return false;
  }
  
  private synchronized void updatePaused(List<Input.TouchEvent> touchEvents) {}
  
  private synchronized void updateGameOver(List<Input.TouchEvent> touchEvents)
  {
    int len = touchEvents.size();
    // Counts to 8 the same way updateReady counts to 3; at 8, a tap anywhere in the 480 by 800
    // frame returns to the menu.
    if ((System.currentTimeMillis() - this.start >= seconds * 1000) && (seconds < 8)) {
      seconds += 1;
    }
    for (int i = 0; i < len; i++) {
      Input.TouchEvent event = touchEvents.get(i);
      if (event.type == Input.TouchEvent.TOUCH_DOWN) {
        if ((seconds == 8) && (inBounds(event, 0, 0, 480, 800))) {
          nullify();
          goToMenu();
          // Stops scanning, because the screen has already been replaced.
          break;
        }
      }
    }
  }
  
  public void paint(float deltaTime)
  {
    Graphics g = this.game.getGraphics();

    // The home page shows the chosen menu page; otherwise the chosen main page shows.
    if ((home) && (this.h_main == 1)) {
      g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
    }
    if ((home) && (this.h_main == 2)) {
      g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());
    }
    if ((!home) && (this.main == 1)) {
      g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());
    }
    if ((!home) && (this.main == 2)) {
      g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());
    }
    if ((!home) && (this.main == 3)) {
      g.drawImage(main_3, bg1.getBgX(), bg1.getBgY());
    }
    if ((!home) && (this.main == 4)) {
      g.drawImage(main_4, bg1.getBgX(), bg1.getBgY());
    }
    if ((!home) && (this.main == 5)) {
      g.drawImage(main_5, bg1.getBgX(), bg1.getBgY());
    }
    if ((!home) && (this.main == 6)) {
      g.drawImage(main_6, bg1.getBgX(), bg1.getBgY());
    }
    // The state overlay is drawn after the page image, so it lies on top.
    if (this.state == GameState.Ready) {
      drawReadyUI();
    }
    if (this.state == GameState.Running) {
      drawRunningUI();
    }
    if (this.state == GameState.Paused) {
      drawPausedUI();
    }
    if (this.state == GameState.GameOver) {
      drawGameOverUI();
    }
  }
  
  public void animate() {}
  
  /**
   * Drops references to the paint, the shared background and the images; System.gc only requests a
   * collection. Afterwards getBg1 returns null until another GameScreen is built.
   */
  private void nullify()
  {
    this.paint = null;
    bg1 = null;

    this.home_1 = null;
    this.home_2 = null;
    this.main_1 = null;
    this.main_2 = null;
    this.main_3 = null;
    this.main_4 = null;
    this.main_5 = null;
    this.main_6 = null;
    
    System.gc();
  }
  
  private void drawReadyUI() {
    Graphics g = this.game.getGraphics();
    
    // Black at alpha 155 of 255 dims the page beneath the prompt.
    g.drawARGB(155, 0, 0, 0);
    g.drawString("Tap When Ready", 230, 150, this.paint);
  }
  
  private void drawRunningUI() {
    Graphics g = this.game.getGraphics();
  }
  
  private void drawPausedUI() {
    Graphics g = this.game.getGraphics();
  }
  
  private void drawGameOverUI() {
    Graphics g = this.game.getGraphics();
  }
  
  /**
   * Only Running becomes Paused; a Ready screen keeps counting from its wall-clock start.
   */
  public void pause() {
    if (this.state == GameState.Running) {
      this.state = GameState.Paused;
    }
  }
  
  public void resume()
  {
    if (this.state == GameState.Paused) {
      this.state = GameState.Running;
    }
  }
  
  public void dispose() {}
  
  /**
   * On the menu, back leaves for MainMenuScreen; on a page, it returns to the menu page last
   * shown, because h_main is kept.
   */
  public void backButton() {
    if (home){
        nullify();
        goToMenu();
    }
    if (!home) {
      home=true;
    

    }
    
  }
  
  private void goToMenu()
  {
    // setScreen pauses and disposes this screen before resuming the new MainMenuScreen.
    this.game.setScreen(new MainMenuScreen(this.game));
  }
  
  static enum GameState
  {
    Ready, Running, Paused, GameOver;
  }
  
  /**
   * Returns null after nullify, or before any GameScreen has been built.
   */
  public static Background getBg1()
  {
    return bg1;
  }
}
