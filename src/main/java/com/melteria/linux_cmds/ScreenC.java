/*
 * Shows a paged image menu: five home pages, chosen by h_main 1 to 5, each with up to five tap
 * rows that open one of twenty-one detail images, chosen by main 1 to 21. update sends touches to
 * the handler for the current state, and updateRunning turns touch-down positions into page or
 * detail changes. paint then draws the home image for h_main, or the detail image for main, at
 * bg1's position. h_main 0 means a detail image is open, and any tap or the back button then
 * returns to home page 1. Leaving the screen through backButton or updateGameOver calls nullify,
 * which drops the images and bg1.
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

public class ScreenC extends Screen {
	enum GameState {
		Ready, Running, Paused, GameOver
	}

	GameState state = GameState.Ready;
	public static Context context;
	/**
	 * Static, so the count reached by updateGameOver carries over into every later instance of
	 * this screen.
	 */
	static int seconds = 0;
	// Variable Setup
	long start = System.currentTimeMillis();
	long beginBlack = System.currentTimeMillis();
	int secondsBlack = 0;
	int miliBlack = 9999;
	int miliBlack2 = 9999;
	private static Background bg1;

	// Variable Setup
	Graphics g = game.getGraphics();
	/**
	 * Field initializers run after super(game) returns, so game is already set when these images
	 * are loaded, before the constructor body runs.
	 */
	private Image home_1 = g.newImage("A_Z/c/home_c1.png", Graphics.ImageFormat.RGB565);
	private Image home_2 = g.newImage("A_Z/c/home_c2.png", Graphics.ImageFormat.RGB565);
	private Image home_3 = g.newImage("A_Z/c/home_c3.png", Graphics.ImageFormat.RGB565);
	private Image home_4 = g.newImage("A_Z/c/home_c4.png", Graphics.ImageFormat.RGB565);
	private Image home_5 = g.newImage("A_Z/c/home_c5.png", Graphics.ImageFormat.RGB565);
	private Image main_1 = g.newImage("A_Z/c/menu_c1.png", Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/c/menu_c2.png", Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/c/menu_c3.png", Graphics.ImageFormat.RGB565);
	private Image main_4 = g.newImage("A_Z/c/menu_c4.png", Graphics.ImageFormat.RGB565);
	private Image main_5 = g.newImage("A_Z/c/menu_c5.png", Graphics.ImageFormat.RGB565);
	private Image main_6 = g.newImage("A_Z/c/menu_c6.png", Graphics.ImageFormat.RGB565);
	private Image main_7 = g.newImage("A_Z/c/menu_c7.png", Graphics.ImageFormat.RGB565);
	private Image main_8 = g.newImage("A_Z/c/menu_c8.png", Graphics.ImageFormat.RGB565);
	private Image main_9 = g.newImage("A_Z/c/menu_c9.png", Graphics.ImageFormat.RGB565);
	private Image main_10 = g.newImage("A_Z/c/menu_c10.png", Graphics.ImageFormat.RGB565);
	private Image main_11 = g.newImage("A_Z/c/menu_c11.png", Graphics.ImageFormat.RGB565);
	private Image main_12 = g.newImage("A_Z/c/menu_c12.png", Graphics.ImageFormat.RGB565);
	private Image main_13 = g.newImage("A_Z/c/menu_c13.png", Graphics.ImageFormat.RGB565);
	private Image main_14 = g.newImage("A_Z/c/menu_c14.png", Graphics.ImageFormat.RGB565);
	private Image main_15 = g.newImage("A_Z/c/menu_c15.png", Graphics.ImageFormat.RGB565);
	private Image main_16 = g.newImage("A_Z/c/menu_c16.png", Graphics.ImageFormat.RGB565);
	private Image main_17 = g.newImage("A_Z/c/menu_c17.png", Graphics.ImageFormat.RGB565);
	private Image main_18 = g.newImage("A_Z/c/menu_c18.png", Graphics.ImageFormat.RGB565);
	private Image main_19 = g.newImage("A_Z/c/menu_c19.png", Graphics.ImageFormat.RGB565);
	private Image main_20 = g.newImage("A_Z/c/menu_c20.png", Graphics.ImageFormat.RGB565);
	private Image main_21 = g.newImage("A_Z/c/menu_c21.png", Graphics.ImageFormat.RGB565);

	Paint paint, paint2, paint3;
	/**
	 * 0 means no detail image; 1 to 21 selects main_1 to main_21 in paint. It is only set to a
	 * nonzero value together with h_main = 0.
	 */
	int main = 0;
	/**
	 * 1 to 5 selects the home page shown; 0 means a detail image fills the screen instead.
	 */
	int h_main = 1;

	public ScreenC(Game game) {
		super(game);
		AndroidGame.showAds2(false);
		// Initial setup...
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
		// The state checks below are separate ifs, not else-ifs. The touch that moves Ready to
		// Running is therefore also tested against the menu buttons in the same frame.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		if (state == GameState.Ready)
			updateReady(touchEvents);
		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == GameState.Paused)
			updatePaused(touchEvents);
		if (state == GameState.GameOver)
			updateGameOver(touchEvents);
	}

	private synchronized void updateReady(List<Input.TouchEvent> touchEvents) {
		if (touchEvents.size() > 0) {
			state = GameState.Running;
		}
	}

	private synchronized void updateRunning(List<Input.TouchEvent> touchEvents,
			float deltaTime) {
		// Handles at most one button per frame: each match returns at once, which skips the
		// remaining events and bg1.update(). For example, on page 1 a tap at (100, 200) passes the
		// second row test (200 > 150 and 200 < 229), so main becomes 2. A tap at y = 149 or y =
		// 150 falls between rows and hits none.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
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
				// The 150x150 box at the lower right moves forward one page. Page 5 has no forward
				// box, and page 1 has no back box.
				if (inBounds(event, 280, 470, 150, 150) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					h_main = 2;
					return;
				}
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
				// The lower-left box moves back one page. main is left at 0 because it is only
				// nonzero while h_main is 0.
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
				if (inBounds(event, 50, 150, 300, 80) && h_main == 4) {
					Assets.clicksound.play(0.85f);
					main = 17;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 230, 300, 80) && h_main == 4) {
					Assets.clicksound.play(0.85f);
					main = 18;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 310, 300, 80) && h_main == 4) {
					Assets.clicksound.play(0.85f);
					main = 19;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 390, 300, 80) && h_main == 4) {
					Assets.clicksound.play(0.85f);
					main = 20;
					h_main = 0;
					return;
				}
				if (inBounds(event, 280, 470, 150, 150) && h_main == 4) {
					Assets.clicksound.play(0.85f);
					h_main = 5;
					return;
				}
				if (inBounds(event, 30, 470, 150, 150) && h_main == 4) {
					Assets.clicksound.play(0.85f);
					h_main = 3;
					return;
				}
				// Page 5 has only one row, so main 21 is the last detail image.
				if (inBounds(event, 50, 70, 300, 80) && h_main == 5) {
					Assets.clicksound.play(0.85f);
					main = 21;
					h_main = 0;
					return;
				}
				if (inBounds(event, 30, 470, 150, 150) && h_main == 5) {
					Assets.clicksound.play(0.85f);
					h_main = 4;
					return;
				}
				// The full-screen box always returns to page 1, whatever page the detail image was
				// opened from.
				if (inBounds(event, 0, 0, 480, 800) && h_main == 0) {
					Assets.clicksound.play(0.85f);
					main = 0;
					h_main = 1;
					return;
				}
			}
		}
		// Reached only when no touch-down matched a button this frame.
		bg1.update();

	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// Strict comparisons plus the -1 shrink the box by one pixel on each side. With x = 50 and
		// width = 300, only event.x from 51 to 348 passes.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * Does nothing, so touches are ignored while paused.
	 */
	private synchronized void updatePaused(List<Input.TouchEvent> touchEvents) {
	}

	private synchronized void updateGameOver(List<Input.TouchEvent> touchEvents) {
		int len = touchEvents.size();
		// seconds goes up by at most one per call, and only once at least seconds * 1000 ms have
		// passed since start, up to a cap of 8. From 0 it goes to 1 at once, then needs 1000 ms to
		// reach 2, and so on until 7000 ms to reach 8. Taps are therefore accepted no sooner than
		// 7000 ms after start, and after at least eight calls.
		if (System.currentTimeMillis() - start >= seconds * 1000
				&& seconds < 8) {
			seconds++;
		}
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN && seconds == 8) {
				if (inBounds(event, 0, 0, 480, 800)) {
					// Drops this screen's references before the new menu screen is created.
					nullify();
					game.setScreen(new MainMenuScreen(game));
					break;
				}
			}
		}

	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		// Each image is drawn by its own if. A value of h_main or main outside its range draws
		// nothing for that layer. Because main is 0 whenever h_main is nonzero, normally only one
		// full-screen image is drawn.
		if (h_main == 1) {
			g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
		}
		if (h_main == 2) {
			g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());
		}
		if (h_main == 3) {
			g.drawImage(home_3, bg1.getBgX(), bg1.getBgY());
		}
		if (h_main == 4) {
			g.drawImage(home_4, bg1.getBgX(), bg1.getBgY());
		}
		if (h_main == 5) {
			g.drawImage(home_5, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 1) {
			g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 2) {
			g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 3) {
			g.drawImage(main_3, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 4) {
			g.drawImage(main_4, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 5) {
			g.drawImage(main_5, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 6) {
			g.drawImage(main_6, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 7) {
			g.drawImage(main_7, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 8) {
			g.drawImage(main_8, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 9) {
			g.drawImage(main_9, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 10) {
			g.drawImage(main_10, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 11) {
			g.drawImage(main_11, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 12) {
			g.drawImage(main_12, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 13) {
			g.drawImage(main_13, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 14) {
			g.drawImage(main_14, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 15) {
			g.drawImage(main_15, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 16) {
			g.drawImage(main_16, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 17) {
			g.drawImage(main_17, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 18) {
			g.drawImage(main_18, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 19) {
			g.drawImage(main_19, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 20) {
			g.drawImage(main_20, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 21) {
			g.drawImage(main_21, bg1.getBgX(), bg1.getBgY());
		}
		// The per-state UI hooks draw after the images, so anything they paint appears on top.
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

	}

	/**
	 * Resets the page to home 1 and clears the references to bg1, one Paint and every image so
	 * they can be collected. System.gc() only requests a collection. After this call, paint and
	 * update must not run again on this instance, since bg1 and the images are null.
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
		home_5 = null;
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
		main_17 = null;
		main_18 = null;
		main_19 = null;
		main_20 = null;
		main_21 = null;
		// Because bg1 is static, clearing it also makes getBg1 return null until another ScreenC
		// is built.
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

	@Override
	public void backButton() {
		if (h_main == 0) {
			main = 0;
			h_main = 1;
		} else {
			game.setScreen(new MainMenuScreen(game));
			nullify();
		}

	}

	private void goToMenu() {
		game.setScreen(new MainMenuScreen(game));

	}

	/**
	 * Returns the shared static background, which is null after any instance has called nullify.
	 */
	public static Background getBg1() {
		return bg1;
	}

}
