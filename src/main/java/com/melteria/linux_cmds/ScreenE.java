/*
 * Shows a browsable set of pictures: three index pages, selected by h_main 1–3, whose touch areas
 * open one of thirteen detail pictures, selected by main 1–13. A full-screen tap or the back
 * button returns from a detail picture to the first index page. Each frame, update() routes that
 * frame's touch events by state, and paint() draws whichever picture the two counters select. The
 * screen starts in Ready, the first touch switches it to Running, and pause()/resume() move it
 * between Running and Paused. Leaving goes through goToMenu(), which installs a new
 * MainMenuScreen, together with nullify(), which drops the loaded pictures.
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

public class ScreenE extends Screen {
    enum GameState {
        Ready, Running, Paused, GameOver
    }
	// Variable Setup
	GameState state = GameState.Ready;
	/**
	 * Static, so every ScreenE instance shares it and getBg1() can return it; each constructor
	 * replaces it and nullify() sets it to null, after which getBg1() returns null.
	 */
	private static Background bg1;
	Paint paint, paint2, paint3;
	
	/**
	 * Reference time for the GameOver countdown in updateGameOver(), taken when the screen is
	 * built.
	 */
	long start = System.currentTimeMillis();
	long beginBlack = System.currentTimeMillis();
	int secondsBlack = 0;
	int miliBlack = 9999;
	int miliBlack2 = 9999;
	/**
	 * Static, so the countdown value survives from one ScreenE instance to the next; once it
	 * reaches 8 it stays there.
	 */
	static int seconds = 0;
	public static Context context;

	/**
	 * game is assigned by super(game) before these field initializers run, so all sixteen pictures
	 * are loaded while the screen is being constructed.
	 */
	Graphics g = game.getGraphics();
	private Image home_1 = g.newImage("A_Z/e/home_e1.png", Graphics.ImageFormat.RGB565);
	private Image home_2 = g.newImage("A_Z/e/home_e2.png", Graphics.ImageFormat.RGB565);
	private Image home_3 = g.newImage("A_Z/e/home_e3.png", Graphics.ImageFormat.RGB565);
	private Image main_1 = g.newImage("A_Z/e/main_e1.png", Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/e/main_e2.png", Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/e/main_e3.png", Graphics.ImageFormat.RGB565);
	private Image main_4 = g.newImage("A_Z/e/main_e4.png", Graphics.ImageFormat.RGB565);
	private Image main_5 = g.newImage("A_Z/e/main_e5.png", Graphics.ImageFormat.RGB565);
	private Image main_6 = g.newImage("A_Z/e/main_e6.png", Graphics.ImageFormat.RGB565);
	private Image main_7 = g.newImage("A_Z/e/main_e7.png", Graphics.ImageFormat.RGB565);
	private Image main_8 = g.newImage("A_Z/e/main_e8.png", Graphics.ImageFormat.RGB565);
	private Image main_9 = g.newImage("A_Z/e/main_e9.png", Graphics.ImageFormat.RGB565);
	private Image main_10 = g.newImage("A_Z/e/main_e10.png", Graphics.ImageFormat.RGB565);
	private Image main_11 = g.newImage("A_Z/e/main_e11.png", Graphics.ImageFormat.RGB565);
	private Image main_12 = g.newImage("A_Z/e/main_e12.png", Graphics.ImageFormat.RGB565);
	private Image main_13 = g.newImage("A_Z/e/main_e13.png", Graphics.ImageFormat.RGB565);
	/**
	 * main selects a detail picture and h_main selects an index page; every transition in
	 * updateRunning() and backButton() leaves exactly one of them at 0, so paint() draws one
	 * picture.
	 */
	int main = 0;
	int h_main = 1;
	
	public ScreenE(Game game) {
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
        paint3.setColor(Color.rgb(240,220,140));
        paint3.setTypeface(Typeface.DEFAULT_BOLD);
        
	}
	@Override
	public synchronized void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		// These are separate ifs rather than else-ifs, so when updateReady() switches to Running,
		// updateRunning() handles the same touch list in the same frame, and the first tap can
		// already press a button.
		if(state == GameState.Ready)
			updateReady(touchEvents);
		if(state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if(state == GameState.Paused)
			updatePaused(touchEvents);
		if(state == GameState.GameOver)
			updateGameOver(touchEvents);
	
	}
	private synchronized void updateReady(List<TouchEvent> touchEvents) {

			// Any event type counts here, not only TOUCH_DOWN.
			if(touchEvents.size() > 0) {
				state = GameState.Running;
			}
	
	}
	
	private synchronized void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_DOWN) {
				// The five rows are 80 high and start at y 70, 150, 230, 310 and 390. On page 1
				// they open pictures 1–5, on page 2 pictures 6–10, and on page 3 only the first
				// three rows exist, opening 11–13.
				if(inBounds(event, 50, 70, 300, 80) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 1;
					h_main = 0;
					// Returning right away keeps the same touch from matching a later check now
					// that h_main has changed; otherwise h_main 0 would match the full-screen test
					// below and undo the choice immediately. Any remaining events in this frame
					// are dropped.
					return;
				}
				if(inBounds(event, 50, 150, 300, 80) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 2;
					h_main = 0;
					return;
				}
				if(inBounds(event, 50, 230, 300, 80) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 3;
					h_main = 0;
					return;
				}
				if(inBounds(event, 50, 310, 300, 80) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 4;
					h_main = 0;
					return;
				}
				
				if(inBounds(event, 50, 390, 300, 80) && h_main == 1) {
					Assets.clicksound.play(0.85f);
					main = 5;
					h_main = 0;
					return;
				}
				// The next-page area is the same rectangle on pages 1 and 2, so without the return
				// one tap would jump straight from page 1 to page 3.
				if(inBounds(event, 280, 470, 150, 150) && h_main == 1) {//next page
					Assets.clicksound.play(0.85f);
					h_main = 2;
					return;
				}
				
				
				if(inBounds(event, 50, 70, 300, 80) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 6;
					h_main = 0;
					return;
				}
				if(inBounds(event, 50, 150, 300, 80) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 7;
					h_main = 0;
					return;
				}
				if(inBounds(event, 50, 230, 300, 80) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 8;
					h_main = 0;
					return;
				}
				if(inBounds(event, 50, 310, 300, 80) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 9;
					h_main = 0;
					return;
				}
				
				if(inBounds(event, 50, 390, 300, 80) && h_main == 2) {
					Assets.clicksound.play(0.85f);
					main = 10;
					h_main = 0;
					return;
				}
				if(inBounds(event, 280, 470, 150, 150) && h_main == 2) {//next page
					Assets.clicksound.play(0.85f);
					h_main = 3;
					return;
				}
				if(inBounds(event, 30, 470, 150, 150) && h_main == 2) {//previous page
					Assets.clicksound.play(0.85f);
					h_main = 1;
					return;
				}
				
				
				if(inBounds(event, 50, 70, 300, 80) && h_main == 3) {
					Assets.clicksound.play(0.85f);
					main = 11;
					h_main = 0;
					return;
				}
				if(inBounds(event, 50, 150, 300, 80) && h_main == 3) {
					Assets.clicksound.play(0.85f);
					main = 12;
					h_main = 0;
					return;
				}
				if(inBounds(event, 50, 230, 300, 80) && h_main == 3) {
					Assets.clicksound.play(0.85f);
					main = 13;
					h_main = 0;
					return;
				}
				if(inBounds(event, 30, 470, 150, 150) && h_main == 3) {//previous page
					Assets.clicksound.play(0.85f);
					h_main = 2;
					return;
				}
				
				
				
				
				// Only while a detail picture is shown; a tap anywhere restores index page 1.
				if(inBounds(event, 0, 0, 480, 800) && h_main == 0) {
					Assets.clicksound.play(0.85f);
					main = 0;
					h_main = 1;
					return;
				}
			}
			
			
		}
		// Reached only when no event matched a button, because every match returns before this
		// line.
		bg1.update();

		
	}
	/**
	 * The bounds are exclusive on both sides and trimmed by one pixel, so for x 50 and width 300
	 * only event.x from 51 to 348 counts. Adjacent rows sharing an edge, such as y 150, therefore
	 * leave a thin gap between them.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if(event.x > x && event.x < x + width - 1 && 
				   event.y > y && event.y < y + height - 1) {
				   return true;
			   } else {
				   return false;
			   }		
	}
	
	private synchronized void updatePaused(List<TouchEvent> touchEvents) {

	}
	private synchronized void updateGameOver(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		// Increments at most once per frame, each time the elapsed milliseconds reach
		// seconds*1000. It stops at 8, so taps are ignored for roughly the first seven seconds
		// after construction.
		if(System.currentTimeMillis() - start >= (seconds*1000) && seconds < 8){
			seconds++;
		}
		for(int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_DOWN) {
				if(seconds == 8){ 
					if(inBounds(event, 0, 0, 480, 800)) {
						nullify();
						goToMenu();
						return;
					}
				}
			}
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();

		
		// h_main 0 draws no index page, and main 0 draws no detail picture.
		if(h_main == 1) g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
		if(h_main == 2) g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());
		if(h_main == 3) g.drawImage(home_3, bg1.getBgX(), bg1.getBgY());
		
		if(main == 1) g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());
		if(main == 2) g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());
		if(main == 3) g.drawImage(main_3, bg1.getBgX(), bg1.getBgY());
		if(main == 4) g.drawImage(main_4, bg1.getBgX(), bg1.getBgY());
		if(main == 5) g.drawImage(main_5, bg1.getBgX(), bg1.getBgY());
		if(main == 6) g.drawImage(main_6, bg1.getBgX(), bg1.getBgY());
		if(main == 7) g.drawImage(main_7, bg1.getBgX(), bg1.getBgY());
		if(main == 8) g.drawImage(main_8, bg1.getBgX(), bg1.getBgY());
		if(main == 9) g.drawImage(main_9, bg1.getBgX(), bg1.getBgY());
		if(main == 10) g.drawImage(main_10, bg1.getBgX(), bg1.getBgY());
		if(main == 11) g.drawImage(main_11, bg1.getBgX(), bg1.getBgY());
		if(main == 12) g.drawImage(main_12, bg1.getBgX(), bg1.getBgY());
		if(main == 13) g.drawImage(main_13, bg1.getBgX(), bg1.getBgY());
		

		if(state == GameState.Ready)
			drawReadyUI();
		if(state == GameState.Running)
			drawRunningUI();
		if(state == GameState.Paused)
			drawPausedUI();
		if(state == GameState.GameOver)
			drawGameOverUI();
	
	}
	public void animate() {
		

	}
	/**
	 * Resets the counters to index page 1 and releases the pictures, the first paint and the
	 * shared background, then requests a collection. Any paint() or update() after this would find
	 * these fields null.
	 */
	private void nullify(){
		paint = null;
		bg1 = null;
		main = 0;
		h_main = 1;
		home_1 = null;
		home_2 = null;
		home_3 = null;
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
		if(state == GameState.Running)
			state = GameState.Paused;
	}
	@Override
	public void resume() {
		if(state == GameState.Paused)
			state = GameState.Running;
	}
	@Override
	public void dispose() {

	}
	@Override
	public void backButton(){
		// Inside a detail picture, back returns to index page 1. On an index page it leaves for
		// the menu; here the new screen is installed before nullify() runs, while updateGameOver()
		// calls them in the reverse order.
		if(h_main == 0){ 
			main = 0;
			h_main = 1;
		} else {
			goToMenu();
			nullify();
		}
	}
	private void goToMenu(){
		// Creates a fresh MainMenuScreen each time and hands it to the game.
		game.setScreen(new MainMenuScreen(game));
	}
	public static Background getBg1(){
		return bg1;
	}
}
