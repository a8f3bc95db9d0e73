/*
 * Shows a set of full-screen page images: four home pages list rows, and tapping a row opens one
 * of sixteen detail pages. Touches arrive through update, which in the Running state hit-tests
 * each press against fixed rectangles and changes the page. paint then draws whichever image the
 * two page fields select, at the shared background's position. The fields main and h_main work as
 * one cursor: exactly one of them is non-zero. Leaving for the main menu clears the images through
 * nullify.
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

public class ScreenF extends Screen {
	/**  f screen! 
	 */
	
	public static Context context;
	
	/**
	 * Static, so the count carries over into later instances. updateGameOver raises it by at most
	 * one per call, and stops at 8.
	 */
	static int seconds = 0;

	/**
	 * Creation time. updateGameOver compares the milliseconds elapsed since then against seconds *
	 * 1000.
	 */
	long start = System.currentTimeMillis();
	long beginBlack = System.currentTimeMillis();
	int secondsBlack = 0;
	int miliBlack = 9999;
	int miliBlack2 = 9999;
	
	enum GameState {
		Ready, Running, Paused, GameOver
	}
	
	/**
	 * Starts in Ready. The first frame with any touch event moves it to Running, and pause and
	 * resume switch only between Running and Paused.
	 */
	GameState state = GameState.Ready;
	
	Graphics g = game.getGraphics();
	
	private static Background bg1;
	/**
	 * Field initializers run after the Screen constructor returns, so all twenty page images load
	 * as soon as the screen is built.
	 */
	private Image home_1 = g.newImage("A_Z/f/home_f1.png", Graphics.ImageFormat.RGB565);
	private Image home_2 = g.newImage("A_Z/f/home_f2.png", Graphics.ImageFormat.RGB565);
	private Image home_3 = g.newImage("A_Z/f/home_f3.png", Graphics.ImageFormat.RGB565);
	private Image home_4 = g.newImage("A_Z/f/home_f4.png", Graphics.ImageFormat.RGB565);
	private Image main_1 = g.newImage("A_Z/f/main_f1.png", Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/f/main_f2.png", Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/f/main_f3.png", Graphics.ImageFormat.RGB565);
	private Image main_4 = g.newImage("A_Z/f/main_f4.png", Graphics.ImageFormat.RGB565);
	private Image main_5 = g.newImage("A_Z/f/main_f5.png", Graphics.ImageFormat.RGB565);
	private Image main_6 = g.newImage("A_Z/f/main_f6.png", Graphics.ImageFormat.RGB565);
	private Image main_7 = g.newImage("A_Z/f/main_f7.png", Graphics.ImageFormat.RGB565);
	private Image main_8 = g.newImage("A_Z/f/main_f8.png", Graphics.ImageFormat.RGB565);
	private Image main_9 = g.newImage("A_Z/f/main_f9.png", Graphics.ImageFormat.RGB565);
	private Image main_10 = g.newImage("A_Z/f/main_f10.png", Graphics.ImageFormat.RGB565);
	private Image main_11 = g.newImage("A_Z/f/main_f11.png", Graphics.ImageFormat.RGB565);
	private Image main_12 = g.newImage("A_Z/f/main_f12.png", Graphics.ImageFormat.RGB565);
	private Image main_13 = g.newImage("A_Z/f/main_f13.png", Graphics.ImageFormat.RGB565);
	private Image main_14 = g.newImage("A_Z/f/main_f14.png", Graphics.ImageFormat.RGB565);
	private Image main_15 = g.newImage("A_Z/f/main_f15.png", Graphics.ImageFormat.RGB565);
	private Image main_16 = g.newImage("A_Z/f/main_f16.png", Graphics.ImageFormat.RGB565);
	
	// Detail page shown (1-16), or 0 while a home page is shown
	int main = 0;
	// Home page shown (1-4), or 0 while a detail page is shown
	int h_main = 1;
	
	//Paint
	Paint paint, paint2, paint3;
	
	public ScreenF(Game game) {
		super(game);

		AndroidGame.showAds2(false);
		// Replaces the static background shared through getBg1. paint reads its position for every
		// image it draws.
		bg1 = new Background(0,0);
		
		// Defining a paint object
		paint =  new Paint();
		paint.setTextSize(30);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		
		paint2 =  new Paint();
		paint2.setTextSize(100);
		paint2.setTextAlign(Paint.Align.CENTER);
		paint2.setAntiAlias(true);
		paint2.setColor(Color.RED);
		paint2.setTypeface(Typeface.DEFAULT_BOLD);
		
		paint3 =  new Paint();
		paint3.setTextSize(30);
		paint3.setTextAlign(Paint.Align.CENTER);
		paint3.setAntiAlias(true);
		paint3.setColor(Color.rgb(240, 220, 140));
		paint3.setTypeface(Typeface.DEFAULT_BOLD);

	}

	/**
	 * These are separate ifs, not else-ifs. When updateReady switches to Running, the same touch
	 * list also goes through updateRunning in that frame, so the first tap can both start the
	 * screen and press a row.
	 */
	@Override
	public synchronized void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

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
		// This example starts with a "Ready" screen.
		// When the user touches the screen, the game begins.
		// state now becomes GameState.Running.
		// Now the updateRunning() method will be called!

		if (touchEvents.size() > 0){
			state = GameState.Running;
		}
	}
	
	
	/**
	 * Changes at most one page per frame. On home page N, the five rows (y = 70, 150, 230, 310,
	 * 390, each 80 tall) open detail pages 5(N-1)+1 to 5(N-1)+5; for example, row 3 on home 3
	 * opens page 13. Home 4 has only row 1, which opens page 16.
	 */
	private  synchronized void updateRunning(List<TouchEvent> touchEvents, float deltaTime) 
	{
		int len = touchEvents.size();
		
		for (int i = 0; i < len; i++) 
		{
			TouchEvent event = touchEvents.get(i);
			// Only presses count; moves and releases are skipped.
			if (event.type != TouchEvent.TOUCH_DOWN) 
				continue;
			
			// Each match returns at once. Otherwise the same event would be tested against the new
			// page's rectangles: opening a detail page sets h_main to 0, so the full-screen check
			// below would close it again immediately.
			if(inBounds(event, 50, 70, 300, 80) && h_main == 1) 
			{
				Assets.clicksound.play(0.85f);
				main = 1;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 150, 300, 80) && h_main == 1) 
			{
				Assets.clicksound.play(0.85f);
				main = 2;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 230, 300, 80)&& h_main == 1) 
			{
				Assets.clicksound.play(0.85f);
				main = 3;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 310, 300, 80)&& h_main == 1) 
			{
				Assets.clicksound.play(0.85f);
				main = 4;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 390, 300, 80)&& h_main == 1) 
			{
				Assets.clicksound.play(0.85f);
				main = 5;
				h_main = 0;
				return;
			}
			
			// The lower-right rectangle (x 281 to 428, y 471 to 618) moves forward one home page.
			// The lower-left one at x = 30 moves back one.
			if(inBounds(event, 280, 470, 150, 150)&& h_main == 1) 
			{
				Assets.clicksound.play(0.85f);
				h_main = 2;
				return;
			}
			
			if(inBounds(event, 50, 70, 300, 80) && h_main == 2) 
			{
				Assets.clicksound.play(0.85f);
				main = 6;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 150, 300, 80) && h_main == 2) 
			{
				Assets.clicksound.play(0.85f);
				main = 7;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 230, 300, 80)&& h_main == 2) 
			{
				Assets.clicksound.play(0.85f);
				main = 8;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 310, 300, 80)&& h_main == 2) 
			{
				Assets.clicksound.play(0.85f);
				main = 9;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 390, 300, 80)&& h_main == 2) 
			{
				Assets.clicksound.play(0.85f);
				main = 10;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 280, 470, 150, 150)&& h_main == 2) 
			{
				Assets.clicksound.play(0.85f);
				h_main = 3;
				return;
			}
			
			if(inBounds(event, 30, 470, 150, 150)&& h_main == 2) 
			{
				Assets.clicksound.play(0.85f);
				h_main = 1;
				return;
			}
			
			if(inBounds(event, 50, 70, 300, 80) && h_main == 3) 
			{
				Assets.clicksound.play(0.85f);
				main = 11;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 150, 300, 80) && h_main == 3) 
			{
				Assets.clicksound.play(0.85f);
				main = 12;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 230, 300, 80)&& h_main == 3) 
			{
				Assets.clicksound.play(0.85f);
				main = 13;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 310, 300, 80)&& h_main == 3) 
			{
				Assets.clicksound.play(0.85f);
				main = 14;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 50, 390, 300, 80)&& h_main == 3) 
			{
				Assets.clicksound.play(0.85f);
				main = 15;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 280, 470, 150, 150)&& h_main == 3) 
			{
				Assets.clicksound.play(0.85f);
				h_main = 4;
				return;
			}
			
			if(inBounds(event, 30, 470, 150, 150)&& h_main == 3) 
			{
				Assets.clicksound.play(0.85f);
				h_main = 2;
				return;
			}
			
			if(inBounds(event, 50, 70, 300, 80) && h_main == 4) 
			{
				Assets.clicksound.play(0.85f);
				main = 16;
				h_main = 0;
				return;
			}
			
			if(inBounds(event, 30, 470, 150, 150)&& h_main == 4) 
			{
				Assets.clicksound.play(0.85f);
				h_main = 3;
				return;
			}
			
			// On a detail page, any tap within x 1..478 and y 1..798 returns to home page 1, not
			// to the home page the detail was opened from.
			if(inBounds(event, 0, 0, 480, 800) && h_main == 0) 
			{
				Assets.clicksound.play(0.85f);
				main = 0;
				h_main = 1;
				return;
			}
			
		}
		
		// Reached only when no press changed the page, because every match returns first.
		bg1.update();
		
	}
	
	/**
	 * Both edges are exclusive, and the far edge is pulled in by one more pixel. For x = 50 and
	 * width = 300, only event.x from 51 to 348 hits. The rows at y = 70 and y = 150 therefore
	 * leave y = 149 and 150 matching neither row.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) 
	{
		if(event.x > x && event.x < x + width - 1 && event.y > y	&& event.y < y + height - 1)
			return true;
		else
			return false;
	}
	
	private synchronized void updatePaused(List<TouchEvent> touchEvents) {
	}

	
	/**
	 * seconds goes from 0 to 1 on the first call and reaches 8 once at least 7000 ms have passed
	 * since start; it may already be 8 from an earlier instance. Only then does a press anywhere
	 * free the images and open the main menu.
	 */
	private synchronized void updateGameOver(List<TouchEvent> touchEvents) {
		
		int len = touchEvents.size();
		
		if((System.currentTimeMillis() - start) >= (seconds * 1000))
			if(seconds < 8)
				seconds++;
		
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type != TouchEvent.TOUCH_DOWN) 
				continue;
			
			if(seconds == 8) 
				if(inBounds(event, 0, 0, 480 , 800)) {
					nullify();
					game.setScreen(new MainMenuScreen(game));
					break;
				}
		}
		
	}

	/**
	 * Draws at most one home image and one detail image. Since exactly one page field is non-zero,
	 * a single full-screen page is shown, with the state's UI layer drawn over it.
	 */
	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
        
        if(h_main == 1)
        	g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
        if(h_main == 2)
        	g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());
        if(h_main == 3)
        	g.drawImage(home_3, bg1.getBgX(), bg1.getBgY());
        if(h_main == 4)
        	g.drawImage(home_4, bg1.getBgX(), bg1.getBgY());
        
        
        if(main == 1)
        	g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());
        if(main == 2)
        	g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());
        if(main == 3)
        	g.drawImage(main_3, bg1.getBgX(), bg1.getBgY());
        if(main == 4)
        	g.drawImage(main_4, bg1.getBgX(), bg1.getBgY());
        if(main == 5)
        	g.drawImage(main_5, bg1.getBgX(), bg1.getBgY());
        
        if(main == 6)
        	g.drawImage(main_6, bg1.getBgX(), bg1.getBgY());
        if(main == 7)
        	g.drawImage(main_7, bg1.getBgX(), bg1.getBgY());
        if(main == 8)
        	g.drawImage(main_8, bg1.getBgX(), bg1.getBgY());
        if(main == 9)
        	g.drawImage(main_9, bg1.getBgX(), bg1.getBgY());
        if(main == 10)
        	g.drawImage(main_10, bg1.getBgX(), bg1.getBgY());
        
        if(main == 11)
        	g.drawImage(main_11, bg1.getBgX(), bg1.getBgY());
        if(main == 12)
        	g.drawImage(main_12, bg1.getBgX(), bg1.getBgY());
        if(main == 13)
        	g.drawImage(main_13, bg1.getBgX(), bg1.getBgY());
        if(main == 14)
        	g.drawImage(main_14, bg1.getBgX(), bg1.getBgY());
        if(main == 15)
        	g.drawImage(main_15, bg1.getBgX(), bg1.getBgY());
        
        if(main == 16)
        	g.drawImage(main_16, bg1.getBgX(), bg1.getBgY());
        
		
		// Secondly, draw the UI above the game elements.
		if (state == GameState.Ready)
			drawReadyUI();
		if (state == GameState.Running)
			drawRunningUI();
		if (state == GameState.Paused)
			drawPausedUI();
		if (state == GameState.GameOver)
			drawGameOverUI();
		
	}
	
	public void animate()
	{
	
	}
	
	/**
	 * Drops the images, the first paint and the shared background, resets the page fields to home
	 * page 1, then requests a collection. paint dereferences bg1, so this screen must not be drawn
	 * after this call.
	 */
	private void nullify(){
		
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
		// Only Running becomes Paused. A pause before the first touch leaves the state at Ready.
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
	 * On a detail page, back returns to home page 1. On any home page, it switches to the main
	 * menu and then clears this screen's resources.
	 */
	@Override
	public void backButton() {
		if(h_main == 0) {
			main = 0;
			h_main = 1;
		}
		
		else {
		
		game.setScreen(new MainMenuScreen(game));
		nullify();
		}
	}
	
	private void goToMenu() {
		game.setScreen(new MainMenuScreen(game));
	}
	
	/**
	 * Returns the background of the most recently built instance, or null once nullify has run.
	 */
	public static Background getBg1(){
		return bg1;
	}
	
}
