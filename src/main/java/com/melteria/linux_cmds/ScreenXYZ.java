/*
 * Presents two menu pages of picture entries, seven in all, each opening a full-screen detail
 * image. Touch events arrive through update; the first touch of any type moves the screen from
 * Ready to Running, after which touch-downs are tested against fixed rectangles that depend on the
 * current page. main names the open picture and h_main the page, and paint reads both to choose
 * which image to draw at the static background's point. Back closes an open picture or returns to
 * MainMenuScreen.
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

public class ScreenXYZ extends Screen{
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
	
	Graphics g = game.getGraphics();

	/**
	 * All nine pictures are loaded as RGB565 when the screen is constructed.
	 */
	private Image home_1 = g.newImage("A_Z/xyz/home_xyz1.png", Graphics.ImageFormat.RGB565);
	private Image home_2 = g.newImage("A_Z/xyz/home_xyz2.png", Graphics.ImageFormat.RGB565);
	private Image main_1 = g.newImage("A_Z/xyz/main_xyz1.png", Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/xyz/main_xyz2.png", Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/xyz/main_xyz3.png", Graphics.ImageFormat.RGB565);
	private Image main_4 = g.newImage("A_Z/xyz/main_xyz4.png", Graphics.ImageFormat.RGB565);
	private Image main_5 = g.newImage("A_Z/xyz/main_xyz5.png", Graphics.ImageFormat.RGB565);
	private Image main_6 = g.newImage("A_Z/xyz/main_xyz6.png", Graphics.ImageFormat.RGB565);
	private Image main_7 = g.newImage("A_Z/xyz/main_xyz7.png", Graphics.ImageFormat.RGB565);

	int main = 0;
	/**
	 * 1 or 2 selects the page to draw, 0 means a picture in main (1 to 7) is open; the transitions
	 * keep main at 0 whenever this is nonzero.
	 */
	int h_main = 1;

	/**
	 * One background shared by every instance; the newest constructor's object wins, and nullify
	 * clears it for all.
	 */
	private static Background bg1;
	Paint paint;
	Paint paint2;
	Paint paint3;

	static int seconds = 0;
	
	public ScreenXYZ(Game game) {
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

	private synchronized void updateReady(List<TouchEvent> touchEvents)
	{
		//any touch starts the screen
		
		if (touchEvents.size() > 0) {
			state = GameState.Running;
		}
	}

	
	/**
	 * The first touch-down inside an active rectangle ends the method, skipping the rest of the
	 * list and the background update for that frame.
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
				// Example: on page 1 a tap at (100, 200) lies in this row's accepted band, y 151
				// to 228, so picture 2 opens.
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
				// Turns to page 2 for taps at x 281 to 428, y 471 to 618; no picture opens.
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
				// Page 2 has only two rows, so taps at the lower row positions do nothing there.
				return;
			}
			else if (inBounds(event, 30, 470, 150, 150) && h_main==2)
			{
				Assets.clicksound.play(0.85f);
				// Left-hand area, x 31 to 178, takes page 2 back to page 1.
				h_main = 1;
				return;
			}
			else if (inBounds(event, 0, 0, 480, 800) && h_main==0)
			{
				Assets.clicksound.play(0.85f);
				// Any touch-down inside x 1 to 478, y 1 to 798 closes the open picture and shows
				// page 1.
				main = 0; h_main = 1;
				return;
			}			
		}
	
		//update background moving
		bg1.update();
	}

	/**
	 * Strict comparisons plus the extra minus one shrink the rectangle by one pixel on each side;
	 * width 150 from x 280 accepts 281 to 428.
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
		// The static counter climbs one step per call while time since start is at least seconds
		// times 1000 ms, reaching its cap of 8 after 7000 ms.
		if( (System.currentTimeMillis() - start >= (seconds*1000)) && (seconds<8) ) { seconds++; }
		for(int i = 0; i < len; i++) 
		{
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_DOWN) 
			{		
				// A tap counts only once the counter reaches 8; references are cleared before the
				// menu screen is set.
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
	    
	    if(state == GameState.Ready) {drawReadyUI();}
		if(state == GameState.Running) {drawRunningUI();}
		if(state == GameState.Paused) {drawPausedUI();}
		if(state == GameState.GameOver) { drawGameOverUI(); }
	}
	
	public void animate() {
	}

	
	/**
	 * Releases every image, the first paint and the shared background, and puts main and h_main
	 * back to their starting values.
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
		// Leaves every state except Running untouched.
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
		// Back from an open picture shows page 1; from a page it opens MainMenuScreen and then
		// clears this screen.
		if(h_main==0) {main=0; h_main=1;}
		else {game.setScreen(new MainMenuScreen(game)); nullify();}
	}

	
	private void goToMenu() 
	{
		game.setScreen(new MainMenuScreen(game));
	}

}
