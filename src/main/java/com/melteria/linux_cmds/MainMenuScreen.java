/*
 * Paints the home image with one of two overlays, chosen by LoadingScreen.bytes, and on the first
 * released touch plays the click sound and switches to MainMenuSelect.
 */
package com.melteria.linux_cmds;

import com.melteria.framework.Game;
import com.melteria.framework.Graphics;
import com.melteria.framework.Input;
import com.melteria.framework.Screen;
import com.melteria.framework.implementation.AndroidGame;

import java.util.List;

/**
 * Home screen: a tap opens the letter picker, back closes the app.
 */
public class MainMenuScreen extends Screen {

	public static boolean music;

	public MainMenuScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		// Only TOUCH_UP counts, so the press and release of one tap cause a single switch.
		for (int i = 0; i < len; i++) {
			// touch released
			if (touchEvents.get(i).type == Input.TouchEvent.TOUCH_UP) {
				Assets.clicksound.play(0.85f);
				game.setScreen(new MainMenuSelect(game));
				// The rest of this frame's events are already drained and are dropped with this
				// screen.
				return;
			}
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.homescreen, 0, 0);
		// Both overlays are drawn at the origin over the home image.
		if (LoadingScreen.bytes) {
			g.drawImage(Assets.bytes1, 0, 0);
		} else {
			g.drawImage(Assets.bytes2, 0, 0);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void backButton() {
		((AndroidGame) game).finish();
	}
}
