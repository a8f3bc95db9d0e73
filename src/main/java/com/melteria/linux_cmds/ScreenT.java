/*
 * A paged picture viewer: the first touch moves it from Ready to Running, and after that
 * touch-downs pick one of 16 full-screen detail images from four home pages of five rows each. Two
 * counters carry the whole view state. h_main is the home page shown (1 to 4), or 0 while a detail
 * image is up. main is the detail image (1 to 16), or 0 for none. update writes these counters
 * from touches and paint reads them every frame. Back from a home page opens MainMenuScreen and
 * drops the image references.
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
import com.melteria.framework.Input.TouchEvent;
import com.melteria.framework.Screen;
import com.melteria.framework.implementation.AndroidGame;

import java.util.List;

public class ScreenT extends Screen {
    enum GameState {
        Ready, Running, Paused, GameOver
    }
    /**
     * Static, so its value is shared by every ScreenT instance; this class never resets it, and
     * updateGameOver counts it up to a cap of 8.
     */
    static int seconds = 0;
    GameState state = GameState.Ready;
	Paint paint, paint2, paint3;

	long start = System.currentTimeMillis();
	long beginBlack = System.currentTimeMillis();

	int secondsBlack = 0;
	int miliBlack = 9999;
	int miliBlack2 = 9999;

	/**
	 * Taken while fields are initialised, which happens after super(game) has run, so the
	 * inherited game is usable here; the image fields below call g, so this must stay declared
	 * above them.
	 */
	Graphics g = game.getGraphics();
	
	public static Context context;
	private static Background bg1;
	/**
	 * All twenty images are loaded when the screen is constructed, not when they are first shown.
	 */
	private Image home_1 = g.newImage("A_Z/t/home_t1.png", Graphics.ImageFormat.RGB565);
	private Image home_2 = g.newImage("A_Z/t/home_t2.png", Graphics.ImageFormat.RGB565);
	private Image home_3 = g.newImage("A_Z/t/home_t3.png", Graphics.ImageFormat.RGB565);
	private Image home_4 = g.newImage("A_Z/t/home_t4.png", Graphics.ImageFormat.RGB565);

	private Image main_1 = g.newImage("A_Z/t/main_t1.png", Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/t/main_t2.png", Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/t/main_t3.png", Graphics.ImageFormat.RGB565);
	private Image main_4 = g.newImage("A_Z/t/main_t4.png", Graphics.ImageFormat.RGB565);
	private Image main_5 = g.newImage("A_Z/t/main_t5.png", Graphics.ImageFormat.RGB565);
	private Image main_6 = g.newImage("A_Z/t/main_t6.png", Graphics.ImageFormat.RGB565);
	private Image main_7 = g.newImage("A_Z/t/main_t7.png", Graphics.ImageFormat.RGB565);
	private Image main_8 = g.newImage("A_Z/t/main_t8.png", Graphics.ImageFormat.RGB565);
	private Image main_9 = g.newImage("A_Z/t/main_t9.png", Graphics.ImageFormat.RGB565);
	private Image main_10 = g.newImage("A_Z/t/main_t10.png", Graphics.ImageFormat.RGB565);
	private Image main_11 = g.newImage("A_Z/t/main_t11.png", Graphics.ImageFormat.RGB565);
	private Image main_12 = g.newImage("A_Z/t/main_t12.png", Graphics.ImageFormat.RGB565);
	private Image main_13 = g.newImage("A_Z/t/main_t13.png", Graphics.ImageFormat.RGB565);
	private Image main_14 = g.newImage("A_Z/t/main_t14.png", Graphics.ImageFormat.RGB565);
	private Image main_15 = g.newImage("A_Z/t/main_t15.png", Graphics.ImageFormat.RGB565);
	private Image main_16 = g.newImage("A_Z/t/main_t16.png", Graphics.ImageFormat.RGB565);
	
	
	/**
	 * Outside nullify, update changes these two together: a nonzero main is only set alongside
	 * h_main = 0, and any return to a home page sets main back to 0.
	 */
	int main = 0;
	int h_main = 1;

    public ScreenT(Game game) {
        super(game);
        AndroidGame.showAds2(false);
        bg1 = new Background(0, 0);
    	paint = new Paint();
	    paint.setTextSize(30);
	    paint.setTextAlign(Paint.Align.CENTER);
	    paint.setAntiAlias(true);
	    paint.setColor(Color.WHITE);
	    paint.setTypeface(Typeface.DEFAULT_BOLD);
	    
	    paint2 = new Paint();
	    paint2.setTextSize(100);
	    paint2.setTextAlign(Paint.Align.CENTER);
	    paint2.setAntiAlias(true);
	    paint2.setColor(Color.RED);
	    paint2.setTypeface(Typeface.DEFAULT_BOLD);
	    
	    paint3 = new Paint();
		paint3.setTextSize(30);
		paint3.setTextAlign(Paint.Align.CENTER);
		paint3.setAntiAlias(true);
		paint3.setColor(Color.rgb(240, 220, 140));
		paint3.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
	public synchronized void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		// These are separate ifs, not else-ifs, so a handler that changes state lets the later
		// ones run in the same call. On the first touch, Ready becomes Running and updateRunning
		// then sees that same touch list.
		if (state == GameState.Ready)
			updateReady(touchEvents);
		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == GameState.Paused)
			updatePaused(touchEvents);
		if (state == GameState.GameOver)
			updateGameOver(touchEvents);

	}

	private synchronized void updateReady(List<TouchEvent> touchEvents) {
		if (touchEvents.size() > 0)
			state = GameState.Running;
	}

	/**
	 * The first touch-down that hits a rectangle plays the click and returns at once. Later events
	 * in the list are dropped and bg1.update() is skipped for that frame.
	 */
	private synchronized void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// 0 is a touch-down event
			if (event.type == TouchEvent.TOUCH_DOWN) {
				// Rows are 300x80 boxes at y = 70, 150, 230, 310 and 390. Row r on page n selects
				// main = 5*(n-1)+r; for example, page 2 row 3 gives 8. Page 4 has only row 1,
				// which gives 16.
				if (inBounds(event, 50, 70, 300, 80) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 1;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 150, 300, 80) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 2;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 230, 300, 80) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 3;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 310, 300, 80) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 4;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 390, 300, 80) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 5;
					h_main = 0;
				return;
				}
				// The 150x150 box at (280,470) goes to the next page and the one at (30,470) goes
				// to the previous one. Page 1 has no previous box and page 4 has no next box.
				if (inBounds(event, 280, 470, 150, 150) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					h_main = 2;
				return;
				}
				// Each matching branch returns right after changing h_main, so a single tap cannot
				// fall through into the checks for the page it just opened.
				if (inBounds(event, 50, 70, 300, 80) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 6;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 150, 300, 80) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 7;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 230, 300, 80) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 8;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 310, 300, 80) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 9;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 390, 300, 80) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 10;
					h_main = 0;
				return;
				}
				if (inBounds(event, 280, 470, 150, 150) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					h_main = 3;
				return;
				}
				if (inBounds(event, 30, 470, 150, 150) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					h_main = 1;
				return;
				}
				if (inBounds(event, 50, 70, 300, 80) && h_main == 3) {
					Assets.clicksound.play(0.85f);
					main = 11;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 150, 300, 80) && h_main == 3) {
					Assets.clicksound.play(0.85f);
					main = 12;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 230, 300, 80) && h_main == 3) {
					Assets.clicksound.play(0.85f);
					main = 13;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 310, 300, 80) && h_main == 3) {
					Assets.clicksound.play(0.85f);
					main = 14;
					h_main = 0;
				return;
				}
				if (inBounds(event, 50, 390, 300, 80) && h_main == 3) {
					Assets.clicksound.play(0.85f);
					main = 15;
					h_main = 0;
				return;
				}
				if (inBounds(event, 280, 470, 150, 150) && h_main == 3) {
					Assets.clicksound.play(0.85f);
					h_main = 4;
				return;
				}
				if (inBounds(event, 30, 470, 150, 150) && h_main == 3) {
					Assets.clicksound.play(0.85f);
					h_main = 2;
				return;
				}
				if (inBounds(event, 50, 70, 300, 80) && h_main == 4) {
					Assets.clicksound.play(0.85f);
					main = 16;
					h_main = 0;
				return;
				}
				if (inBounds(event, 30, 470, 150, 150) && h_main == 4) {
					Assets.clicksound.play(0.85f);
					h_main = 3;
				return;
				}
				// The box covers the whole 480x800 screen, so any tap on a detail image goes back
				// to home page 1, not to the page the image was chosen from.
				if (inBounds(event, 0, 0, 480, 800) && h_main == 0) {
					Assets.clicksound.play(0.85f);
					main = 0;
					h_main = 1;
				return;
				}

		}
		}

		bg1.update();
	}
	
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		// The comparisons are strict and the far edge is pulled in by 1. A box at x = 50 with
		// width 300 accepts event.x from 51 to 348 only.
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}
	
	private synchronized void updatePaused(List<TouchEvent> touchEvents) { 
	}
	
	private synchronized void updateGameOver(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		// seconds rises by at most one per call, once the milliseconds since start reach
		// seconds*1000. For example, at 3000 ms with seconds = 3 it becomes 4. Touches are only
		// acted on after it reaches the cap of 8.
		if (System.currentTimeMillis()-start >= seconds*1000 && seconds < 8)
			seconds++;
		for (int i = 0; i < len; i++) {
		Input.TouchEvent event = touchEvents.get(i);
		if (event.type == TouchEvent.TOUCH_DOWN) {
			if(seconds == 8) {
				if (inBounds(event, 0, 0, 480, 800)) {
						// The fields are released before the screen switch here; backButton does
						// the same two steps in the opposite order.
						nullify();
						game.setScreen(new MainMenuScreen(game));
					return;
				}
			}
		}
		}	
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		
		// Both images are drawn at bg1's position. Because update never leaves main nonzero while
		// h_main is nonzero, at most one home image or one detail image is drawn per frame.
		if (h_main == 1)
			g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
		if (h_main == 2)
			g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());
		if (h_main == 3)
			g.drawImage(home_3, bg1.getBgX(), bg1.getBgY());
		if (h_main == 4)
			g.drawImage(home_4, bg1.getBgX(), bg1.getBgY());
		
		if (main == 1)
			g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());
		if (main == 2)
			g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());
		if (main == 3)
			g.drawImage(main_3, bg1.getBgX(), bg1.getBgY());
		if (main == 4)
			g.drawImage(main_4, bg1.getBgX(), bg1.getBgY());
		if (main == 5)
			g.drawImage(main_5, bg1.getBgX(), bg1.getBgY());
		if (main == 6)
			g.drawImage(main_6, bg1.getBgX(), bg1.getBgY());
		if (main == 7)
			g.drawImage(main_7, bg1.getBgX(), bg1.getBgY());
		if (main == 8)
			g.drawImage(main_8, bg1.getBgX(), bg1.getBgY());
		if (main == 9)
			g.drawImage(main_9, bg1.getBgX(), bg1.getBgY());
		if (main == 10)
			g.drawImage(main_10, bg1.getBgX(), bg1.getBgY());
		if (main == 11)
			g.drawImage(main_11, bg1.getBgX(), bg1.getBgY());
		if (main == 12)
			g.drawImage(main_12, bg1.getBgX(), bg1.getBgY());
		if (main == 13)
			g.drawImage(main_13, bg1.getBgX(), bg1.getBgY());
		if (main == 14)
			g.drawImage(main_14, bg1.getBgX(), bg1.getBgY());
		if (main == 15)
			g.drawImage(main_15, bg1.getBgX(), bg1.getBgY());
		if (main == 16)
			g.drawImage(main_16, bg1.getBgX(), bg1.getBgY());
		
		
		// The four draw methods this calls draw nothing, so the picture comes only from the images
		// above.
		if (state == GameState.Ready)
			drawReadyUI();
		if (state == GameState.Running)
			drawRunningUI();
		if (state == GameState.Paused)
			drawPausedUI();
		if (state == GameState.GameOver)
			drawGameOverUI();
	}
	
	public void animate() {
		}//end of animate
	
	/**
	 * Puts the counters back to home page 1 and drops paint, the images and the static bg1, then
	 * asks for a collection. paint2 and paint3 keep their values. paint and getBg1 read these
	 * fields, so this belongs only on the way out of the screen.
	 */
	private void nullify() {
		paint = null;

		bg1 = null;
		main = 0;
		h_main = 1;
		home_1 = null;
		home_2 = null;
		home_3 = null;
		home_4 = null;
		
		main_1 = null;
		main_2 = null;
		main_3 = null;
		main_4 = null;
		main_5 = null;
		main_6 = null;
		main_7 = null;
		main_8 = null;
		main_9 = null;
		main_10 = null;
		main_11 = null;
		main_12 = null;
		main_13 = null;
		main_14 = null;
		main_15 = null;
		main_16 = null;
		
		// Call garbage collector to clean up memory.
		System.gc();

	}

	private void drawReadyUI() {
	}

	private void drawRunningUI() {
		Graphics g = game.getGraphics();
	}
	
	private void drawPausedUI() {
		Graphics g = game.getGraphics();
	}
	
	private void drawGameOverUI() {
		Graphics g = game.getGraphics();

	}

	/**
	 * Only a Running screen becomes Paused. updatePaused ignores every touch, so the view stays
	 * frozen until resume sets Running again.
	 */
	@Override
	public void pause() {
		if (state == GameState.Running)
			state = GameState.Paused;
	}

	@Override
	public void resume() {
		if (state == GameState.Paused)
			state = GameState.Running;
	}

	@Override
	public void dispose() {
	}

	/**
	 * From a detail image, back returns to home page 1 and stays on this screen. From any home
	 * page it opens MainMenuScreen and then releases this screen's fields.
	 */
	@Override
	public void backButton() {
		if (h_main == 0) {
			main = 0;
			h_main = 1;
		return;
		}
			else {
				game.setScreen(new MainMenuScreen(game));
				nullify();
			}
		
	}
	
	/**
	 * Switches screens without calling nullify, so the images stay referenced, unlike the
	 * back-button path.
	 */
	private void goToMenu() {
		game.setScreen(new MainMenuScreen(game));
	}


	/**
	 * bg1 is static and is replaced by each new ScreenT, so this returns the background of the
	 * most recently built screen, or null once nullify has run.
	 */
	public static Background getBg1() {
		return bg1;
	}

}
