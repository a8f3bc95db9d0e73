/*
 * Shows a two-page picture menu whose entries open full-screen detail pictures, driven by the
 * framework's update and paint calls. update reads each frame's touch events: the first touch
 * leaves Ready, and in Running each touch-down is matched against rectangles that open one of ten
 * pictures or turn between the two pages. The fields main and h_main carry the selection from
 * update to paint, which draws the chosen image at the static background's position. The back
 * button closes an open picture, or leaves for MainMenuScreen after clearing the screen's
 * references.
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

public class ScreenW extends Screen{
	enum GameState
	{
		Ready, Running, Paused, GameOver
	}
	public static Context context;
	GameState state = GameState.Ready;

	long start = System.currentTimeMillis(); //when the screen was created
	long beginBlack = System.currentTimeMillis();
	int secondsBlack = 0;
	int miliBlack = 9999;
	int miliBlack2 = 9999;
	
	/**
	 * Field initializers run after super(game) returns, so this relies on the Screen constructor
	 * having stored game.
	 */
	Graphics g = game.getGraphics();

	private Image home_1 = g.newImage("A_Z/w/home_w1.png", Graphics.ImageFormat.RGB565);
	private Image home_2 = g.newImage("A_Z/w/home_w2.png", Graphics.ImageFormat.RGB565);
	private Image main_1 = g.newImage("A_Z/w/main_w1.png", Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/w/main_w2.png", Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/w/main_w3.png", Graphics.ImageFormat.RGB565);
	private Image main_4 = g.newImage("A_Z/w/main_w4.png", Graphics.ImageFormat.RGB565);
	private Image main_5 = g.newImage("A_Z/w/main_w5.png", Graphics.ImageFormat.RGB565);
	private Image main_6 = g.newImage("A_Z/w/main_w6.png", Graphics.ImageFormat.RGB565);
	private Image main_7 = g.newImage("A_Z/w/main_w7.png", Graphics.ImageFormat.RGB565);
	private Image main_8 = g.newImage("A_Z/w/main_w8.png", Graphics.ImageFormat.RGB565);
	private Image main_9 = g.newImage("A_Z/w/main_w9.png", Graphics.ImageFormat.RGB565);
	private Image main_10 = g.newImage("A_Z/w/main_w10.png", Graphics.ImageFormat.RGB565);

	int main = 0;
	/**
	 * 0 while a detail picture is open, otherwise the menu page (1 or 2) to draw; every branch
	 * that sets main nonzero also sets this to 0, and every way out of a detail resets main to 0,
	 * so paint draws one picture at a time.
	 */
	int h_main = 1;

	/**
	 * Static, so all instances share it: each constructor replaces it and nullify sets it to null.
	 */
	private static Background bg1;
	Paint paint;
	Paint paint2;
	Paint paint3;

	static int seconds = 0;
	
	public ScreenW(Game game) {
		super(game);
		
		AndroidGame.showAds2(false); //HIDE THE BANNER
		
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
	
    public static Background getBg1() {
        return bg1;
    }	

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

	/**
	 * Any event counts, whatever its type, since only the list size is checked.
	 */
	private synchronized void updateReady(List<TouchEvent> touchEvents)
	{
		//any touch starts the screen
		
		if (touchEvents.size() > 0) {
			state = GameState.Running;
		}
	}

	
	/**
	 * Only the first touch-down that hits an active area is handled; its branch returns at once,
	 * so later events of the frame are dropped and bg1.update is skipped for that frame.
	 */
	private synchronized void updateRunning(List<TouchEvent> touchEvents, float deltaTime)
	{
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) 
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type != TouchEvent.TOUCH_DOWN) 
				continue;

			//h_main 1 and 2 are the two menu pages, 0 shows a selected entry
			if (inBounds(event, 50, 70, 300, 80) && h_main==1)
			{
				Assets.clicksound.play(0.85f);
				main = 1; h_main = 0;
				return;
			}
			else if (inBounds(event, 50, 150, 300, 80) && h_main==1)
			{
				Assets.clicksound.play(0.85f);
				// Rows start 80 apart and inBounds trims each to y top+1 to top+78; a touch at
				// (200, 160) on page 1 misses row one (71 to 148) and lands here, opening picture
				// 2, while y 149 or 150 falls between rows.
				main = 2; h_main = 0;
				return;
			}
			else if (inBounds(event, 50, 230, 300, 80) && h_main==1)
			{
				Assets.clicksound.play(0.85f);
				main = 3; h_main = 0;
				return;
			}
			else if (inBounds(event, 50, 310, 300, 80) && h_main==1)
			{
				Assets.clicksound.play(0.85f);
				main = 4; h_main = 0;
				return;
			}
			else if (inBounds(event, 50, 390, 300, 80) && h_main==1)
			{
				Assets.clicksound.play(0.85f);
				main = 5; h_main = 0;
				return;
			}
			else if (inBounds(event, 280, 470, 150, 150) && h_main==1)
			{
				Assets.clicksound.play(0.85f);
				// Turn area covers x 281 to 428 and y 471 to 618; main stays 0, and page 2's rows
				// apply from the next touch.
				h_main = 2;
				return;
			}
			else if (inBounds(event, 50, 70, 300, 80) && h_main==2)
			{
				Assets.clicksound.play(0.85f);
				main = 6; h_main = 0;
				return;
			}
			else if (inBounds(event, 50, 150, 300, 80) && h_main==2)
			{
				Assets.clicksound.play(0.85f);
				main = 7; h_main = 0;
				return;
			}
			else if (inBounds(event, 50, 230, 300, 80) && h_main==2)
			{
				Assets.clicksound.play(0.85f);
				main = 8; h_main = 0;
				return;
			}
			else if (inBounds(event, 50, 310, 300, 80) && h_main==2)
			{
				Assets.clicksound.play(0.85f);
				main = 9; h_main = 0;
				return;
			}
			else if (inBounds(event, 50, 390, 300, 80) && h_main==2)
			{
				Assets.clicksound.play(0.85f);
				main = 10; h_main = 0;
				return;
			}
			else if (inBounds(event, 30, 470, 150, 150) && h_main==2)
			{
				Assets.clicksound.play(0.85f);
				h_main = 1;
				return;
			}
			else if (inBounds(event, 0, 0, 480, 800) && h_main==0)
			{
				Assets.clicksound.play(0.85f);
				// With a picture open, a touch almost anywhere on a 480 by 800 screen closes it
				// and goes to page 1, even if the entry came from page 2.
				main = 0; h_main = 1;
				return;
			}			
		}
	
		//update background moving
		bg1.update();
	}

	/**
	 * Both edges are exclusive and the far edge is pulled in one more pixel: for x 50 and width
	 * 300, event.x must be 51 to 348, so 50 and 349 both miss.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if(event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else 
			return false;
	}

	private synchronized void updatePaused(List<TouchEvent> touchEvents)
	{
		
	}

	private synchronized void updateGameOver(List<TouchEvent> touchEvents) 
	{
		int len = touchEvents.size();
		// Raises seconds by at most one per call, once the time since start reaches seconds
		// thousand milliseconds: from 0 it becomes 1 at once, 2 after 1000 ms, and 8 once 7000 ms
		// have passed, where seconds<8 stops it; being static, the count carries over to later
		// instances.
		if( (System.currentTimeMillis() - start >= (seconds*1000)) && (seconds<8) ) { seconds++; }
		for(int i = 0; i < len; i++) 
		{
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_DOWN) 
			{		
				// nullify runs before the switch, and break leaves the remaining events unchecked.
				if(seconds == 8 && inBounds(event, 0, 0, 480, 800)) 
				{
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

		if(h_main==1) {g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());}
		if(h_main==2) {g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());}

		if(main==1) {g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());}
		if(main==2) {g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());}
		if(main==3) {g.drawImage(main_3, bg1.getBgX(), bg1.getBgY());}
		if(main==4) {g.drawImage(main_4, bg1.getBgX(), bg1.getBgY());}
		if(main==5) {g.drawImage(main_5, bg1.getBgX(), bg1.getBgY());}
		if(main==6) {g.drawImage(main_6, bg1.getBgX(), bg1.getBgY());}
		if(main==7) {g.drawImage(main_7, bg1.getBgX(), bg1.getBgY());}
		if(main==8) {g.drawImage(main_8, bg1.getBgX(), bg1.getBgY());}
		if(main==9) {g.drawImage(main_9, bg1.getBgX(), bg1.getBgY());}
		if(main==10) {g.drawImage(main_10, bg1.getBgX(), bg1.getBgY());}
	    
	    if(state == GameState.Ready) {drawReadyUI();}
		if(state == GameState.Running) {drawRunningUI();}
		if(state == GameState.Paused) {drawPausedUI();}
		if(state == GameState.GameOver) { drawGameOverUI(); }
	}
	
	public void animate() {
	}

	
	/**
	 * Drops the images, the white paint and the static background and resets to page 1 with no
	 * picture; getBg1 then returns null until another instance is built.
	 */
	private void nullify() 
	{
		//set paint and bitmap variables to null
		//can help when there is memory leak
        paint = null;
        bg1 = null;

		main=0; h_main=1;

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
		main_9 = null;
		main_10 = null;

        //Call garbage collector to clean up un-referenced objects, also may help memory foot print
        System.gc();
    }
	
	private void drawReadyUI() 
	{
		
	}

	private void drawRunningUI() 
	{
		Graphics g = game.getGraphics();
		
	}

	private void drawPausedUI() 
	{
		Graphics g = game.getGraphics();
		
	}

	private void drawGameOverUI() 
	{
		Graphics g = game.getGraphics();
		
	}

	@Override
	public void pause() {
		// Only Running becomes Paused; Ready and GameOver are left as they are.
		if(state==GameState.Running) {state = GameState.Paused;}
		else
			return;
	}

	@Override
	public void resume() {
		if(state==GameState.Paused) {state = GameState.Running;}
		else
			return;
	}

	@Override
	public void dispose() {

	}

	@Override
	public void backButton() {
		// With a picture open, back returns to page 1; from either page it switches to
		// MainMenuScreen and then clears this screen's references.
		if(h_main==0) {main=0; h_main=1;}
		else {game.setScreen(new MainMenuScreen(game)); nullify();}
	}

	
	/**
	 * Switches to MainMenuScreen without calling nullify.
	 */
	private void goToMenu() 
	{
		game.setScreen(new MainMenuScreen(game));
	}

}
