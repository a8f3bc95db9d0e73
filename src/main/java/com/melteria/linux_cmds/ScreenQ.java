/*
 * Shows a picture menu of three entries and, after a tap on one, its detail image, going back to
 * the menu on a further tap or the back button. The framework calls update to read touches and
 * paint to draw; both work off main and h_main, which updateRunning and backButton change. The
 * first batch of touch events moves state from Ready to Running and is then handled as Running
 * input. Leaving for MainMenuScreen goes through nullify.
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

public class ScreenQ extends Screen {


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
    
   private Image home_1 = g.newImage("A_Z/q/home_q1.png", Graphics.ImageFormat.RGB565);
   private Image main_1 = g.newImage("A_Z/q/main_q1.png", Graphics.ImageFormat.RGB565);
   private Image main_2 = g.newImage("A_Z/q/main_q2.png", Graphics.ImageFormat.RGB565);
   private Image main_3 = g.newImage("A_Z/q/main_q3.png", Graphics.ImageFormat.RGB565);

   
  /**
   * main is the detail image shown (1 to 3, 0 for none) and h_main is 1 while the menu shows and 0
   * while a detail shows; the transitions here keep main nonzero exactly when h_main is 0.
   */
  int main=0;
  int h_main=1;	



    public ScreenQ(Game game) {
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
                // Rows are 80 pixels tall from y 70, 150 and 230; given inBounds' strict edges
                // this one takes x 51 to 348 and y 71 to 148, so taps at y 149 or 150 hit no row.
                if(inBounds(event, 50, 70, 300, 80) && h_main == 1) {

                    Assets.clicksound.play(0.85f);
                    main = 1;
                    h_main=0;
                    // Returning is needed: with h_main now 0, the full-screen check below would
                    // match this same touch and go straight back to the menu. It also skips
                    // bg1.update this frame.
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
                if(inBounds(event, 0, 0, 480, 800) && h_main == 0) {      //Home child
                    Assets.clicksound.play(0.85f);
                    main = 0;
                    h_main=1;

                    return;
                }




            }
        }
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

        if (h_main == 1) {
            g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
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
        main_1 = null;
        main_2 = null;
        main_3 = null;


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
    	// From a detail, back returns to the menu; from the menu it leaves for MainMenuScreen.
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
