/*
 * Shows a set of full-screen page images: two home pages list rows, and tapping a row opens one of
 * eight detail pages. update hit-tests each press in the Running state against fixed rectangles
 * and changes the page fields. paint draws the image those fields select at the shared
 * background's position. Exactly one of main and h_main is non-zero at a time. Back or a tap on a
 * detail page returns to home page 1.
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

public class ScreenG extends Screen {
	/**  g screen! 
	 */
	
	public static Context context;
	
	/**
	 * Static, so it persists across instances. updateGameOver raises it by one per call, stopping
	 * at 8.
	 */
	static int seconds = 0;

	long start = System.currentTimeMillis();
	long beginBlack = System.currentTimeMillis();
	int secondsBlack = 0;
	int miliBlack = 9999;
	int miliBlack2 = 9999;
	
	enum GameState {
		Ready, Running, Paused, GameOver
	}
	
	/**
	 * Ready until the first frame with a touch. After that, pause and resume toggle only between
	 * Running and Paused.
	 */
	GameState state = GameState.Ready;
	
	Graphics g = game.getGraphics();
	
	private static Background bg1;
	/**
	 * Field initializers run after the Screen constructor returns, so all ten images load when the
	 * screen is built.
	 */
	private Image home_1 = g.newImage("A_Z/g/home_g1.png", Graphics.ImageFormat.RGB565);
	private Image home_2 = g.newImage("A_Z/g/home_g2.png", Graphics.ImageFormat.RGB565);
	private Image main_1 = g.newImage("A_Z/g/main_g1.png", Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/g/main_g2.png", Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/g/main_g3.png", Graphics.ImageFormat.RGB565);
	private Image main_4 = g.newImage("A_Z/g/main_g4.png", Graphics.ImageFormat.RGB565);
	private Image main_5 = g.newImage("A_Z/g/main_g5.png", Graphics.ImageFormat.RGB565);
	private Image main_6 = g.newImage("A_Z/g/main_g6.png", Graphics.ImageFormat.RGB565);
	private Image main_7 = g.newImage("A_Z/g/main_g7.png", Graphics.ImageFormat.RGB565);
	private Image main_8 = g.newImage("A_Z/g/main_g8.png", Graphics.ImageFormat.RGB565);
	
	// Detail page shown (1-8), or 0 while a home page is shown
	int main = 0;
	// Home page shown (1-2), or 0 while a detail page is shown
	int h_main = 1;
	
	//Paint
	Paint paint, paint2, paint3;
	
	public ScreenG(Game game) {
		super(game);

		AndroidGame.showAds2(false);
		// Replaces the static background returned by getBg1; every draw in paint uses its
		// position.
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
	 * Separate ifs let a touch that switches Ready to Running also be processed by updateRunning
	 * in the same frame.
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
	 * Home page 1's five rows (y = 70, 150, 230, 310, 390) open detail pages 1 to 5. Home page 2's
	 * first three rows open pages 6 to 8; for example, row 2 on home 2 opens page 7. At most one
	 * page change happens per frame.
	 */
	private  synchronized void updateRunning(List<TouchEvent> touchEvents, float deltaTime) 
	{
		int len = touchEvents.size();
		
		for (int i = 0; i < len; i++) 
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type != TouchEvent.TOUCH_DOWN) 
				continue;
			
			// Returning stops the same press from being tested again against the new page;
			// otherwise h_main = 0 would let the full-screen check close the detail page
			// immediately.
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
			
			// The forward rectangle exists only on home page 1, since there is no third home page.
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
			
			// The back rectangle (x 31 to 178, y 471 to 618) exists only on home page 2.
			if(inBounds(event, 30, 470, 150, 150)&& h_main == 2) 
			{
				Assets.clicksound.play(0.85f);
				h_main = 1;
				return;
			}
			
			// Any tap on a detail page goes back to home page 1.
			if(inBounds(event, 0, 0, 480, 800) && h_main == 0) 
			{
				Assets.clicksound.play(0.85f);
				main = 0;
				h_main = 1;
				return;
			}
			
		}
		
		// Runs only on frames where no press changed the page.
		bg1.update();
		
	}
	
	/**
	 * Edges are exclusive, and the far edge is one pixel short: x = 50 with width 300 accepts 51
	 * to 348. The boundary rows y = 149 and 150 match no button.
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
	 * seconds reaches 8 once at least 7000 ms have passed since start, or is already 8 from an
	 * earlier instance. Only then does a press free the images and open the main menu.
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
	 * The page fields select one home image or one detail image, and the state's UI layer is drawn
	 * on top.
	 */
	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
        
        if(h_main == 1)
        	g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
        if(h_main == 2)
        	g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());
        
        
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
	 * Clears the images, the first paint and the shared background, and resets to home page 1.
	 * paint reads bg1, so this screen must not be drawn afterwards.
	 */
	private void nullify(){
		
		paint = null;
		bg1 = null;
		
		main = 0;
		h_main = 1;
		
		home_1 = null;
		home_2 = null;
		
		main_1 = null;
		main_2 = null;
		main_3 = null;
		main_4 = null;
		main_5 = null;
		main_6 = null;
		main_7 = null;
		main_8 = null;
		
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
		// A pause while still in Ready is ignored.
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
	 * From a detail page, back goes to home page 1. From a home page, it opens the main menu and
	 * then clears this screen.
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
	 * Returns the latest instance's background, or null after nullify.
	 */
	public static Background getBg1(){
		return bg1;
	}
	
}
