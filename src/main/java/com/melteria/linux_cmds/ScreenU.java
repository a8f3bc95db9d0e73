/*
 * Runs a picture browser on the framework's Screen loop. update reads the frame's touch events and
 * dispatches them by GameState, and paint draws whatever two shared ints select. h_main picks one
 * of four index pages (1 to 4), or 0 while a detail view is open; main picks one of eighteen
 * detail images (1 to 18), or 0 for none. Taps on an index page either open a detail image or move
 * to a neighbouring page, and any tap on a detail view returns to index page 1.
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

public class ScreenU extends Screen {
	public static Context context;
	enum GameState {
		Ready, Running, Paused, GameOver
	}

	GameState state = GameState.Ready;
	/**
	 * Static, so each new ScreenU replaces the background shared through getBg1, and nullify on
	 * any instance clears it for all of them.
	 */
	private static Background bg1;
	long start = System.currentTimeMillis();
	long beginBlack = System.currentTimeMillis();
	int secondsBlack = 0;
	int miliBlack = 9999;
	int miliBlack2 = 9999;
	/**
	 * Instance field initialisers run after super(game) returns, so game is already set here. All
	 * twenty-two images below are loaded at construction, before the constructor body runs.
	 */
	Graphics g = game.getGraphics();
	private Image home_1 = g.newImage("A_Z/u/home_u1.png", Graphics.ImageFormat.RGB565);
	private Image home_2 = g.newImage("A_Z/u/home_u2.png", Graphics.ImageFormat.RGB565);
	private Image home_3 = g.newImage("A_Z/u/home_u3.png", Graphics.ImageFormat.RGB565);
	private Image home_4 = g.newImage("A_Z/u/home_u4.png", Graphics.ImageFormat.RGB565);
	
	private Image main_1 = g.newImage("A_Z/u/main_u1.png", Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/u/main_u2.png", Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/u/main_u3.png", Graphics.ImageFormat.RGB565);
	private Image main_4 = g.newImage("A_Z/u/main_u4.png", Graphics.ImageFormat.RGB565);
	private Image main_5 = g.newImage("A_Z/u/main_u5.png", Graphics.ImageFormat.RGB565);
	private Image main_6 = g.newImage("A_Z/u/main_u6.png", Graphics.ImageFormat.RGB565);
	private Image main_7 = g.newImage("A_Z/u/main_u7.png", Graphics.ImageFormat.RGB565);
	private Image main_8 = g.newImage("A_Z/u/main_u8.png", Graphics.ImageFormat.RGB565);
	private Image main_9 = g.newImage("A_Z/u/main_u9.png", Graphics.ImageFormat.RGB565);
	private Image main_10 = g.newImage("A_Z/u/main_u10.png", Graphics.ImageFormat.RGB565);
	private Image main_11 = g.newImage("A_Z/u/main_u11.png", Graphics.ImageFormat.RGB565);
	private Image main_12 = g.newImage("A_Z/u/main_u12.png", Graphics.ImageFormat.RGB565);
	private Image main_13 = g.newImage("A_Z/u/main_u13.png", Graphics.ImageFormat.RGB565);
	private Image main_14 = g.newImage("A_Z/u/main_u14.png", Graphics.ImageFormat.RGB565);
	private Image main_15 = g.newImage("A_Z/u/main_u15.png", Graphics.ImageFormat.RGB565);
	private Image main_16 = g.newImage("A_Z/u/main_u16.png", Graphics.ImageFormat.RGB565);
	private Image main_17 = g.newImage("A_Z/u/main_u17.png", Graphics.ImageFormat.RGB565);
	private Image main_18 = g.newImage("A_Z/u/main_u18.png", Graphics.ImageFormat.RGB565);

	
	/**
	 * Detail image drawn by paint, 1 to 18 or 0; it is set nonzero only together with h_main = 0.
	 */
	int main = 0;
	/**
	 * Index page drawn by paint, 1 to 4, or 0 while a detail image is open.
	 */
	int h_main = 1;


	/**
	 * Static, so the count kept by updateGameOver is shared by every ScreenU, and nullify does not
	 * reset it.
	 */
	static int seconds = 0;

	Paint paint, paint2, paint3;

	public ScreenU(Game game) {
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

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		// These are separate ifs, not else-ifs. When updateReady switches to Running, the same
		// touch list goes straight on to updateRunning in this call, so the tap that starts the
		// screen can also press a button.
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
		// This screen starts in the "Ready" state.
		// When the user touches the screen, the state
		// becomes GameState.Running and updateRunning() is called.

		if (touchEvents.size() > 0) {
			state = GameState.Running;
		}
	}

	private synchronized void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {

		// 1. All touch input is handled here:
		int len = touchEvents.size();
		// Each matching branch below returns at once. Only the first touch-down that hits
		// something is acted on, the rest of the list is dropped, and bg1.update is skipped for
		// that frame.
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				// Rows are 300 by 80 at x 50, with y at 70, 150, 230, 310 and 390. Row n on page p
				// opens detail (p - 1) * 5 + n; for example, row 3 on page 2 gives 8, and page 4
				// has only rows 1 to 3, giving 16 to 18.
				if (inBounds(event, 50, 70, 300, 80)&& h_main == 1) {
					Assets.clicksound.play(0.85f);
                	main = 1;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 150, 300, 80)&& h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 2;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 230, 300, 80)&& h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 3;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 310, 300, 80)&& h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 4;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 390, 300, 80)&& h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 5;
					h_main = 0;
					return;
				}

				// The next button is the 150 square at x 280, y 470. The return matters: the
				// h_main == 2 and h_main == 3 checks use the same square, so without it one tap
				// would run on to page 4.
				if (inBounds(event, 280, 470, 150, 150) && h_main == 1) {
					Assets.clicksound.play(0.85f);
	            	h_main = 2;
					return;
				}
				
				if (inBounds(event, 50, 70, 300, 80)&& h_main == 2) {
					Assets.clicksound.play(0.85f);
                	main = 6;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 150, 300, 80)&& h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 7;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 230, 300, 80)&& h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 8;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 310, 300, 80)&& h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 9;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 390, 300, 80)&& h_main == 2) {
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
				
				// The previous button is the 150 square at x 30, y 470. Page 1 has no previous
				// button, and page 4 has no next button.
				if (inBounds(event, 30, 470, 150, 150) && h_main == 2) {
					Assets.clicksound.play(0.85f);
	            	h_main = 1;
					return;
				}
				
				if (inBounds(event, 50, 70, 300, 80)&& h_main == 3) {
					Assets.clicksound.play(0.85f);
                	main = 11;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 150, 300, 80)&& h_main == 3) {
					Assets.clicksound.play(0.85f);
					main = 12;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 230, 300, 80)&& h_main == 3) {
					Assets.clicksound.play(0.85f);
					main = 13;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 310, 300, 80)&& h_main == 3) {
					Assets.clicksound.play(0.85f);
					main = 14;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 390, 300, 80)&& h_main == 3) {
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
				
				if (inBounds(event, 50, 70, 300, 80)&& h_main == 4) {
					Assets.clicksound.play(0.85f);
                	main = 16;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 150, 300, 80)&& h_main == 4) {
					Assets.clicksound.play(0.85f);
					main = 17;
					h_main = 0;
					return;
				}
				if (inBounds(event, 50, 230, 300, 80)&& h_main == 4) {
					Assets.clicksound.play(0.85f);
					main = 18;
					h_main = 0;
					return;
				}
				
				if (inBounds(event, 30, 470, 150, 150) && h_main == 4) {
					Assets.clicksound.play(0.85f);
	            	h_main = 3;
					return;
				}
				
				// Checked last. Because every branch above returns, a tap that just opened a
				// detail image cannot fall through to here and close it in the same frame. Closing
				// always lands on page 1, not on the page the image was opened from.
				if (inBounds(event, 0, 0, 480,800) && h_main == 0) {
					Assets.clicksound.play(0.85f);
	            	main = 0;
					h_main = 1;
					return;
				}
			}

		}

		// 2. Update the background
		bg1.update();

	}

	/**
	 * Both edges are exclusive. For x 50 and width 300, event.x must be between 51 and 348, so 349
	 * and 350 miss even though they lie within the width.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,int height) {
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


		// seconds rises by at most one per call, once the time since construction reaches seconds
		// × 1000 ms, and stops at 8. Starting from 0, the last step from 7 to 8 needs at least
		// 7000 ms and eight calls.
		if (System.currentTimeMillis() - start >= seconds * 1000	&& seconds < 8)
			seconds++;

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				// Taps do nothing until the count reaches 8. The first touch-down after that
				// clears this screen and opens MainMenuScreen.
				if (seconds == 8 && inBounds(event, 0, 0, 480, 800)) {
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

		// Both layers are drawn at the shared background's position. While h_main is 0 only the
		// detail image appears, and with main at 0 only the index page appears.
		if(h_main == 1)
			g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
		if(h_main == 2)
			g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());
		if(h_main == 3)
			g.drawImage(home_3, bg1.getBgX(), bg1.getBgY());
		if(h_main == 4)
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
		if (main == 17)
			g.drawImage(main_17, bg1.getBgX(), bg1.getBgY());
		if (main == 18)
			g.drawImage(main_18, bg1.getBgX(), bg1.getBgY());
		

		// Secondly, draw the UI above the game elements.
		if (state == GameState.Ready)
			drawReadyUI();
		if (state == GameState.Running)
			drawRunningUI();
		if (state == GameState.Paused)
			drawPausedUI();
		if (state == GameState.GameOver){
			drawGameOverUI();
		}

	}

	public void animate() {

	}

	/**
	 * Drops the image and background references and resets navigation to page 1, then asks the
	 * runtime to collect with System.gc. Because bg1 is static, getBg1 returns null afterwards
	 * until another ScreenU is built.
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
		main_17 = null;
		main_18 = null;
		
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

	@Override
	public void pause() {
		// updatePaused handles no input, so touches are ignored until resume restores Running.
		// Ready and GameOver are left as they are.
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
		// From a detail view, back returns to index page 1. From any index page, it opens
		// MainMenuScreen and then clears this screen.
		if(h_main == 0){
    		main = 0;
    		h_main = 1;  
    	}
    	else{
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
