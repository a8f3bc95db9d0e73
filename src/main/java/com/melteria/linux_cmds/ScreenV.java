/*
 * Shows one index page with four rows, each opening one of four detail images, on the same Screen
 * loop and touch dispatch as the lettered sibling screens. A tap anywhere on a detail view, or the
 * back button, returns to the index page. Back pressed on the index page opens MainMenuScreen and
 * releases the images through nullify.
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

public class ScreenV extends Screen {
	public static Context context;
	enum GameState {
		Ready, Running, Paused, GameOver
	}

	GameState state = GameState.Ready;
	/**
	 * Static, so a new ScreenV replaces the background that getBg1 hands out, and nullify leaves
	 * it null for every caller.
	 */
	private static Background bg1;
	long start = System.currentTimeMillis();
	long beginBlack = System.currentTimeMillis();
	int secondsBlack = 0;
	int miliBlack = 9999;
	int miliBlack2 = 9999;
	/**
	 * game is set by the time field initialisers run, because they follow the super(game) call.
	 * All five images load at construction.
	 */
	Graphics g = game.getGraphics();
	private Image home_1 = g.newImage("A_Z/v/home_v1.png", Graphics.ImageFormat.RGB565);
	private Image main_1 = g.newImage("A_Z/v/main_v1.png", Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/v/main_v2.png", Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/v/main_v3.png", Graphics.ImageFormat.RGB565);
	private Image main_4 = g.newImage("A_Z/v/main_v4.png", Graphics.ImageFormat.RGB565);
	
	int main = 0;
	/**
	 * 1 shows the index page; 0 means detail image main (1 to 4) is open instead.
	 */
	int h_main = 1;


	static int seconds = 0;

	Paint paint, paint2, paint3;

	public ScreenV(Game game) {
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

		if (state == GameState.Ready)
			updateReady(touchEvents);
		// The Ready-to-Running switch happens within one update call, so the first tap is also
		// checked against the buttons.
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
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				// Row n opens detail n. The rows start at y 70, 150, 230 and 310, each 80 high;
				// inBounds accepts y 71 to 148 for the first row.
				if (inBounds(event, 50, 70, 300, 80)&& h_main == 1) {
					Assets.clicksound.play(0.85f);
                	main = 1;
					h_main = 0;
					// Returning stops the full-screen check below from seeing h_main == 0 and
					// closing the image on this same tap. It also skips the remaining events and
					// bg1.update for this frame.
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
	 * Strict comparisons on both sides. A box from x 0 with width 480 accepts event.x from 1 to
	 * 478 only.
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


		// Counts up to 8, one step per call, once seconds × 1000 ms have passed since
		// construction. The static count is shared with other ScreenV instances.
		if (System.currentTimeMillis() - start >= seconds * 1000	&& seconds < 8)
			seconds++;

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

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();

		if(h_main == 1)
			g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());	
			
		if (main == 1)
			g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());
		if (main == 2)
			g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());
		if (main == 3)
			g.drawImage(main_3, bg1.getBgX(), bg1.getBgY());
		if (main == 4)
			g.drawImage(main_4, bg1.getBgX(), bg1.getBgY());
		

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
	 * Clears the image and background references and resets to the index page before requesting a
	 * collection.
	 */
	private void nullify() {

		paint = null;
		bg1 = null;
		
		main = 0;
		h_main = 1;

		home_1 = null;
		
		main_1 = null;
		main_2 = null;
		main_3 = null;
		main_4 = null;
		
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
		// With a detail image open, back only returns to the index page; otherwise it switches to
		// MainMenuScreen first and then clears this screen.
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
