package com.melteria.linux_cmds;

import com.melteria.framework.Game;
import com.melteria.framework.Graphics;
import com.melteria.framework.Image;
import com.melteria.framework.Input.TouchEvent;
import com.melteria.framework.Screen;
import com.melteria.framework.implementation.AndroidGame;

import java.util.List;

/**
 * Letter screen with one home page whose two rows open two command pages; ScreenI and ScreenJ
 * are the same screen over their own pages. h_main is 1 while the home page shows and 0 while a
 * page is open; main is the open page (1 or 2), and 0 on the home page.
 */
public class ScreenH extends Screen {
    enum GameState {
        Ready, Running, Paused
    }
    /**
     * Starts in Ready; the first update that carries any touch event moves it to Running.
     */
    GameState state = GameState.Ready;

    private Background bg1 = new Background(0, 0);
    private Image home_1, main_1, main_2;

    int main = 0;
    int h_main = 1;

    public ScreenH(Game game) {
        this(game, "h");
    }

    ScreenH(Game game, String letter) {
        super(game);
        AndroidGame.showAds2(false);
        Graphics g = game.getGraphics();
        String folder = "A_Z/" + letter + "/";
        home_1 = g.newImage(folder + "home_" + letter + "1.png", Graphics.ImageFormat.RGB565);
        main_1 = g.newImage(folder + "main_" + letter + "1.png", Graphics.ImageFormat.RGB565);
        main_2 = g.newImage(folder + "main_" + letter + "2.png", Graphics.ImageFormat.RGB565);
    }

    @Override
    public void backButton() {
        // Back from an open page returns to the home page; back from the home page leaves.
        if (h_main == 0) {
            main = 0;
            h_main = 1;
        } else {
            game.setScreen(new MainMenuScreen(game));
        }
    }

    @Override
    public synchronized void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

        // Plain ifs: the touch that moves Ready to Running also acts on the page.
        if (state == GameState.Ready && touchEvents.size() > 0)
            state = GameState.Running;
        if (state == GameState.Running)
            updateRunning(touchEvents);
    }

    private void updateRunning(List<TouchEvent> touchEvents) {
        for (TouchEvent event : touchEvents) {
            if (event.type != TouchEvent.TOUCH_DOWN)
                continue;
            // Each handled press returns, so the press that opens a page does not close it.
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
            // any press on an open page goes back to the home page
            if (inBounds(event, 0, 0, 480, 800) && h_main == 0) {
                Assets.clicksound.play(0.85f);
                main = 0;
                h_main = 1;
                return;
            }
        }
        bg1.update();
    }

    /**
     * Both edges are exclusive and the far edge loses one more pixel, as on every letter screen.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
        return event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1;
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        if (h_main == 1)
            g.drawImage(home_1, bg1.getBgX(), bg1.getBgY());
        if (main == 1)
            g.drawImage(main_1, bg1.getBgX(), bg1.getBgY());
        if (main == 2)
            g.drawImage(main_2, bg1.getBgX(), bg1.getBgY());
    }

    @Override
    public void pause() {
        // A screen still in Ready stays there across pause and resume.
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
}
