/*
 * Shows a reference screen spread over four home pictures that the user pages through with arrow
 * areas. The first three home pictures offer five buttons each and the fourth offers two, so there
 * are 17 full-screen page pictures. The touch code in updateRunning and the paint method share two
 * fields: h_main picks the home picture (1 to 4, or 0 while a page is open), and main picks the
 * page (1 to 17, or 0 at home). update sends each frame's touches to the handler for the current
 * state, and the first touch of any kind moves Ready to Running. Closing a page, by tapping it or
 * pressing back, always returns to the first home picture. Back on a home picture opens
 * MainMenuScreen and then calls nullify.
 */
package com.melteria.linux_cmds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;

import com.melteria.framework.Game;
import com.melteria.framework.Graphics;
import com.melteria.framework.Image;
import com.melteria.framework.Input.TouchEvent;
import com.melteria.framework.Screen;
import com.melteria.framework.implementation.AndroidGame;

import java.util.List;

public class ScreenL extends Screen {
    enum GameState {

        Ready, Running, Paused, GameOver
    }
    /**
     * Starts as Ready and becomes Running on the first frame with any touch event; pause and
     * resume then toggle only between Running and Paused.
     */
    GameState state = GameState.Ready;

    public static Context context;
    long start = System.currentTimeMillis();

    
    long beginBlack = System.currentTimeMillis();
    
    int secondsBlack = 0;
    /**
     * Static, so the count carries over to later instances; the constructor does not reset it, and
     * updateGameOver stops it at 8.
     */
    static int seconds = 0;
    int miliBlack = 9999;
    int miliBlack2 = 9999;


    //************************************************************************ GRAPHICS **********************************************
    Graphics g = game.getGraphics();

    /**
     * Static and replaced each time a screen is built; every picture is drawn at its coordinates,
     * and getBg1 exposes it.
     */
    private static Background bg1;

    /**
     * Java runs these initializers after super(game) returns and before the constructor body, so
     * all 21 pictures load when the screen is created, not when they are first shown.
     */
    private Image home_1 = g.newImage("A_Z/l/home_l1.png", Graphics.ImageFormat.RGB565);
    private Image home_2 = g.newImage("A_Z/l/home_l2.png", Graphics.ImageFormat.RGB565);
    private Image home_3 = g.newImage("A_Z/l/home_l3.png", Graphics.ImageFormat.RGB565);
    private Image home_4 = g.newImage("A_Z/l/home_l4.png", Graphics.ImageFormat.RGB565);
    
    /**
     * The index in each name matches the value of main that paint uses to draw it.
     */
    private Image main_1 = g.newImage("A_Z/l/main_l1.png", Graphics.ImageFormat.RGB565);
    private Image main_2 = g.newImage("A_Z/l/main_l2.png", Graphics.ImageFormat.RGB565);
    private Image main_3 = g.newImage("A_Z/l/main_l3.png", Graphics.ImageFormat.RGB565);
    private Image main_4 = g.newImage("A_Z/l/main_l4.png", Graphics.ImageFormat.RGB565);
    private Image main_5 = g.newImage("A_Z/l/main_l5.png", Graphics.ImageFormat.RGB565);
    private Image main_6 = g.newImage("A_Z/l/main_l6.png", Graphics.ImageFormat.RGB565);
    private Image main_7 = g.newImage("A_Z/l/main_l7.png", Graphics.ImageFormat.RGB565);
    private Image main_8 = g.newImage("A_Z/l/main_l8.png", Graphics.ImageFormat.RGB565);
    private Image main_9 = g.newImage("A_Z/l/main_l9.png", Graphics.ImageFormat.RGB565);
    private Image main_10 = g.newImage("A_Z/l/main_l10.png", Graphics.ImageFormat.RGB565);
    private Image main_11 = g.newImage("A_Z/l/main_l11.png", Graphics.ImageFormat.RGB565);
    private Image main_12 = g.newImage("A_Z/l/main_l12.png", Graphics.ImageFormat.RGB565);
    private Image main_13 = g.newImage("A_Z/l/main_l13.png", Graphics.ImageFormat.RGB565);
    private Image main_14 = g.newImage("A_Z/l/main_l14.png", Graphics.ImageFormat.RGB565);
    private Image main_15 = g.newImage("A_Z/l/main_l15.png", Graphics.ImageFormat.RGB565);
    private Image main_16 = g.newImage("A_Z/l/main_l16.png", Graphics.ImageFormat.RGB565);
    private Image main_17 = g.newImage("A_Z/l/main_l17.png", Graphics.ImageFormat.RGB565);

    

    
    //************************************************************************ PAINT *************************************************
    Paint paint, paint2, paint3;

    //************************************************************************ END PAINT *********************************************

    // main: page being shown (0 = none); h_main: home menu page shown (0 = a page is open)
    int main = 0;
    /**
     * Every transition in this class keeps the pair consistent: main is nonzero only while h_main
     * is 0, and h_main is nonzero only while main is 0. As a result, paint draws exactly one
     * picture.
     */
    int h_main = 1;
    
    public ScreenL(Game game) {
        super(game);
        AndroidGame.showAds2(false);
        bg1 = new Background(0,0);


       // Three bold, centred text styles: white at size 30, red at size 100, and a custom RGB
       // colour at size 30.
       paint = new Paint();
       paint.setTextSize(30);
       paint.setTextAlign(Align.CENTER);
       paint.setAntiAlias(true);
       paint.setColor(Color.WHITE);
       paint.setTypeface(Typeface.DEFAULT_BOLD);
       paint2 = new Paint();
       paint2.setTextSize(100);
       paint2.setTextAlign(Align.CENTER);
       paint2.setAntiAlias(true);
       paint2.setColor(Color.RED);
       paint2.setTypeface(Typeface.DEFAULT_BOLD);
       paint3 = new Paint();
       paint3.setTextSize(30);
       paint3.setTextAlign(Align.CENTER);
       paint3.setAntiAlias(true);
       paint3.setColor(Color.rgb(240, 220, 140));
       paint3.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void backButton() {
        // From any open page, back returns to the first home picture, not to the home picture the
        // page was opened from.
        if(h_main==0){
            main = 0;
            h_main = 1;
        }else{
        game.setScreen(new MainMenuScreen(game));
        // The next screen is set before the images are cleared.
        nullify();
        }
    }

    @Override
    public synchronized void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

        // These are separate ifs, so the touch that switches Ready to Running is also processed as
        // a tap by updateRunning in the same frame.
        if (state == GameState.Ready)
            updateReady(touchEvents);
        if (state == GameState.Running)
            updateRunning(touchEvents,deltaTime);
        if (state == GameState.Paused)
            updatePaused(touchEvents);
        if (state == GameState.GameOver)
            updateGameOver(touchEvents);
    }

    private void goToMenu() {
        game.setScreen(new MainMenuScreen(game));
    }

    private synchronized void updateReady(List<TouchEvent> touchEvents) {

        // Any touch event qualifies, not only a touch-down.
        if (touchEvents.size() > 0) {
            state = GameState.Running;
        }
    }

    
    private synchronized void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {

        int len = touchEvents.size();

        TouchEvent event = null;


        for (int i = 0; i < len; i++) {
            event = touchEvents.get(i);
            // Only touch-down events are acted on.
            if (event.type != TouchEvent.TOUCH_DOWN) {

            } else {

                // The buttons on each home picture sit in rows at y 70, 150, 230, 310 and 390,
                // each 80 tall and spanning x 51 to 348 after inBounds' strict limits. Home
                // picture p, row r (counting from 0) opens page (p - 1) * 5 + r + 1. For example,
                // home picture 3 at y 230 is row 2, which gives page 13.
                if (inBounds(event, 50, 70, 300, 80)&&h_main==1) {
                    Assets.clicksound.play(0.85f);
                    main = 1;
                    h_main = 0;
                    // Each handled tap returns at once. Without that, the later checks would see
                    // the new h_main in the same pass, and a page just opened would be closed by
                    // the h_main == 0 check below.
                    return;

                }
                if (inBounds(event, 50, 150, 300, 80)&&h_main==1) {
                    Assets.clicksound.play(0.85f);
                    main = 2;
                    h_main = 0;
                    return;

                }
                if (inBounds(event, 50, 230, 300, 80)&&h_main==1) {
                    Assets.clicksound.play(0.85f);
                    main = 3;
                    h_main = 0;
                    return;

                }
                
                if (inBounds(event, 50, 310, 300, 80)&&h_main==1) {
                    Assets.clicksound.play(0.85f);
                    main = 4;
                    h_main = 0;
                    return;

                }
                
                // The last row accepts y 391 to 468, and the arrow areas start at y 471, so a tap
                // cannot hit both.
                if (inBounds(event, 50, 390, 300, 80)&&h_main==1) {
                    Assets.clicksound.play(0.85f);
                    main = 5;
                    h_main = 0;
                    return;

                }

                
                // next home page
                if (inBounds(event, 280, 470, 150, 150)&&h_main==1) {
                    // The next arrow accepts x 281 to 428 and y 471 to 618.
                    Assets.clicksound.play(0.85f);
                    // Only the home picture changes here; main stays 0.
                    h_main = 2;
                    return;

                }
                

                if (inBounds(event, 50, 70, 300, 80)&&h_main==2) {
                    Assets.clicksound.play(0.85f);
                    main = 6;
                    h_main = 0;
                    return;

                }
                if (inBounds(event, 50, 150, 300, 80)&&h_main==2) {
                    Assets.clicksound.play(0.85f);
                    main = 7;
                    h_main = 0;
                    return;

                }
                if (inBounds(event, 50, 230, 300, 80)&&h_main==2) {
                    Assets.clicksound.play(0.85f);
                    main = 8;
                    h_main = 0;
                    return;

                }
                
                if (inBounds(event, 50, 310, 300, 80)&&h_main==2) {
                    Assets.clicksound.play(0.85f);
                    main = 9;
                    h_main = 0;
                    return;

                }
                
                if (inBounds(event, 50, 390, 300, 80)&&h_main==2) {
                    Assets.clicksound.play(0.85f);
                    main = 10;
                    h_main = 0;
                    return;

                }

                
                // The next arrow uses the same area on every home picture. The early return keeps
                // one tap from advancing from picture 1 to 2 and then on to 3 in the same pass.
                if (inBounds(event, 280, 470, 150, 150)&&h_main==2) {
                    Assets.clicksound.play(0.85f);
                    h_main = 3;
                    return;

                }
                
                // previous home page
                if (inBounds(event, 30, 470, 150, 150)&&h_main==2) {
                    Assets.clicksound.play(0.85f);
                    h_main = 1;
                    return;

                }

                
                if (inBounds(event, 50, 70, 300, 80)&&h_main==3) {
                    Assets.clicksound.play(0.85f);
                    main = 11;
                    h_main = 0;
                    return;

                }
                if (inBounds(event, 50, 150, 300, 80)&&h_main==3) {
                    Assets.clicksound.play(0.85f);
                    main = 12;
                    h_main = 0;
                    return;

                }
                if (inBounds(event, 50, 230, 300, 80)&&h_main==3) {
                    Assets.clicksound.play(0.85f);
                    main = 13;
                    h_main = 0;
                    return;

                }
                
                if (inBounds(event, 50, 310, 300, 80)&&h_main==3) {
                    Assets.clicksound.play(0.85f);
                    main = 14;
                    h_main = 0;
                    return;

                }
                
                if (inBounds(event, 50, 390, 300, 80)&&h_main==3) {
                    Assets.clicksound.play(0.85f);
                    main = 15;
                    h_main = 0;
                    return;

                }

                
                if (inBounds(event, 280, 470, 150, 150)&&h_main==3) {
                    Assets.clicksound.play(0.85f);
                    h_main = 4;
                    return;

                }
                
                if (inBounds(event, 30, 470, 150, 150)&&h_main==3) {
                    Assets.clicksound.play(0.85f);
                    h_main = 2;
                    return;

                }

                
                // Home picture 4 has only the rows at y 70 and 150, for pages 16 and 17, and no
                // next arrow, so lower taps there do nothing.
                if (inBounds(event, 50, 70, 300, 80)&&h_main==4) {
                    Assets.clicksound.play(0.85f);
                    main = 16;
                    h_main = 0;
                    return;

                }
                if (inBounds(event, 50, 150, 300, 80)&&h_main==4) {
                    Assets.clicksound.play(0.85f);
                    main = 17;
                    h_main = 0;
                    return;

                }

                
                if (inBounds(event, 30, 470, 150, 150)&&h_main==4) {
                    Assets.clicksound.play(0.85f);
                    h_main = 3;
                    return;

                }

                
                // any touch on an open page goes back to the first home page
                if (inBounds(event, 0, 0, 480, 800) && h_main == 0) {
                    Assets.clicksound.play(0.85f);
                    main = 0;
                    h_main = 1;
                    return;

                }
            }
        }

        // Reached only when no tap was handled this frame.
        bg1.update();

       
    }

    private boolean inBounds(TouchEvent event, int x, int y, int width,
            int height) {
        // The limits are strict on both ends: for x 30 and width 150, x must be above 30 and below
        // 179, so 31 to 178 is accepted.
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    private synchronized void updatePaused(List<TouchEvent> touchEvents) {

    }

    private synchronized void updateGameOver(List<TouchEvent> touchEvents) {

        int len = touchEvents.size();
        
        TouchEvent event = null;

        // The counter rises by at most one per call, once the milliseconds since construction
        // reach seconds * 1000. For example, at 5200 ms with seconds at 5, the test 5200 >= 5000
        // holds and seconds becomes 6. It stops at 8.
        if(System.currentTimeMillis()-start>=seconds*1000&&seconds<8){seconds++;}

        for (int i = 0; i < len; i++) {
            event = touchEvents.get(i);

        if (event.type == TouchEvent.TOUCH_DOWN) {
        	
        
        // Until the counter reaches 8, touches are ignored. After that, a touch-down anywhere on
        // the 480 by 800 area clears the images and switches to the main menu.
        if (seconds == 8) {
            if (inBounds(event, 0, 0, 480, 800)) {
                nullify();
                game.setScreen(new MainMenuScreen(game));
                break;

            }
        }
        }
        }
        
        
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        
        
        // Because of the invariant on main and h_main, at most one of these home checks and none
        // of the page checks below pass, or the reverse.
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

        // Pages are matched by value, so a main outside 1 to 17 draws nothing.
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
     * Clears every image reference and resets the selection to the first home picture, then asks
     * the VM for a collection.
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
        main_17 = null;

    	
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
        // Only a running screen pauses; a Ready screen stays Ready.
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
	 * Returns the shared static background, which is null after nullify has run.
	 */
	public static Background getBg1() {
		return bg1;
	}

}
