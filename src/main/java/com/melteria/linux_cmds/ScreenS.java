/*
 * Runs a paged picture browser: five home pages, indexed by h_main, offer buttons that open one of
 * 24 full-screen detail images, indexed by main. update passes each frame's touches to a handler
 * for the current GameState, and only the Running handler changes pages. paint then draws the home
 * image for h_main and the detail image for main at bg1's position. While a detail page is open,
 * h_main stays 0, and a tap or the back button returns to home page 1. Leaving for MainMenuScreen
 * clears every image reference through nullify.
 */
package com.melteria.linux_cmds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.melteria.framework.Game;
import com.melteria.framework.Graphics;
import com.melteria.framework.Image;
import com.melteria.framework.Input.TouchEvent;
import com.melteria.framework.Screen;
import com.melteria.framework.implementation.AndroidGame;

import java.util.List;

/**
 * A home page and a detail page are never shown together, because every handler that sets main to
 * a page number also sets h_main to 0, and the reverse.
 */
public class ScreenS extends Screen {
	/**
	 * Ready waits for the first touch, and pause and resume move only between Running and Paused.
	 */
	enum GameState {
		Ready, Running, Paused, GameOver
	}

	/**
	 * Static, so the count in updateGameOver keeps its value across ScreenS instances rather than
	 * restarting with each new screen.
	 */
	static int seconds = 0;
	GameState state = GameState.Ready;
	/**
	 * Set once at construction; updateGameOver measures elapsed milliseconds from here.
	 */
	long start = System.currentTimeMillis();

	long beginBlack = System.currentTimeMillis();
	int secondsBlack = 0;
	int miliBlack = 9999;
	int miliBlack2 = 9999;

	/**
	 * Field initializers run after super(game) returns, so game is already set here and every
	 * image below can load through g when the screen is built.
	 */
	Graphics g = game.getGraphics();

	/**
	 * Home page images, picked by h_main 1 to 5; RGB565 stores 16 bits per pixel with no alpha
	 * channel.
	 */
	private Image home_1 = g.newImage("A_Z/s/home_s1.png",
			Graphics.ImageFormat.RGB565);
	private Image home_2 = g.newImage("A_Z/s/home_s2.png",
			Graphics.ImageFormat.RGB565);
	private Image home_3 = g.newImage("A_Z/s/home_s3.png",
			Graphics.ImageFormat.RGB565);
	private Image home_4 = g.newImage("A_Z/s/home_s4.png",
			Graphics.ImageFormat.RGB565);
	private Image home_5 = g.newImage("A_Z/s/home_s5.png",
			Graphics.ImageFormat.RGB565);

	/**
	 * Detail images, picked by main 1 to 24; page p, row r opens number (p - 1) * 5 + r.
	 */
	private Image main_1 = g.newImage("A_Z/s/main_s1.png",
			Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/s/main_s2.png",
			Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/s/main_s3.png",
			Graphics.ImageFormat.RGB565);
	private Image main_4 = g.newImage("A_Z/s/main_s4.png",
			Graphics.ImageFormat.RGB565);
	private Image main_5 = g.newImage("A_Z/s/main_s5.png",
			Graphics.ImageFormat.RGB565);
	private Image main_6 = g.newImage("A_Z/s/main_s6.png",
			Graphics.ImageFormat.RGB565);
	private Image main_7 = g.newImage("A_Z/s/main_s7.png",
			Graphics.ImageFormat.RGB565);
	private Image main_8 = g.newImage("A_Z/s/main_s8.png",
			Graphics.ImageFormat.RGB565);
	private Image main_9 = g.newImage("A_Z/s/main_s9.png",
			Graphics.ImageFormat.RGB565);
	private Image main_10 = g.newImage("A_Z/s/main_s10.png",
			Graphics.ImageFormat.RGB565);
	private Image main_11 = g.newImage("A_Z/s/main_s11.png",
			Graphics.ImageFormat.RGB565);
	private Image main_12 = g.newImage("A_Z/s/main_s12.png",
			Graphics.ImageFormat.RGB565);
	private Image main_13 = g.newImage("A_Z/s/main_s13.png",
			Graphics.ImageFormat.RGB565);
	private Image main_14 = g.newImage("A_Z/s/main_s14.png",
			Graphics.ImageFormat.RGB565);
	private Image main_15 = g.newImage("A_Z/s/main_s15.png",
			Graphics.ImageFormat.RGB565);

	private Image main_16 = g.newImage("A_Z/s/main_s16.png",
			Graphics.ImageFormat.RGB565);
	private Image main_17 = g.newImage("A_Z/s/main_s17.png",
			Graphics.ImageFormat.RGB565);
	private Image main_18 = g.newImage("A_Z/s/main_s18.png",
			Graphics.ImageFormat.RGB565);
	private Image main_19 = g.newImage("A_Z/s/main_s19.png",
			Graphics.ImageFormat.RGB565);
	private Image main_20 = g.newImage("A_Z/s/main_s20.png",
			Graphics.ImageFormat.RGB565);
	private Image main_21 = g.newImage("A_Z/s/main_s21.png",
			Graphics.ImageFormat.RGB565);
	private Image main_22 = g.newImage("A_Z/s/main_s22.png",
			Graphics.ImageFormat.RGB565);
	private Image main_23 = g.newImage("A_Z/s/main_s23.png",
			Graphics.ImageFormat.RGB565);
	private Image main_24 = g.newImage("A_Z/s/main_s24.png",
			Graphics.ImageFormat.RGB565);

	/**
	 * Colour, size and typeface are set in the constructor.
	 */
	Paint paint, paint2, paint3;
	/**
	 * Static, so building a new ScreenS replaces the Background that getBg1 returns, and nullify
	 * sets it to null for every caller.
	 */
	private static Background bg1;
	public static Context context;
	// Selected detail page (0 = none)
	int main = 0;
	// Current home page (1-5); 0 while a detail page is shown
	int h_main = 1;

	/**
	 * All images are already loaded by the field initializers when this body runs; here the
	 * Background is created at (0, 0) and the three text paints are set up.
	 */
	public ScreenS(Game game) {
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

	/**
	 * The checks are separate ifs, not else-ifs, so a handler that changes state lets the next one
	 * run in the same frame: the first touch moves Ready to Running, and updateRunning then
	 * hit-tests that same touch.
	 */
	public synchronized void update(float deltaTime) {

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		if (state == GameState.Ready) {

			updateReady(touchEvents);
		}
		if (state == GameState.Running) {
			updateRunning(touchEvents, deltaTime);
		}
		if (state == GameState.Paused) {
			updatePaused(touchEvents);
		}
		if (state == GameState.GameOver) {
			updateGameOver(touchEvents);
		}
	}

	private synchronized void updateReady(List<TouchEvent> touchEvents) {
		// Any event type counts, not only touch-down.
		if (touchEvents.size() > 0) {
			state = GameState.Running;
		}
	}

	/**
	 * Each touch-down is tested against the current page's buttons: rows at x 50 to 350 with tops
	 * at y 70, 150, 230, 310 and 390, each 80 high, a next button at (280, 470) and a previous
	 * button at (30, 470), each 150 square. The first match returns at once, so later events in
	 * the list are dropped and bg1.update is skipped for that frame.
	 */
	private synchronized void updateRunning(List<TouchEvent> touchEvents,
			float deltaTime) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// 0: touch down
			if (event.type == TouchEvent.TOUCH_DOWN) {
				// Example: a tap at (100, 200) on page 1 falls in the second row, not the first,
				// whose range ends at y 149, so main becomes 2.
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
				// Page 1 has a next button but no previous button.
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
				// Previous goes back one page; each page only moves to its neighbours.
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
				// Page 5 lists only four rows and has no next button, so a tap at y 390 to 470
				// here matches nothing.
				if (inBounds(event, 50, 70, 300, 80) && h_main == 5) {
					Assets.clicksound.play(0.85f);
					main = 21;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 150, 300, 80) && h_main == 5) {
					Assets.clicksound.play(0.85f);
					main = 22;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 230, 300, 80) && h_main == 5) {
					Assets.clicksound.play(0.85f);
					main = 23;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 310, 300, 80) && h_main == 5) {
					Assets.clicksound.play(0.85f);
					main = 24;
					h_main = 0;
					return;
				}
				if (inBounds(event, 30, 470, 150, 150) && h_main == 5) {
					Assets.clicksound.play(0.85f);
					h_main = 4;
					return;
				}
				// Any tap on a detail page returns to page 1, not to the page it was opened from:
				// closing main 12 (page 3) lands on page 1.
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

	/**
	 * Both edges are strict and the far edge is reduced by one: for x 50 and width 300, event.x
	 * must be above 50 and below 349. A full-screen check at (0, 0) therefore misses touches on
	 * row or column 0.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	private synchronized void updatePaused(List<TouchEvent> touchEvents) {
	}

	/**
	 * seconds rises by at most one per call, when elapsed time reaches seconds * 1000 ms: 0 to 1
	 * at once, then 1 to 2 at 1000 ms, and so on, so it reaches the cap of 8 after 7000 ms. Until
	 * then, touches are ignored.
	 */
	private synchronized void updateGameOver(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		long current = System.currentTimeMillis();
		if (current - start >= seconds * 1000 && seconds < 8) {
			seconds++;
		}
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				if (seconds == 8) {
					if (inBounds(event, 0, 0, 480, 800)) {
						// Clears this screen's references before switching to the menu; break
						// stops handling the remaining events.
						nullify();
						game.setScreen(new MainMenuScreen(game));
						break;
					}
				}
			}

		}
	}

	/**
	 * Draws the home image first and the detail image after it. Because h_main is 0 whenever main
	 * is set, only one image covers the screen.
	 */
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();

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
		if (main == 22) {
			g.drawImage(main_22, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 23) {
			g.drawImage(main_23, bg1.getBgX(), bg1.getBgY());
		}
		if (main == 24) {
			g.drawImage(main_24, bg1.getBgX(), bg1.getBgY());
		}

		// The state overlay is drawn after the page images so it sits on top of them.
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
	 * Drops the image, paint and background references so their memory can be reclaimed. It also
	 * resets the page state to home page 1 and asks the runtime for a collection with System.gc().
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
		main_22 = null;
		main_23 = null;
		main_24 = null;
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
	 * Only Running can be paused, so pause during Ready leaves the state at Ready.
	 */
	public void pause() {
		if (state == GameState.Running)
			state = GameState.Paused;

	}

	/**
	 * Resumes only from Paused, the single state that pause produces.
	 */
	public void resume() {
		if (state == GameState.Paused)
			state = GameState.Running;
	}

	public void dispose() {
	}

	/**
	 * On a detail page, back returns to home page 1 like a tap does. On any home page it opens
	 * MainMenuScreen first and then clears this screen's references.
	 */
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
	 * Returns the shared static Background, or null after nullify has run.
	 */
	public static Background getBg1() {
		return bg1;
	}
}
