/*
 * Shows a paged picture menu of fourteen entries spread over three home pages (five, five and four
 * rows), each entry opening a full-screen detail image. update() sends touches to a handler chosen
 * by state. updateRunning() maps a tap either to a page change or to an entry, through h_main as
 * the page number and main as the entry number. paint() draws either the home page image or the
 * matching detail image from those two fields. nullify() releases the seventeen images and the
 * static background when the screen is left for MainMenuScreen.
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

public class ScreenP extends Screen {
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
     * Field initializers run right after super(game) returns, so this lookup and all seventeen
     * image loads below happen before the constructor body.
     */
    Graphics g = game.getGraphics();

    private Image home_1 = g.newImage("A_Z/p/home_p1.png", Graphics.ImageFormat.RGB565);
    private Image home_2 = g.newImage("A_Z/p/home_p2.png", Graphics.ImageFormat.RGB565);
    private Image home_3 = g.newImage("A_Z/p/home_p3.png", Graphics.ImageFormat.RGB565);
    
    private Image main_1 = g.newImage("A_Z/p/main_p1.png", Graphics.ImageFormat.RGB565);
    private Image main_2 = g.newImage("A_Z/p/main_p2.png", Graphics.ImageFormat.RGB565);
    private Image main_3 = g.newImage("A_Z/p/main_p3.png", Graphics.ImageFormat.RGB565);
    private Image main_4 = g.newImage("A_Z/p/main_p4.png", Graphics.ImageFormat.RGB565);
    private Image main_5 = g.newImage("A_Z/p/main_p5.png", Graphics.ImageFormat.RGB565);
    private Image main_6 = g.newImage("A_Z/p/main_p6.png", Graphics.ImageFormat.RGB565);
    private Image main_7 = g.newImage("A_Z/p/main_p7.png", Graphics.ImageFormat.RGB565);
    private Image main_8 = g.newImage("A_Z/p/main_p8.png", Graphics.ImageFormat.RGB565);
    private Image main_9 = g.newImage("A_Z/p/main_p9.png", Graphics.ImageFormat.RGB565);
    private Image main_10 = g.newImage("A_Z/p/main_p10.png", Graphics.ImageFormat.RGB565);
    private Image main_11 = g.newImage("A_Z/p/main_p11.png", Graphics.ImageFormat.RGB565);
    private Image main_12 = g.newImage("A_Z/p/main_p12.png", Graphics.ImageFormat.RGB565);
    private Image main_13 = g.newImage("A_Z/p/main_p13.png", Graphics.ImageFormat.RGB565);
    private Image main_14 = g.newImage("A_Z/p/main_p14.png", Graphics.ImageFormat.RGB565);
    
    
    /**
     * Detail entry shown: 0 for none, otherwise 1 to 14, numbered page by page, so page 2's first
     * row is 6 and page 3's first row is 11. It is non-zero only while h_main is 0.
     */
    int main = 0;
    /**
     * Home page shown (1, 2 or 3), or 0 while a detail image covers the screen. Page changes leave
     * main at 0.
     */
    int h_main = 1;

    public ScreenP(Game game) {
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
        // screen can also pick an entry or turn a page.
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

        // The same five row rectangles, 80 high from y=70 in steps of 80, are reused on every
        // page, and h_main decides what a row means: row k on page p gives main = 5*(p-1)+k. For
        // example, a tap at (100,250) on page 2 falls in the third row (230<250<309) and sets
        // main=8. Returning right after each match stops a page change, such as 1 to 2, from being
        // read again by the page-2 checks further down in the same pass; it also skips the
        // remaining events and bg1.update() for that frame.
        int len = touchEvents.size();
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
                if (inBounds(event, 50, 230, 300, 80) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    main = 3;
                    h_main = 0;
                    return;
                }
                if (inBounds(event, 50, 310, 300, 80) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    main = 4;
                    h_main = 0;
                    return;
                }
                if (inBounds(event, 50, 390, 300, 80) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    main = 5;
                    h_main = 0;
                    return;
                }
                
                
                // The bottom-right square turns forward to page 2; page 1 has no backward square.
                // The square starts below the fifth row, which ends before y=469, so no tap can
                // match both.
                if (inBounds(event, 280, 470, 150, 150) && h_main == 1) {
                    Assets.clicksound.play(0.85f);
                    h_main = 2;
                    return;
                }
                
                
                if (inBounds(event, 50, 70, 300, 80) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    main = 6;
                    h_main = 0;
                    return;
                }
                if (inBounds(event, 50, 150, 300, 80) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    main = 7;
                    h_main = 0;
                    return;
                }
                if (inBounds(event, 50, 230, 300, 80) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    main = 8;
                    h_main = 0;
                    return;
                }
                if (inBounds(event, 50, 310, 300, 80) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    main = 9;
                    h_main = 0;
                    return;
                }
                if (inBounds(event, 50, 390, 300, 80) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    main = 10;
                    h_main = 0;
                    return;
                }
                
                
                // Page 2 has both squares: the right one moves on to page 3 and the left one goes
                // back to page 1.
                if (inBounds(event, 280, 470, 150, 150) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    h_main = 3;
                    return;
                }if (inBounds(event, 30, 470, 150, 150) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    h_main = 1;
                    return;
                }
                
                // Page 3 holds only four entries, so a tap where the fifth row would be matches
                // nothing here.
                if (inBounds(event, 50, 70, 300, 80) && h_main == 3) {
                    Assets.clicksound.play(0.85f);
                    main = 11;
                    h_main = 0;
                    return;
                }
                if (inBounds(event, 50, 150, 300, 80) && h_main == 3) {
                    Assets.clicksound.play(0.85f);
                    main = 12;
                    h_main = 0;
                    return;
                }
                if (inBounds(event, 50, 230, 300, 80) && h_main == 3) {
                    Assets.clicksound.play(0.85f);
                    main = 13;
                    h_main = 0;
                    return;
                }
                if (inBounds(event, 50, 310, 300, 80) && h_main == 3) {
                    Assets.clicksound.play(0.85f);
                    main = 14;
                    h_main = 0;
                    return;
                }
                
                // Page 3 has only the backward square, which returns to page 2; there is no page
                // beyond it.
                if (inBounds(event, 30, 470, 150, 150) && h_main == 3) {
                    Assets.clicksound.play(0.85f);
                    h_main = 2;
                    return;
                }
                
                
                // Every row and square above needs h_main of at least 1, and this check needs 0,
                // so any tap on a detail image lands here. It always returns to page 1, whichever
                // page the entry came from; for example, main=12 chosen on page 3 comes back to
                // page 1, not page 3.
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
        // Strict comparisons exclude the edges: for x=280 and width=150 only x values above 280
        // and below 429 count, so a tap at exactly 280 or 429 misses.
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
        // seconds*1000, capped at 8. This means 8 is reached no sooner than 7000 ms after start,
        // and taps are only accepted at that point.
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

        // At most one home image matches h_main. Since main is non-zero only while h_main is 0,
        // exactly one image is drawn each frame, at the background's position.
        if (h_main == 1)
            g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
        if (h_main == 2)
            g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());
        
        if (h_main == 3)
            g.drawImage(home_3, bg1.getBgX(), bg1.getBgY());
        
        if (main == 1)
            g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());
        if (main == 2)
            g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());
        if (main == 3)
            g.drawImage(main_3, bg1.getBgX(), bg1.getBgY());
        if (main == 4)
            g.drawImage(main_4, bg1.getBgX(), bg1.getBgY());
        if (main == 5)
            g.drawImage(main_5, bg1.getBgX(), bg1.getBgY());
        if (main == 6)
            g.drawImage(main_6, bg1.getBgX(), bg1.getBgY());
        if (main == 7)
            g.drawImage(main_7, bg1.getBgX(), bg1.getBgY());
        if (main == 8)
            g.drawImage(main_8, bg1.getBgX(), bg1.getBgY());
        if (main == 9)
            g.drawImage(main_9, bg1.getBgX(), bg1.getBgY());
        if (main == 10)
            g.drawImage(main_10, bg1.getBgX(), bg1.getBgY());
        if (main == 11)
            g.drawImage(main_11, bg1.getBgX(), bg1.getBgY());
        if (main == 12)
            g.drawImage(main_12, bg1.getBgX(), bg1.getBgY());
        if (main == 13)
            g.drawImage(main_13, bg1.getBgX(), bg1.getBgY());
        if (main == 14)
            g.drawImage(main_14, bg1.getBgX(), bg1.getBgY());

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
     * Resets the menu to page 1, drops the paint, all seventeen images and the shared background,
     * then asks the VM to collect them. paint() dereferences these fields, and both callers are on
     * the way out to MainMenuScreen.
     */
    private void nullify() {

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

        // Back from a detail image returns to page 1, not to the page the entry was on. From any
        // home page, including pages 2 and 3, it leaves for MainMenuScreen rather than stepping
        // back a page.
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

    /**
     * Returns the background shared by all instances; this is null after nullify() and before the
     * first constructor runs.
     */
    public static Background getBg1() {
        return bg1;
    }
}
