/*
 * Runs a two-page menu of full-screen images. Touches on a home page pick one of six detail
 * images, and a touch on a detail image returns to the first home page. Two fields hold the view:
 * h_main is 1 or 2 for the home page shown, or 0 while a detail is open, and main is 1 to 6 for
 * that detail, or 0. paint draws from those fields, and nullify releases the images before the
 * screen leaves for MainMenuScreen.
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

public class ScreenA extends Screen {
	enum GameState {
		Ready, Running, Paused, GameOver
	}

	GameState state = GameState.Ready;

	long start = System.currentTimeMillis();
	long beginBlack = System.currentTimeMillis();

	int secondsBlack = 0;
	int miliBlack = 9999;
	int miliBlack2 = 9999;

	/**
	 * Static, so the count toward the GameOver touch gate carries over between ScreenA instances.
	 */
	static int seconds = 0;

	// Variable Setup
	Graphics g = game.getGraphics();

	/**
	 * Field initializers run after super(game) returns, so g and these images come from the Game
	 * passed to the constructor and load as soon as the screen is built.
	 */
	private Image home_1 = g.newImage("A_Z/a/home_a1.png",
			Graphics.ImageFormat.RGB565);
	private Image home_2 = g.newImage("A_Z/a/home_a2.png",
			Graphics.ImageFormat.RGB565);
	private Image main_1 = g.newImage("A_Z/a/menu_a1.png",
			Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/a/menu_a2.png",
			Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/a/menu_a3.png",
			Graphics.ImageFormat.RGB565);
	private Image main_4 = g.newImage("A_Z/a/menu_a4.png",
			Graphics.ImageFormat.RGB565);
	private Image main_5 = g.newImage("A_Z/a/menu_a5.png",
			Graphics.ImageFormat.RGB565);
	private Image main_6 = g.newImage("A_Z/a/menu_a6.png",
			Graphics.ImageFormat.RGB565);

	/**
	 * Static and replaced by each new ScreenA; getBg1 returns it, and after nullify it is null.
	 */
	private static Background bg1;

	int main = 0;
	int h_main = 1;

	public static Context context;

	Paint paint;
	Paint paint2;
	Paint paint3;

	public ScreenA(Game game) {
		super(game);

		AndroidGame.showAds2(false);

		// Initialize game objects here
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
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		if (state == GameState.Ready)
			updateReady(touchEvents);
		// These are separate ifs, so when updateReady switches to Running, the same events go on
		// to updateRunning in the same call and the first tap is hit-tested too.
		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == GameState.Paused)
			updatePaused(touchEvents);
		if (state == GameState.GameOver)
			updateGameOver(touchEvents);

	}

	// ---Screens---
	private synchronized void updateReady(List<Input.TouchEvent> touchEvents) {
		if (touchEvents.size() > 0) {
			state = GameState.Running;
		}
	}

	private synchronized void updateRunning(List<Input.TouchEvent> touchEvents,
			float deltaTime) {

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// touch pressed
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				// Page 1 rows are 300 by 80 boxes stacked every 80 pixels from y = 70 and give
				// main 1 to 5. Because inBounds has strict edges, a touch at y = 149 or 150 lies
				// between two rows and does nothing.
				if (inBounds(event, 50, 70, 300, 80) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 1;
					h_main = 0;
					// Returning after the first hit handles one action per call: later events in
					// the list are not examined and bg1.update is skipped for that frame.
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
				if (inBounds(event, 280, 470, 150, 150) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					h_main = 2;
					return;
				}

				// Page 2 reuses the first row's box, so the same spot gives main 1 on page 1 and
				// main 6 on page 2; the h_main test keeps the two apart.
				if (inBounds(event, 50, 70, 300, 80) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 6;
					h_main = 0;
					return;
				}
				if (inBounds(event, 30, 470, 150, 150) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					h_main = 1;
					return;
				}

				// The box covers the whole 480 by 800 screen except its one-pixel edges, so almost
				// any touch on a detail image returns to page 1.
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

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	private synchronized void updatePaused(List<Input.TouchEvent> touchEvents) {
	}

	private synchronized void updateGameOver(List<Input.TouchEvent> touchEvents) {
		int len = touchEvents.size();

		// Each call adds at most one once the elapsed time reaches seconds * 1000, so with
		// frequent calls from 0 the gate at 8 opens about 7000 ms after construction.
		if (System.currentTimeMillis() - start >= seconds * 1000
				&& seconds < 8) {
			seconds++;
		}


		
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				if (seconds == 8 && inBounds(event, 0, 0, 480, 800)) {
					nullify();
					game.setScreen(new MainMenuScreen(game));
					break;
				}
			}
		}


	}

	// ---------------

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();

		// The branches above keep main at 0 whenever h_main is non-zero, and h_main at 0 whenever
		// main is non-zero, so at most one of these images is drawn per frame.
		if (h_main == 1) {
			g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
		}

		if (h_main == 2) {
			g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());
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
	 * Resets the view fields to page 1 and clears the shared bg1 along with the image and paint
	 * references; System.gc only asks the runtime to collect.
	 */
	private void nullify() {

		paint = null;
		bg1 = null;
		main = 0;
		h_main = 1;
		// Bitmap images
		home_1 = null;
		home_2 = null;
		main_1 = null;
		main_2 = null;
		main_3 = null;
		main_4 = null;
		main_5 = null;
		main_6 = null;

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

		// Only Running moves to Paused and resume only reverses that, so a Ready screen stays
		// Ready across a pause.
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
		// On a detail image, back returns to page 1 and stays on this screen; on either home page
		// it leaves for MainMenuScreen and then releases the images.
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

	public static Background getBg1() {
		return bg1;
	}

}
