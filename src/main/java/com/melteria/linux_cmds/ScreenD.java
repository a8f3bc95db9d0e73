/*
 * Shows a paged set of full-screen images: three home pages each map five touch rows to one of
 * fifteen content pages, and arrow regions step between home pages. update routes each frame's
 * touch list by the state field; the Running handler rewrites the two page ints main and h_main,
 * and paint draws whichever image those ints select. While a content page is open (h_main 0), any
 * tap or the back button returns to home page 1. Leaving to MainMenuScreen, by back from a home
 * page or by a tap once the GameOver countdown ends, first drops the image references through
 * nullify.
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

public class ScreenD extends Screen {
    enum GameState {
        Ready, Running, Paused, GameOver
    }

    public static Context context;

    /**
     * Static, so the count reached by updateGameOver carries over to the next ScreenD instead of
     * restarting at 0.
     */
    static int seconds = 0;

    /**
     * Starts in Ready; the first non-empty touch batch moves it to Running, and pause/resume
     * toggle only between Running and Paused.
     */
    GameState state = GameState.Ready;

    /**
     * Taken when the screen is built; updateGameOver compares the milliseconds elapsed since then
     * with seconds * 1000.
     */
    long start = System.currentTimeMillis();
    long beginBlack = System.currentTimeMillis();
    int secondsBlack = 0;
    int miliBlack = 9999;
    int miliBlack2 = 9999;

    /**
     * Static and replaced by each constructor, so getBg1 returns the Background of the most
     * recently built ScreenD, or null once nullify has run.
     */
    private static Background bg1;
    Paint paint, paint2, paint3;

    /**
     * Field initializers run after super(game) returns and before the constructor body, so these
     * image loads use the game field as Screen's constructor leaves it.
     */
    Graphics g = game.getGraphics();

    /**
     * All three home images and all fifteen content images are loaded up front, one per page
     * number.
     */
    private Image home_1 = g.newImage("A_Z/d/home_d1.png", Graphics.ImageFormat.RGB565);
    private Image home_2 = g.newImage("A_Z/d/home_d2.png", Graphics.ImageFormat.RGB565);
    private Image home_3 = g.newImage("A_Z/d/home_d3.png", Graphics.ImageFormat.RGB565);
    private Image main_1 = g.newImage("A_Z/d/main_d1.png", Graphics.ImageFormat.RGB565);
    private Image main_2 = g.newImage("A_Z/d/main_d2.png", Graphics.ImageFormat.RGB565);
    private Image main_3 = g.newImage("A_Z/d/main_d3.png", Graphics.ImageFormat.RGB565);
    private Image main_4 = g.newImage("A_Z/d/main_d4.png", Graphics.ImageFormat.RGB565);
    private Image main_5 = g.newImage("A_Z/d/main_d5.png", Graphics.ImageFormat.RGB565);
    private Image main_6 = g.newImage("A_Z/d/main_d6.png", Graphics.ImageFormat.RGB565);
    private Image main_7 = g.newImage("A_Z/d/main_d7.png", Graphics.ImageFormat.RGB565);
    private Image main_8 = g.newImage("A_Z/d/main_d8.png", Graphics.ImageFormat.RGB565);
    private Image main_9 = g.newImage("A_Z/d/main_d9.png", Graphics.ImageFormat.RGB565);
    private Image main_10 = g.newImage("A_Z/d/main_d10.png", Graphics.ImageFormat.RGB565);
    private Image main_11 = g.newImage("A_Z/d/main_d11.png", Graphics.ImageFormat.RGB565);
    private Image main_12 = g.newImage("A_Z/d/main_d12.png", Graphics.ImageFormat.RGB565);
    private Image main_13 = g.newImage("A_Z/d/main_d13.png", Graphics.ImageFormat.RGB565);
    private Image main_14 = g.newImage("A_Z/d/main_d14.png", Graphics.ImageFormat.RGB565);
    private Image main_15 = g.newImage("A_Z/d/main_d15.png", Graphics.ImageFormat.RGB565);

    // Currently shown content page (0 = none)
    int main = 0;
    // Currently shown home page (1-3), 0 while a content page is open
    int h_main = 1;

    /**
     * Creates the Background at (0, 0) whose getBgX/getBgY position every drawn page, and sets up
     * three bold, centered, antialiased paints that differ in size and color.
     */
    public ScreenD(Game game) {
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
     * Separate ifs rather than else-if: when updateReady switches to Running, updateRunning
     * handles the same touch list in the same frame. A first tap at (100, 100) therefore both
     * starts the screen and opens content page 1.
     */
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
     * Any event type counts, including touch-up, as long as the batch is non-empty.
     */
    private synchronized void updateReady(List<TouchEvent> touchEvents) {
        if (touchEvents.size() > 0)

            state = GameState.Running;
    }

    /**
     * Each home page has five rows at x 50, width 300, height 80, starting at y 70, 150, 230, 310
     * and 390. A row opens content page (h_main - 1) * 5 + row, so the third row on home page 2
     * opens page 8. The 150x150 square at (280, 470) goes to the next home page and the one at
     * (30, 470) to the previous. Each match returns at once, so later events in the batch are
     * ignored and bg1.update() is skipped for that frame.
     */
    private synchronized void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            // 0 = touch down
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
                // Only changes h_main; main stays 0, so paint shows the next home image alone.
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

                if (inBounds(event, 280, 470, 150, 150) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    h_main = 3;
                    return;

                }
                // Home page 1 has no previous region and home page 3 has no next region, so the
                // pages do not wrap.
                if (inBounds(event, 30, 470, 150, 150) && h_main == 2) {
                    Assets.clicksound.play(0.85f);
                    h_main = 1;
                    return;

                }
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
                if (inBounds(event, 50, 390, 300, 80) && h_main == 3) {
                    Assets.clicksound.play(0.85f);
                    main = 15;
                    h_main = 0;
                    return;

                }

                if (inBounds(event, 30, 470, 150, 150) && h_main == 3) {
                    Assets.clicksound.play(0.85f);
                    h_main = 2;
                    return;

                }

                // The check covers the whole 480x800 area, so any touch-down on a content page
                // goes back to home page 1 rather than to the home page it came from.
                if (inBounds(event, 0, 0, 480, 800) && h_main == 0) {
                    Assets.clicksound.play(0.85f);
                    main = 0;
                    h_main = 1;
                    return;

                }

            }
        }

        // Reached only when no touch-down in the batch matched a region.
        bg1.update();

    }

    /**
     * Both comparisons are strict and the far edge is shrunk by one. For x 50 and width 300, an
     * integer x passes only from 51 to 348, so presses on the outer pixels of a region miss.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    private synchronized void updatePaused(List<TouchEvent> touchEvents) {
    }

    /**
     * seconds grows by at most one per call, and only while the elapsed time is at least seconds *
     * 1000 ms, up to a cap of 8. From 0 it steps to 1 on the first call, and it reaches 8 no
     * sooner than 7000 ms after start. Only then does a touch-down anywhere clear the resources
     * and switch to MainMenuScreen; break skips the rest of the batch.
     */
    private synchronized void updateGameOver(List<TouchEvent> touchEvents) {
        int len = touchEvents.size();
        if ((System.currentTimeMillis() - start) >= seconds * 1000) {
            if (seconds < 8)
                seconds++;
        }
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_DOWN) {
                if (seconds == 8 && inBounds(event, 0, 0, 480, 800)) {
                    nullify();
                    game.setScreen(new MainMenuScreen(game));
                    break;
                }
            }

        }
    }

    /**
     * Every assignment to the page ints keeps at least one of main and h_main at 0, so at most one
     * page image is drawn. The state-specific UI is drawn on top of it.
     */
    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();

        if (h_main == 1) g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
        if (h_main == 2) g.drawImage(home_2, bg1.getBgX(), bg1.getBgY());
        if (h_main == 3) g.drawImage(home_3, bg1.getBgX(), bg1.getBgY());

        if (main == 1) g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());
        if (main == 2) g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());
        if (main == 3) g.drawImage(main_3, bg1.getBgX(), bg1.getBgY());
        if (main == 4) g.drawImage(main_4, bg1.getBgX(), bg1.getBgY());
        if (main == 5) g.drawImage(main_5, bg1.getBgX(), bg1.getBgY());
        if (main == 6) g.drawImage(main_6, bg1.getBgX(), bg1.getBgY());
        if (main == 7) g.drawImage(main_7, bg1.getBgX(), bg1.getBgY());
        if (main == 8) g.drawImage(main_8, bg1.getBgX(), bg1.getBgY());
        if (main == 9) g.drawImage(main_9, bg1.getBgX(), bg1.getBgY());
        if (main == 10) g.drawImage(main_10, bg1.getBgX(), bg1.getBgY());
        if (main == 11) g.drawImage(main_11, bg1.getBgX(), bg1.getBgY());
        if (main == 12) g.drawImage(main_12, bg1.getBgX(), bg1.getBgY());
        if (main == 13) g.drawImage(main_13, bg1.getBgX(), bg1.getBgY());
        if (main == 14) g.drawImage(main_14, bg1.getBgX(), bg1.getBgY());
        if (main == 15) g.drawImage(main_15, bg1.getBgX(), bg1.getBgY());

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
     * Ready and GameOver are left unchanged, so only a running screen becomes paused and only a
     * paused one resumes.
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
     * On a content page, back returns to home page 1 and the screen stays. On any home page it
     * installs a new MainMenuScreen and then clears this screen's resources.
     */
    @Override
    public void backButton() {

        if (h_main == 0) {
            main = 0;
            h_main = 1;
        } else {
            game.setScreen(new MainMenuScreen(game));
            nullify();
        }
    }

    /**
     * Resets the page ints to home page 1 and drops the references to Background, the first paint
     * and every page image, so their memory can be reclaimed. System.gc() only requests a
     * collection.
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
        main_15 = null;

        // Call garbage collector to clean up memory.
        System.gc();

    }

    private void goToMenu() {
        game.setScreen(new MainMenuScreen(game));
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
     * Static accessor for the shared Background field; callers must handle null after nullify.
     */
    public static Background getBg1() {

        return bg1;
    }
}
