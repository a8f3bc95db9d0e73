/*
 * Shows a paged reference browser built from full-screen images: three home pages of up to five
 * tappable rows each, and thirteen detail images, all loaded from the A_Z/m asset folder when the
 * screen is built. update turns touches into changes of two ints: h_main is the home page shown,
 * or 0 while a detail is open, and main is the detail shown, or 0. paint then draws whichever
 * image those ints select at the Background's position. Tapping an open detail, or pressing back,
 * returns to home page 1. Leaving the screen hands control to MainMenuScreen after nullify drops
 * the image references.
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

public class ScreenM extends Screen {

    /**
     * update and paint test these phases with separate ifs rather than else-if, so a phase switch
     * made early in update lets the same frame's touch events flow on into the next handler.
     */
    enum GameState {
        Ready,
        Running,
        Paused,
        GameOver
    }

    /**
     * Static, so getBg1 exposes the Background of the most recently constructed ScreenM rather
     * than a per-instance value.
     */
    private static Background bg1;
    GameState state = GameState.Ready;
    /**
     * Static counter for updateGameOver, capped at 8; the constructor never resets it, so its
     * count carries over to later ScreenM instances.
     */
    static int seconds = 0;
    long start = System.currentTimeMillis();
    long beginBlack = System.currentTimeMillis();
    int secondsBlack = 0;
    int miliBlack = 9999;
    int miliBlack2 = 9999;
    /**
     * Java runs field initializers in textual order after super(game) returns, so this field must
     * stay above the image fields that call g.newImage.
     */
    Graphics g = game.getGraphics();

    /**
     * Open detail image, 1 to 13, or 0 when none is open; updateRunning sets it nonzero only
     * together with h_main = 0.
     */
    int main = 0;
    /**
     * Home page shown, 1 to 3, or 0 while a detail is open; updateRunning, backButton and nullify
     * keep at most one of main and h_main nonzero, so paint draws a single full-screen image.
     */
    int h_main = 1;
    Paint paint;
    Paint paint2;
    Paint paint3;

    /**
     * Home-page images, one for each nonzero value of h_main; every image field loads once per
     * screen instance, at construction.
     */
    private Image home_1 = g.newImage("A_Z/m/home_m1.png", Graphics.ImageFormat.RGB565);
    private Image home_2 = g.newImage("A_Z/m/home_m2.png", Graphics.ImageFormat.RGB565);
    private Image home_3 = g.newImage("A_Z/m/home_m3.png", Graphics.ImageFormat.RGB565);

    /**
     * main_k is drawn whenever main equals k.
     */
    private Image main_1 = g.newImage("A_Z/m/main_m1.png", Graphics.ImageFormat.RGB565);
    private Image main_2 = g.newImage("A_Z/m/main_m2.png", Graphics.ImageFormat.RGB565);
    private Image main_3 = g.newImage("A_Z/m/main_m3.png", Graphics.ImageFormat.RGB565);
    private Image main_4 = g.newImage("A_Z/m/main_m4.png", Graphics.ImageFormat.RGB565);
    private Image main_5 = g.newImage("A_Z/m/main_m5.png", Graphics.ImageFormat.RGB565);
    private Image main_6 = g.newImage("A_Z/m/main_m6.png", Graphics.ImageFormat.RGB565);
    private Image main_7 = g.newImage("A_Z/m/main_m7.png", Graphics.ImageFormat.RGB565);
    private Image main_8 = g.newImage("A_Z/m/main_m8.png", Graphics.ImageFormat.RGB565);
    private Image main_9 = g.newImage("A_Z/m/main_m9.png", Graphics.ImageFormat.RGB565);
    private Image main_10 = g.newImage("A_Z/m/main_m10.png", Graphics.ImageFormat.RGB565);
    private Image main_11 = g.newImage("A_Z/m/main_m11.png", Graphics.ImageFormat.RGB565);
    private Image main_12 = g.newImage("A_Z/m/main_m12.png", Graphics.ImageFormat.RGB565);
    private Image main_13 = g.newImage("A_Z/m/main_m13.png", Graphics.ImageFormat.RGB565);

    public static Context context;

    /**
     * Creates a fresh Background at the origin, shared through the static bg1 with paint and
     * updateRunning, and prepares three bold, centred, anti-aliased text paints: white at size 30,
     * red at 100 and pale yellow at 30.
     */
    public ScreenM(Game game) {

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

    /**
     * Because the phase checks are not chained, when updateReady flips Ready to Running the same
     * touch list reaches updateRunning in this call, so the very first tap can already open a row.
     */
    @Override
    public synchronized void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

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
     * Any pending touch event, of any type, starts the Running phase.
     */
    private synchronized void updateReady(List<Input.TouchEvent> touchEvents) {

        if (touchEvents.size() > 0)
            state = GameState.Running;
    }

    /**
     * Acts only on the first TOUCH_DOWN that lands on a region active for the current h_main, then
     * returns at once; later events of that frame are dropped and bg1.update is skipped for the
     * frame.
     */
    private synchronized void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            Input.TouchEvent event = touchEvents.get(i);

            if (event.type == Input.TouchEvent.TOUCH_DOWN) {

                // Rows are 300 by 80 regions at x 50 with tops every 80 pixels from y 70; with
                // inBounds' strict edges, a tap at y 150 hits neither row one (y 71 to 148) nor
                // row two (y 151 to 228).
                if (inBounds(event, 50, 70, 300, 80) && h_main == 1) {

                    Assets.clicksound.play(.85f);
                    main = 1;
                    h_main = 0;
                    return;
                }

                if (inBounds(event, 50, 150, 300, 80) && h_main == 1) {

                    Assets.clicksound.play(.85f);
                    main = 2;
                    h_main = 0;
                    return;
                }

                if (inBounds(event, 50, 230, 300, 80) && h_main == 1) {

                    Assets.clicksound.play(.85f);
                    main = 3;
                    h_main = 0;
                    return;
                }

                if (inBounds(event, 50, 310, 300, 80) && h_main == 1) {

                    Assets.clicksound.play(.85f);
                    main = 4;
                    h_main = 0;
                    return;
                }

                if (inBounds(event, 50, 390, 300, 80) && h_main == 1) {

                    Assets.clicksound.play(.85f);
                    main = 5;
                    h_main = 0;
                    return;
                }

                // The return matters here: without it, this same tap would also match the page-2
                // next check below at identical coordinates and jump straight to page 3.
                if (inBounds(event, 280, 470, 150, 150) && h_main == 1) { // next

                    Assets.clicksound.play(.85f);
                    h_main = 2;
                    return;
                }




                // Page 2 reuses the five row positions for details 6 to 10.
                if (inBounds(event, 50, 70, 300, 80) && h_main == 2) {

                    Assets.clicksound.play(.85f);
                    main = 6;
                    h_main = 0;
                    return;
                }

                if (inBounds(event, 50, 150, 300, 80) && h_main == 2) {

                    Assets.clicksound.play(.85f);
                    main = 7;
                    h_main = 0;
                    return;
                }

                if (inBounds(event, 50, 230, 300, 80) && h_main == 2) {

                    Assets.clicksound.play(.85f);
                    main = 8;
                    h_main = 0;
                    return;
                }

                if (inBounds(event, 50, 310, 300, 80) && h_main == 2) {

                    Assets.clicksound.play(.85f);
                    main = 9;
                    h_main = 0;
                    return;
                }

                if (inBounds(event, 50, 390, 300, 80) && h_main == 2) {

                    Assets.clicksound.play(.85f);
                    main = 10;
                    h_main = 0;
                    return;
                }


                if (inBounds(event, 280, 470, 150, 150) && h_main == 2) { // next

                    Assets.clicksound.play(.85f);
                    h_main = 3;
                    return;
                }

                // Back and next share y 471 to 618, but their x ranges (31 to 178 and 281 to 428)
                // do not overlap.
                if (inBounds(event, 30, 470, 150, 150) && h_main == 2) { // back

                    Assets.clicksound.play(.85f);
                    h_main = 1;
                    return;
                }




                // Page 3 has only three rows, for details 11 to 13, and no next region, so h_main
                // never rises above 3.
                if (inBounds(event, 50, 70, 300, 80) && h_main == 3) {

                    Assets.clicksound.play(.85f);
                    main = 11;
                    h_main = 0;
                    return;
                }

                if (inBounds(event, 50, 150, 300, 80) && h_main == 3) {

                    Assets.clicksound.play(.85f);
                    main = 12;
                    h_main = 0;
                    return;
                }

                if (inBounds(event, 50, 230, 300, 80) && h_main == 3) {

                    Assets.clicksound.play(.85f);
                    main = 13;
                    h_main = 0;
                    return;
                }


                if (inBounds(event, 30, 470, 150, 150) && h_main == 3) { // back

                    Assets.clicksound.play(.85f);
                    h_main = 2;
                    return;
                }



                // While a detail is open, a tap anywhere inside 480 by 800 closes it and always
                // lands on home page 1, not on the page the detail was opened from.
                if (inBounds(event, 0, 0, 480,800) && h_main == 0) { // back

                    Assets.clicksound.play(.85f);
                    main = 0;
                    h_main = 1;
                    return;
                }
            }
        }

        // Reached only when no tap was handled this frame.
        bg1.update();

    }

    /**
     * Every comparison is strict, so a region at x 50 with width 300 accepts x from 51 to 348
     * only; the same holds vertically.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    private synchronized void updatePaused(List<Input.TouchEvent> touchEvents) {

    }

    /**
     * Raises seconds by at most one per call once start is that many seconds old, stopping at 8;
     * only then does a touch down inside 480 by 800 clear resources and open MainMenuScreen. From
     * 0, the first call always steps to 1, and the count reaches 8 no sooner than 7 seconds after
     * start.
     */
    private synchronized void updateGameOver(List<Input.TouchEvent> touchEvents) {

        int len = touchEvents.size();

        if (System.currentTimeMillis() - start >= seconds*1000 && seconds < 8) {
            seconds++;
        }

        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                if (seconds == 8 && inBounds(event, 0, 0, 480,800)) {
                    nullify();
                    game.setScreen(new MainMenuScreen(game));
                    return;
                }
            }

        }
    }

    /**
     * Draws the home page chosen by h_main, then the detail chosen by main, both at bg1's
     * coordinates; a value outside 1 to 3 or 1 to 13 draws nothing for that int.
     */
    @Override
    public void paint(float deltaTime) {

        Graphics g = game.getGraphics();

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
     * Drops the image references and paint, clears the static bg1, resets the view to home page 1,
     * then requests a garbage collection; paint2 and paint3 keep their objects.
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

        // Call garbage collector to clean up un-referenced objects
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

    /**
     * Only Running and Paused swap, so a pause during Ready leaves the phase unchanged.
     */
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

    /**
     * From an open detail this returns to home page 1; from any home page it switches to
     * MainMenuScreen first and only then runs nullify.
     */
    @Override
    public void backButton() {



        if (h_main == 0) {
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
     * Returns null after nullify until another ScreenM is constructed.
     */
    public static Background getBg1() {
        return bg1;
    }
}
