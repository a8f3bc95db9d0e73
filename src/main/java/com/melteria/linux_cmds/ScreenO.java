/*
 * Shows a two-entry picture menu: a home image with two tappable rows, each opening a full-screen
 * detail image, and a tap anywhere on the detail image returns home. update() sends touches to a
 * handler chosen by state. updateRunning() changes the main and h_main pair, and paint() reads
 * that pair to pick which image to draw. backButton() either closes the detail image or leaves for
 * MainMenuScreen, and nullify() drops the images and the shared static background on the way out.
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

public class ScreenO extends Screen {
    enum GameState {
        Ready, Running, Paused, GameOver
    }

    /**
     * Starts at Ready and the first touch moves it to Running, where all the menu handling
     * happens; pause() and resume() only swap Running and Paused.
     */
    GameState state = GameState.Ready;

    /**
     * Static, so every instance shares one background: each constructor replaces it, and nullify()
     * clears it, after which getBg1() returns null.
     */
    private static Background bg1;
    Paint paint, paint2, paint3;
    long start = System.currentTimeMillis();
    long beginBlack = System.currentTimeMillis();
    /**
     * Static, so the count that updateGameOver() builds up carries over to later instances of this
     * screen instead of restarting at zero.
     */
    static int seconds = 0;
    int secondsBlack = 0;
    int miliBlack = 9999;
    int miliBlack2 = 9999;
    public static Context context;

    /**
     * Field initializers run right after super(game) returns, so this lookup and the three image
     * loads below happen before the constructor body.
     */
    Graphics g = game.getGraphics();

    private Image home_1 = g.newImage("A_Z/o/home_o1.png", Graphics.ImageFormat.RGB565);
    private Image main_1 = g.newImage("A_Z/o/main_o1.png", Graphics.ImageFormat.RGB565);
    private Image main_2 = g.newImage("A_Z/o/main_o2.png", Graphics.ImageFormat.RGB565);
    
    /**
     * Detail image being shown: 0 for none, 1 or 2 for the two entries; it is non-zero only while
     * h_main is 0.
     */
    int main = 0;
    /**
     * 1 while the home image is shown, 0 while a detail image covers it.
     */
    int h_main = 1;

    public ScreenO(Game game) {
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
        paint3.setColor(Color.rgb(240, 220, 140));
        paint3.setTypeface(Typeface.DEFAULT_BOLD);

    }

    @Override
    public synchronized void update(float deltaTime) {

        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

        // These are separate ifs rather than else-if. When updateReady() switches to Running,
        // updateRunning() runs in the same call on the same touch list, so the tap that starts the
        // screen can also pick an entry.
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

        // Any event type counts here, including a touch-up, not just TOUCH_DOWN.
        if (touchEvents.size() > 0)
            state = GameState.Running;

    }

    private synchronized void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {

        int len = touchEvents.size();
        // Each handled tap returns at once, which skips the remaining events and bg1.update() for
        // that frame. The h_main guards keep the home rows and the full-screen return apart. For
        // example, a tap at (100,100) on home hits the first row (50<100<349, 70<100<149) and sets
        // main=1, h_main=0; the next tap anywhere restores home.
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN) {
                if (inBounds(event, 50, 70, 300, 80) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    main = 1;
                    h_main = 0;

                    return;
                }
                if (inBounds(event, 50, 150, 300, 80) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    main = 2;
                    h_main = 0;

                    return;
                }
                
                
                if (inBounds(event, 0, 0, 480, 800) && h_main == 0) {
                    Assets.clicksound.play(0.85f);
                    main = 0;
                    h_main = 1;

                    return;
                }

            }
        }
        bg1.update();
    }

    private boolean inBounds(TouchEvent event, int x, int y, int width,
                             int height) {
        // Strict comparisons exclude the edges: for x=50 and width=300 only x values above 50 and
        // below 349 count, so a tap at exactly 50 or 349 misses.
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

        // Raises seconds by at most one per call, and only once the milliseconds since start reach
        // seconds*1000, capped at 8. For example, with seconds at 3 it needs at least 3000 ms
        // before becoming 4, so 8 is reached no sooner than 7000 ms after start. Taps are only
        // accepted at 8.
        if ((System.currentTimeMillis() - start) >= seconds * 1000)
            if (seconds < 8)
                seconds++;
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN)
                if (seconds == 8 && inBounds(event, 0, 0, 480, 800)) {
                    nullify();
                    game.setScreen(new MainMenuScreen(game));
                    break;
                }

        }
    }

    @Override
    public void paint(float deltaTime) {

        Graphics g = game.getGraphics();

        // Because main is non-zero only while h_main is 0, exactly one of these images is drawn
        // each frame, at the background's position.
        if (h_main == 1)
            g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
        
        if (main == 1)
            g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());
        if (main == 2)
            g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());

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
     * Resets the menu to home, drops the paint, the images and the shared background, then asks
     * the VM to collect them. paint() dereferences bg1 and the images, and both callers are on the
     * way out to MainMenuScreen.
     */
    private void nullify() {

        paint = null;
        bg1 = null;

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

    @Override
    public void backButton() {

        // Back from a detail image returns to home, just as a tap does; from home it leaves for
        // MainMenuScreen.
        if (h_main == 0) {
            main = 0;
            h_main = 1;
        } else {
            game.setScreen(new MainMenuScreen(game));
            nullify();
        }

    }

    private void goToMenu() {
        game.setScreen(new MainMenuScreen(game));

    }

    public static Background getBg1() {
        return bg1;
    }
}
