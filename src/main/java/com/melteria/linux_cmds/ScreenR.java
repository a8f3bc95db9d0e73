/*
 * Shows a three-page picture menu of fourteen entries (five, five and four) with next and previous
 * buttons and, after a tap on an entry, its detail image, going back to page 1 on a further tap or
 * the back button. The framework calls update to read touches and paint to draw; both work off
 * main, the entry shown, and h_main, the page shown or 0 for a detail. The first batch of touch
 * events moves state from Ready to Running and is then handled as Running input. Leaving for
 * MainMenuScreen goes through nullify.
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

public class ScreenR extends Screen {


    /**
     * This class itself only moves Ready to Running on the first touch and between Running and
     * Paused in pause and resume; updateGameOver handles GameOver when state holds it.
     */
    enum GameState {
        Ready,
        Running,
        Paused,
        GameOver
    }

    GameState state = GameState.Ready;
    private static Background bg1;
    public static Context context;
    Paint paint,paint2,paint3;
    long start=System.currentTimeMillis();
    static int seconds=0;

    long beginBlack=System.currentTimeMillis();
    int secondsBlack=0;
    int miliBlack=9999;
    int miliBlack2=9999;


	/**
	 * Field initializers run after super(game) returns, so this relies on the superclass
	 * constructor having set game; the images below load through it at construction.
	 */
	Graphics g = game.getGraphics();
    
   /**
    * Backgrounds for menu pages 1 to 3, picked in paint by h_main.
    */
   private Image home_1 = g.newImage("A_Z/r/home_r1.png", Graphics.ImageFormat.RGB565); 
   private Image home_2 = g.newImage("A_Z/r/home_r2.png", Graphics.ImageFormat.RGB565);
   private Image home_3 = g.newImage("A_Z/r/home_r3.png", Graphics.ImageFormat.RGB565); 
   
   
   /**
    * Detail images for entries 1 to 14, picked in paint by main.
    */
   private Image main_1 = g.newImage("A_Z/r/main_r1.png", Graphics.ImageFormat.RGB565);
   private Image main_2 = g.newImage("A_Z/r/main_r2.png", Graphics.ImageFormat.RGB565);
   private Image main_3 = g.newImage("A_Z/r/main_r3.png", Graphics.ImageFormat.RGB565);
   private Image main_4 = g.newImage("A_Z/r/main_r4.png", Graphics.ImageFormat.RGB565);
   private Image main_5 = g.newImage("A_Z/r/main_r5.png", Graphics.ImageFormat.RGB565);
   private Image main_6 = g.newImage("A_Z/r/main_r6.png", Graphics.ImageFormat.RGB565);
   private Image main_7 = g.newImage("A_Z/r/main_r7.png", Graphics.ImageFormat.RGB565);
   private Image main_8 = g.newImage("A_Z/r/main_r8.png", Graphics.ImageFormat.RGB565);
   private Image main_9 = g.newImage("A_Z/r/main_r9.png", Graphics.ImageFormat.RGB565);
   private Image main_10 = g.newImage("A_Z/r/main_r10.png", Graphics.ImageFormat.RGB565);
   private Image main_11 = g.newImage("A_Z/r/main_r11.png", Graphics.ImageFormat.RGB565);
   private Image main_12 = g.newImage("A_Z/r/main_r12.png", Graphics.ImageFormat.RGB565);
   private Image main_13 = g.newImage("A_Z/r/main_r13.png", Graphics.ImageFormat.RGB565);
   private Image main_14 = g.newImage("A_Z/r/main_r14.png", Graphics.ImageFormat.RGB565);




  /**
   * main holds the entry shown (1 to 14, 0 for none) and h_main the page (1 to 3) or 0 during a
   * detail; returning to a page sets main to 0 and page moves leave it alone, so main is nonzero
   * exactly when h_main is 0.
   */
  int main=0;
  int h_main=1;	



    public ScreenR(Game game) {
        super(game);
        AndroidGame.showAds2(false);

        bg1 = new Background(0, 0);

             paint =new Paint();
             paint.setTextSize(30);
             paint.setTextAlign(Paint.Align.CENTER);
             paint.setAntiAlias(true);
             paint.setColor(Color.WHITE);
             paint.setTypeface(Typeface.DEFAULT_BOLD);

             paint2 =new Paint();
             paint2.setTextSize(100);
             paint2.setTextAlign(Paint.Align.CENTER);
             paint2.setAntiAlias(true);
             paint2.setColor(Color.RED);
             paint2.setTypeface(Typeface.DEFAULT_BOLD);

             paint3 =new Paint();
             paint3.setTextSize(30);
             paint3.setTextAlign(Paint.Align.CENTER);
             paint3.setAntiAlias(true);
             paint3.setColor(Color.rgb(240, 220, 140));
             paint3.setTypeface(Typeface.DEFAULT_BOLD);
    }




    @Override
    public synchronized void update(float deltaTime) 
    {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

        // Separate ifs, not else-ifs: when updateReady switches to Running, the same touch list
        // reaches updateRunning in this call, so the starting tap can also pick an entry.
        if(state == GameState.Ready)
        {
            updateReady(touchEvents);
        }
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

    private synchronized void updateReady(List<Input.TouchEvent> touchEvents)
    {
        // We have an initial state.

        // Wait for a touch to start.
        if (touchEvents.size() > 0)
        {
            state = GameState.Running;
        }
    }

    private synchronized void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime)
    {
        int len = touchEvents.size();

        for(int i = 0; i < len; i++)
        {
            Input.TouchEvent event = touchEvents.get(i);
            // type 0 is a touch down
            if(event.type == Input.TouchEvent.TOUCH_DOWN)
            {
                // Each page has five 80-pixel rows from y 70, 150, 230, 310 and 390; given
                // inBounds' strict edges this one takes x 51 to 348 and y 71 to 148, so a tap at y
                // 149 or 150 hits no row.
                if(inBounds(event, 50, 70, 300, 80) && h_main == 1) {

                    Assets.clicksound.play(0.85f);
                    main = 1;
                    h_main=0;
                    // Returning is needed: with h_main now 0, the full-screen check at the end
                    // would match this same touch and go straight back to page 1.
                    return;
                }
                if(inBounds(event, 50, 150, 300, 80) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    main = 2;
                    h_main=0;

                    return;
                }
                if(inBounds(event, 50, 230, 300, 80) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    main = 3;
                    h_main=0;

                    return;
                }
                if(inBounds(event, 50, 310, 300, 80) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    main = 4;
                    h_main=0;

                    return;
                }
                // This last row takes y 391 to 468, clear of the page buttons that start at y 471.
                if(inBounds(event, 50, 390, 300, 80) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    main = 5;
                    h_main=0;

                    return;
                }

                // Next-page button, x 281 to 428 and y 471 to 618; main stays 0.
                if(inBounds(event, 280, 470, 150, 150) && h_main == 1) {      //go to child page 2
                    Assets.clicksound.play(0.85f);
                    h_main = 2;
                    // The return keeps this touch from reaching the page 2 checks below, whose
                    // next button sits on the same spot and would jump on to page 3.
                    return;
                }

                // page 2

                if(inBounds(event, 50, 70, 300, 80) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    // Entries number on across pages: page p, row r (1 to 5) gives main = (p - 1)
                    // * 5 + r, so this first row of page 2 gives 6 and the second row of page 3
                    // gives 12.
                    main = 6;
                    h_main=0;

                    return;
                }
                if(inBounds(event, 50, 150, 300, 80) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    main = 7;
                    h_main=0;

                    return;
                }
                if(inBounds(event, 50, 230, 300, 80) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    main = 8;
                    h_main=0;

                    return;
                }
                if(inBounds(event, 50, 310, 300, 80) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    main = 9;
                    h_main=0;

                    return;
                }
                if(inBounds(event, 50, 390, 300, 80) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    main = 10;
                    h_main=0;

                    return;
                }


                if(inBounds(event, 280, 470, 150, 150) && h_main == 2) {      //go to child page 3
                    Assets.clicksound.play(0.85f);
                    h_main = 3;
                    return;
                }
                // Previous-page button on the left, x 31 to 178 and y 471 to 618, so it never
                // overlaps the next button.
                if(inBounds(event, 30, 470, 150, 150) && h_main == 2) {      //go to prev page
                    Assets.clicksound.play(0.85f);
                    h_main = 1;
                    return;
                }

                // page 3

                if(inBounds(event, 50, 70, 300, 80) && h_main == 3) {
                    Assets.clicksound.play(0.85f);
                    main = 11;
                    h_main=0;

                    return;
                }
                if(inBounds(event, 50, 150, 300, 80) && h_main == 3) {
                    Assets.clicksound.play(0.85f);
                    main = 12;
                    h_main=0;

                    return;
                }
                if(inBounds(event, 50, 230, 300, 80) && h_main == 3) {
                    Assets.clicksound.play(0.85f);
                    main = 13;
                    h_main=0;

                    return;
                }
                if(inBounds(event, 50, 310, 300, 80) && h_main == 3) {
                    Assets.clicksound.play(0.85f);
                    main = 14;
                    h_main=0;

                    return;
                }


                // Page 3 has four rows and no next button; this button is the only way back to
                // page 2.
                if(inBounds(event, 30, 470, 150, 150) && h_main == 3) {      //go to prev page
                    Assets.clicksound.play(0.85f);
                    h_main = 2;
                    return;
                }



                // Any tap during a detail returns to page 1, not to the page the entry came from,
                // since h_main is set to 1 whatever it was.
                if(inBounds(event, 0, 0, 480, 800) && h_main == 0) {      //Home child
                    Assets.clicksound.play(0.85f);
                    main = 0;
                    h_main=1;

                    return;
                }




            }
        }
        // Skipped on frames where a touch is handled, since each handled touch returns early.
        bg1.update();

    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height)
    {
        // Both bounds are exclusive and the far edge moves in by one more, so width w accepts w -
        // 2 positions; x 50, width 300 gives 51 to 348.
        if(event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    private synchronized void updatePaused(List<Input.TouchEvent> touchEvents)
    {

    }

    private synchronized void updateGameOver(List<Input.TouchEvent> touchEvents)
    {
        int len = touchEvents.size();

        // seconds rises at most once per call, when elapsed time reaches seconds * 1000 ms: 0
        // becomes 1 on the first call, 2 after 1000 ms, and 8 after 7000 ms, where it stays.
        if(System.currentTimeMillis()-start>=(seconds*1000)){
            if(seconds<8)seconds++;// counts up to 8 seconds.
        }


        for(int i = 0; i < len; i++)
        {
            Input.TouchEvent event = touchEvents.get(i);
            if(event.type == Input.TouchEvent.TOUCH_DOWN)
            {
                // Taps are ignored until about seven seconds after construction.
                if(seconds==8){
                    if(inBounds(event, 0, 0, 480, 800))
                    {
                        this.nullify();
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

        // One of the three page images is drawn while h_main is 1 to 3; at 0 none is, and the
        // detail picked by main is drawn instead.
        if (h_main == 1) {
            g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
        }
        if (h_main == 2) {
            g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());
        }
        if (h_main == 3) {
            g.drawImage(home_3, bg1.getBgX(), bg1.getBgY());
        }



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



        // Second draw the game elements.
        if(state == GameState.Ready)
        {
            drawReadyUI();
        }
        if(state == GameState.Running)
        {
            drawRunningUI();
        }
        if(state == GameState.Paused)
        {
            drawPausedUI();

        }
        if(state == GameState.GameOver)
        {
            drawGameOverUI();
        }

    }

    public void animate()
    {


    }

    /**
     * bg1 and the images are null afterwards and paint dereferences them, so the instance must not
     * be painted or updated again; it runs only on paths that switch to MainMenuScreen.
     */
    private void nullify()
    {


        // Set all variables to null. You will be recreating them in the
        // constructor.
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
        main_14 = null;


        // Call garbage collector to clean up memory.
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
        // Only Running is paused; Ready and GameOver stay as they are.
        if(state == GameState.Running) state = GameState.Paused;

    }

    @Override
    public void resume() {
        if(state == GameState.Paused) state = GameState.Running;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void backButton() 
    {
    	// Back from a detail goes to page 1; from any page, including 2 and 3, it leaves for
    	// MainMenuScreen rather than stepping to the previous page.
    	if(h_main == 0) {
    	main = 0;
        h_main=1;
    	}
    	else {
        game.setScreen(new MainMenuScreen(game));
        this.nullify();
    	}
    }

    private void goToMenu()
    {
        game.setScreen(new MainMenuScreen(game));
    }

    /**
     * Returns the static field, so it holds the latest constructed instance's Background and is
     * null after nullify.
     */
    public static Background getBg1() {
        return bg1;
    }

}
