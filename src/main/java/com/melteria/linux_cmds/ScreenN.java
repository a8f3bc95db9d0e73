/*
 * Shows a paged reference browser built from full-screen images in the A_Z/n asset folder: two
 * home pages and six detail images, all loaded when the screen is built. update maps taps to two
 * ints: h_main is home page 1 or 2, or 0 while a detail is open, and main is detail 1 to 6, or 0.
 * paint draws the image those ints select at the Background's position. Page 1 offers five rows
 * and a next region, while page 2 offers a single row and a back region. Tapping an open detail
 * returns to page 1, and leaving the screen switches to MainMenuScreen after nullify drops the
 * image references.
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

public class ScreenN extends Screen {

    /**
     * The phase checks in update are separate ifs, so a Ready-to-Running switch lets the same
     * frame's touches reach updateRunning.
     */
    enum GameState {
        Ready,
        Running,
        Paused,
        GameOver
    }

    /**
     * Static, so getBg1 returns the Background of the most recently constructed ScreenN.
     */
    private static Background bg1;
    GameState state = GameState.Ready;
    /**
     * Static seconds counter for updateGameOver, separate from ScreenM's and not reset by the
     * constructor.
     */
    static int seconds = 0;
    long start = System.currentTimeMillis();
    long beginBlack = System.currentTimeMillis();
    int secondsBlack = 0;
    int miliBlack = 9999;
    int miliBlack2 = 9999;
    /**
     * Must stay above the image fields, since Java runs field initializers in textual order after
     * super(game) and those fields call g.newImage.
     */
    Graphics g = game.getGraphics();

    /**
     * Open detail, 1 to 6, or 0; it is nonzero only while h_main is 0, so paint never draws a home
     * page and a detail together.
     */
    int main = 0;
    /**
     * Home page 1 or 2, or 0 while a detail is open.
     */
    int h_main = 1;


    Paint paint;
    Paint paint2;
    Paint paint3;

    private Image home_1 = g.newImage("A_Z/n/home_n1.png", Graphics.ImageFormat.RGB565);

    private Image home_2 = g.newImage("A_Z/n/home_n2.png", Graphics.ImageFormat.RGB565);

    private Image main_1 = g.newImage("A_Z/n/main_n1.png", Graphics.ImageFormat.RGB565);

    private Image main_2 = g.newImage("A_Z/n/main_n2.png", Graphics.ImageFormat.RGB565);

    private Image main_3 = g.newImage("A_Z/n/main_n3.png", Graphics.ImageFormat.RGB565);

    private Image main_4 = g.newImage("A_Z/n/main_n4.png", Graphics.ImageFormat.RGB565);

    private Image main_5 = g.newImage("A_Z/n/main_n5.png", Graphics.ImageFormat.RGB565);

    private Image main_6 = g.newImage("A_Z/n/main_n6.png", Graphics.ImageFormat.RGB565);

    public static Context context;

    public ScreenN(Game game) {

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
     * Because the checks are not chained with else, the first tap on this screen both starts
     * Running and is tested against the rows in the same call.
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

    private synchronized void updateReady(List<Input.TouchEvent> touchEvents) {

        if (touchEvents.size() > 0)
            state = GameState.Running;
    }

    /**
     * Acts on the first TOUCH_DOWN that lands on a region active for the current h_main and
     * returns right away, dropping later events of the frame and skipping bg1.update.
     */
    private synchronized void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {

            Input.TouchEvent event = touchEvents.get(i);

            if (event.type == Input.TouchEvent.TOUCH_DOWN) {

                // Row regions are 300 by 80 at x 50, with tops at y 70, 150, 230, 310 and 390; a
                // tap at (200, 240) lies inside the third row (x 51 to 348, y 231 to 308) and
                // opens detail 3.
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

                if (inBounds(event, 280, 470, 150, 150) && h_main == 1) { // next

                    Assets.clicksound.play(.85f);
                    h_main = 2;
                    return;
                }


                // Page 2 has only this one row, at the page-1 row-one position, so details stop at
                // 6 and h_main never goes above 2.
                if (inBounds(event, 50, 70, 300, 80) && h_main == 2) {

                    Assets.clicksound.play(.85f);
                    main = 6;
                    h_main = 0;
                    return;
                }

                // The back region spans x 31 to 178 and y 471 to 618, left of the page-1 next
                // region at x 281 to 428.
                if (inBounds(event, 30, 470, 150, 150) && h_main == 2) { // back

                    Assets.clicksound.play(.85f);
                    h_main = 1;
                    return;
                }



                // Closes any open detail with a tap inside 480 by 800 and always lands on page 1,
                // even for detail 6, which is opened from page 2.
                if (inBounds(event, 0, 0, 480,800) && h_main == 0) { // back

                    Assets.clicksound.play(.85f);
                    main = 0;
                    h_main = 1;
                    return;
                }
            }
        }

        bg1.update();

    }

    /**
     * Comparisons are strict on every side: a region at y 470 with height 150 accepts y from 471
     * to 618.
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
     * only then can a touch down inside 480 by 800 clear resources and open MainMenuScreen. From
     * 0, the count reaches 8 no earlier than 7 seconds after start.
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
     * Draws home_1 or home_2 according to h_main, then the detail selected by main, all at bg1's
     * coordinates.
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
     * Clears the image references, paint and the static bg1, resets to page 1, and asks the
     * runtime for a garbage collection; paint2 and paint3 stay set.
     */
    private void nullify() {

        paint = null;

        bg1 = null;

        main = 0;
        h_main = 1;

        home_1 = null;

        home_2 = null;

        main_1 = null;

        main_2 = null;

        main_3 = null;

        main_4 = null;

        main_5 = null;

        main_6 = null;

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
     * Swaps only Running and Paused, so a pause during Ready has no effect.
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
     * From an open detail this returns to page 1; from a home page it switches to MainMenuScreen
     * and then runs nullify.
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
     * Returns null after nullify until another ScreenN is constructed.
     */
    public static Background getBg1() {
        return bg1;
    }
}
