/*
 * Shows a two-page picture menu whose touch regions open one of seven full-screen content images.
 * update dispatches on GameState: Ready switches to Running on any touch, Running does all the
 * navigation, and GameOver waits out an eight-step timer before a touch returns to MainMenuScreen.
 * Navigation state lives in two shared fields, h_main (which home page, or 0 while content shows)
 * and main (which content image, or 0), and paint reads them each frame to choose what to draw.
 * backButton and nullify reset those fields and drop the images when leaving for the main menu.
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

public class ScreenB extends Screen
{
	public static Context context;
        enum GameState
        {
                Ready, Running, Paused, GameOver
        }

        GameState state = GameState.Ready;	
        /**
         * Construction time; updateGameOver measures elapsed milliseconds from here.
         */
        long start = System.currentTimeMillis();
        long beginBlack = System.currentTimeMillis();
        /**
         * Static, so the counter is shared by every instance and keeps its value after this screen
         * is left.
         */
        static int seconds = 0;         
        int secondsBlack = 0;      
        int miliBlack = 9999;
        int miliBlack2 = 9999;

	private static Background bg1;	
	/**
	 * Field initializers run after super(game) returns, so game is already set here and all nine
	 * images are loaded when the screen is constructed.
	 */
	Graphics g = game.getGraphics();
	private Image home_1 = g.newImage("A_Z/b/home_b1.png", Graphics.ImageFormat.RGB565);
	private Image home_2 = g.newImage("A_Z/b/home_b2.png", Graphics.ImageFormat.RGB565);
	private Image main_1 = g.newImage("A_Z/b/main_b1.png", Graphics.ImageFormat.RGB565);
	private Image main_2 = g.newImage("A_Z/b/main_b2.png", Graphics.ImageFormat.RGB565);
	private Image main_3 = g.newImage("A_Z/b/main_b3.png", Graphics.ImageFormat.RGB565);	
	private Image main_4 = g.newImage("A_Z/b/main_b4.png", Graphics.ImageFormat.RGB565);	
	private Image main_5 = g.newImage("A_Z/b/main_b5.png", Graphics.ImageFormat.RGB565);	
	private Image main_6 = g.newImage("A_Z/b/main_b6.png", Graphics.ImageFormat.RGB565);	
	private Image main_7 = g.newImage("A_Z/b/main_b7.png", Graphics.ImageFormat.RGB565);		
	/**
	 * main is 0 when no content image shows, otherwise 1 to 7; h_main is 1 or 2 for the home page
	 * shown, and 0 whenever main is nonzero, since every branch that sets one sets the other.
	 */
	int main = 0; int h_main = 1;  
	Paint paint;
	Paint paint2;
	Paint paint3;
        public ScreenB(Game game)
        {
                super(game);

                AndroidGame.showAds2(false);
		bg1 = new Background(0, 0);
		// Three centered, bold, anti-aliased text styles that differ only in size and colour.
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
        public synchronized void update(float deltaTime)
        {
                List<TouchEvent> touchEvents = game.getInput().getTouchEvents();	

                if(state == GameState.Ready)
                {
                        updateReady(touchEvents);
                }	
                // Separate ifs rather than else-if, so a touch that moves Ready to Running is
                // handled again by updateRunning in the same call and can already open a page.
                if(state == GameState.Running)
                {
                        updateRunning(touchEvents, deltaTime);
                }
                if(state == GameState.Paused)
                {
                        updatePaused(touchEvents);
                }	
                if(state == GameState.GameOver)
                {
                        updateGameOver(touchEvents);
                }
        }

        private synchronized void updateReady(List<TouchEvent> touchEvents)
        {
               // Any event type counts here, including releases and drags.
               if(touchEvents.size() > 0)
                {
                        state = GameState.Running;
                }
        }

        private synchronized void updateRunning(List<TouchEvent> touchEvents, float deltaTime)
        {
                int len = touchEvents.size();
                for(int i = 0; i < len; i++)
                {
                        TouchEvent event = touchEvents.get(i);  

                        // Only presses navigate; drags and releases are skipped.
                        if(event.type != TouchEvent.TOUCH_DOWN) continue;	
			
			// Home page 1 has five stacked rows at x 50, height 80, starting at y 70, 150, 230,
			// 310 and 390, opening content 1 to 5.
			if(inBounds(event, 50, 70,  300, 80) && h_main == 1)                          	
                        {
                                Assets.clicksound.play(0.85f);
				main  = 1;
				h_main = 0;
                                // Returning is required: otherwise the same event would reach the
                                // full-screen h_main == 0 check below and immediately go back
                                // home. It also means at most one press is acted on per update.
                                return;
                        }
			
			if(inBounds(event, 50, 150,  300, 80) && h_main == 1)                          	
                        {
                                Assets.clicksound.play(0.85f);
				main  = 2;
				h_main = 0;
                                return;
                        }				
			
			if(inBounds(event, 50, 230,  300, 80) && h_main == 1)                          	
                        {
                                Assets.clicksound.play(0.85f);
				main  = 3;
				h_main = 0;
                                return;
                        }				
			
			if(inBounds(event, 50, 310,  300, 80) && h_main == 1)                          	
                        {
                                Assets.clicksound.play(0.85f);
				main  = 4;
				h_main = 0;
                                return;
                        }				
			
			if(inBounds(event, 50, 390,  300, 80) && h_main == 1)                          	
                        {
                                Assets.clicksound.play(0.85f);
				main  = 5;
				h_main = 0;
                                return;
                        }				
			
			// Bottom-right square on page 1 turns to page 2 without opening any content.
			if(inBounds(event, 280, 470,  150, 150) && h_main == 1)                          	
                        {
                                Assets.clicksound.play(0.85f);
				h_main = 2;
                                return;
                        }					
			
			// Page 2 reuses the first two row rectangles of page 1; the h_main guard decides which
			// content they open.
			if(inBounds(event, 50, 70,  300, 80) && h_main == 2)                          	
                        {
                                Assets.clicksound.play(0.85f);
				main = 6;
				h_main = 0; 
                                return;
                        }
			
			if(inBounds(event, 50, 150,  300, 80) && h_main == 2)                          	
                        {
				main = 7;
				Assets.clicksound.play(0.85f);
				h_main = 0;
                                return;
                        }
			
			// Bottom-left square on page 2 turns back to page 1.
			if(inBounds(event, 30, 470,  150, 150) && h_main == 2)                          	
                        {
                                Assets.clicksound.play(0.85f);
				h_main = 1;
                                return;
                        }				
			
			// While content shows, a press anywhere on the 480 by 800 area returns to home page 1.
			if(inBounds(event, 0, 0,  480, 800) && h_main == 0)                          	
                        {
                                Assets.clicksound.play(0.85f);
				main = 0;
				h_main = 1;
                                return;
                        }	
                }	
		// Reached only when no press hit a region, because every hit returns early.
		bg1.update();
        }
	private boolean inBounds(TouchEvent event, int x, int y, int width,int height)
        {
                // Both edges are excluded, so for x 50 and width 300 a press counts only for
                // event.x from 51 to 348.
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
                // Advances seconds at most once per call, when elapsed time reaches seconds*1000;
                // starting from 0 it hits 1 on the first call, and after ms reach 7000 it hits 8
                // and stops.
                if (System.currentTimeMillis() - start >= seconds*1000 && 
                        seconds < 8){seconds++;}   
                for(int i = 0; i < len; i++)
                {
                        TouchEvent event = touchEvents.get(i);
                        if(event.type == TouchEvent.TOUCH_DOWN)	
                                if(seconds == 8 && inBounds(event, 0, 0, 480, 800) == true)
                                {
                                        // Releases this screen's images before switching, then
                                        // break stops handling the rest of the batch.
                                        nullify();
					game.setScreen(new MainMenuScreen(game));				
                                        break;
                                }
			
                }
        }

        @Override
        public void paint(float deltaTime)
        { 
                Graphics g = game.getGraphics();
			// The home image is drawn first and a content image over it; since h_main is 0 while
			// content shows, only one of them is drawn in practice.
			if(h_main == 1)
			{
				g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());			
			}
			if(h_main == 2)
			{
				g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());			
			}
			if(main == 1)
			{
				g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());			
			}
			if(main == 2)
			{
				g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());			
			}
			if(main == 3)
			{
				g.drawImage(main_3, bg1.getBgX(), bg1.getBgY());			
			}
			if(main == 4)
			{
				g.drawImage(main_4, bg1.getBgX(), bg1.getBgY());			
			}
			if(main == 5)
			{
				g.drawImage(main_5, bg1.getBgX(), bg1.getBgY());			
			}
			if(main == 6)
			{
				g.drawImage(main_6, bg1.getBgX(), bg1.getBgY());			
			}			
			if(main == 7)
			{
				g.drawImage(main_7, bg1.getBgX(), bg1.getBgY());			
			}			
                // The state overlays are drawn after the images so they would appear on top.
                if(state == GameState.Ready)
                		drawReadyUI();
                if(state == GameState.Running)
				drawRunningUI();			

                if(state == GameState.Paused)
				drawPausedUI();			

                if(state == GameState.GameOver)
				drawGameOverUI();			
        }
	public void animate()
        {}

        private void nullify()
        {

                paint = null;
                // bg1 is static, so getBg1 returns null from here until another ScreenB is
                // constructed.
                bg1 = null;
				// Resets navigation so paint selects no content image.
				main= 0; h_main = 1;
			home_1 = null; 
			home_2 = null; 
			main_1 = null; 
			main_2 = null; 
			main_3 = null; 	
			main_4 = null;
			main_5 = null; 	
			main_6 = null;
			main_7 = null; 
			
                // Asks the VM to collect the dropped images now instead of waiting.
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
        public void pause()
        {
                // Only Running is paused; Ready and GameOver are kept, and updatePaused ignores
                // touches while paused.
                if(state == GameState.Running) state = GameState.Paused;
        }

        @Override
        public void resume()
        {
                if(state == GameState.Paused)
                {
                           state = GameState.Running;
                }
        }

        @Override
        public void dispose()
        {	

        }

        @Override
        public void backButton()
        {
		// From a content page Back returns to home page 1 and stays on this screen; from either
		// home page it leaves for the main menu.
		if(h_main == 0)	
		{
			main = 0;
			h_main = 1;
		}
		else
		{
				// The new screen is set before nullify runs, the reverse of the order in
				// updateGameOver.
				game.setScreen(new MainMenuScreen(game));			
				nullify(); 		
		}
        }
        private void goToMenu()
        {
				game.setScreen(new MainMenuScreen(game));           
        }
		/**
		 * Static access to the background of the most recently constructed instance, or null after
		 * nullify.
		 */
		public static Background getBg1()
		{
			return bg1;
		}		
}
