/*
 * Shows a reference screen built from images: a home picture with two tap areas, each of which
 * opens a full-screen page picture. The fields main and h_main are shared by the touch code in
 * updateRunning and by paint, which draws whichever picture they select. update sends each frame's
 * touch events to the handler for the current state, and the first touch of any kind moves Ready
 * to Running. Tapping an open page, or pressing back, returns to the home picture. Back on the
 * home picture switches to MainMenuScreen and then calls nullify, which drops the image
 * references.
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

public class ScreenK extends Screen {
    enum GameState {

        Ready, Running, Paused, GameOver
    }
    /**
     * Starts as Ready and becomes Running on the first frame that has any touch event; pause and
     * resume then move it only between Running and Paused.
     */
    GameState state = GameState.Ready;

    public static Context context;
    long start = System.currentTimeMillis();

    
    long beginBlack = System.currentTimeMillis();
    
    int secondsBlack = 0;
    /**
     * Static, so the count survives across instances; the constructor does not reset it, and
     * updateGameOver caps it at 8.
     */
    static int seconds = 0;
    int miliBlack = 9999;
    int miliBlack2 = 9999;


    //************************************************************************ GRAPHICS **********************************************
    Graphics g = game.getGraphics();

    /**
     * Static and replaced by each new instance, so getBg1 returns the background of the most
     * recently built screen; every picture is drawn at its coordinates.
     */
    private static Background bg1;

    /**
     * Java runs these initializers after super(game) returns and before the constructor body, so
     * the images load before bg1 and the paints are created.
     */
    private Image home_1 = g.newImage("A_Z/k/home_k1.png", Graphics.ImageFormat.RGB565);
    private Image main_1 = g.newImage("A_Z/k/main_k1.png", Graphics.ImageFormat.RGB565);
    private Image main_2 = g.newImage("A_Z/k/main_k2.png", Graphics.ImageFormat.RGB565);


    //************************************************************************ PAINT *************************************************
    Paint paint, paint2, paint3;

    //************************************************************************ END PAINT *********************************************

    // main: page being shown (0 = none); h_main: home menu shown (0 = a page is open)
    int main = 0;
    /**
     * Every transition in this class sets these as a pair, so main is nonzero exactly when h_main
     * is 0, and paint draws one picture per frame.
     */
    int h_main = 1;
    
    public ScreenK(Game game) {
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
        // An open page is closed back to the home picture; only a back press while already at home
        // leaves this screen.
        if(h_main==0){
            main = 0;
            h_main = 1;
        }else{
        game.setScreen(new MainMenuScreen(game));
        // setScreen runs before the images are cleared, so the new screen is already installed
        // when these references go.
        nullify();
        }
    }

    @Override
    public synchronized void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

        // These are separate ifs, not else-ifs, so a state change takes effect in the same frame:
        // the touch that moves Ready to Running is then also handled by updateRunning as a tap.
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

        // Any event counts, including a release or a drag, not only a touch-down.
        if (touchEvents.size() > 0) {
            state = GameState.Running;
        }
    }

    
    private synchronized void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {

        int len = touchEvents.size();

        TouchEvent event = null;


        for (int i = 0; i < len; i++) {
            event = touchEvents.get(i);
            // Only touch-down events select anything; releases and drags are skipped.
            if (event.type != TouchEvent.TOUCH_DOWN) {

            } else {

                // With inBounds' strict limits this button takes x 51 to 348 and y 71 to 148; the
                // one below starts at y 151, so a tap at y 149 or 150 hits neither.
                if (inBounds(event, 50, 70, 300, 80) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    main = 1;
                    h_main = 0;
                    // Returning right away matters: without it the h_main == 0 check further down
                    // would see the new state and close the page in the same loop pass.
                    return;

                }
                if (inBounds(event, 50, 150, 300, 80) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    main = 2;
                    h_main = 0;
                    return;

                }


                // any touch on an open page goes back to the home menu
                if (inBounds(event, 0, 0, 480, 800) && h_main == 0) {
                    Assets.clicksound.play(0.85f);
                    main = 0;
                    h_main = 1;
                    return;

                }
            }
        }

        // Reached only when no tap was handled this frame, because every handled tap returns
        // first.
        bg1.update();

       
    }

    private boolean inBounds(TouchEvent event, int x, int y, int width,
            int height) {
        // The limits are strict on both ends. For x 50 and width 300, x must be above 50 and below
        // 349, so 51 to 348 is accepted.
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
        // reach seconds * 1000. For example, at 3500 ms with seconds at 3, the test 3500 >= 3000
        // holds and seconds becomes 4. It stops at 8.
        if(System.currentTimeMillis()-start>=seconds*1000&&seconds<8){seconds++;}

        for (int i = 0; i < len; i++) {
            event = touchEvents.get(i);

        if (event.type == TouchEvent.TOUCH_DOWN) {
        	
        
        // Touches are ignored until the counter reaches 8; after that, a touch-down anywhere on
        // the 480 by 800 area clears the images and returns to the main menu.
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

        // The home picture draws only while h_main is 1 and a page picture only while main is
        // nonzero, so the pair decides which single image fills the screen.
        if (h_main == 1) {
            g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
        }
        if (main == 1) {
            g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());
        }
        if (main == 2) {
            g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());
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
    
    private void nullify(){
    	paint = null;
    	bg1 = null;
        // The page selection is reset along with the images, so this object shows the home picture
        // again if it is ever drawn.
        main = 0;
        h_main = 1;
        
    	home_1 = null;
        main_1 = null;
        main_2 = null;

    	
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
	 * Reads the shared static background, which is null after nullify has run.
	 */
	public static Background getBg1() {
		return bg1;
	}

}
