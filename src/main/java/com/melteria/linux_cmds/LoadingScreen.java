/*
 * Runs a timed loading animation. The constructor loads the home-screen images and click sound
 * into the shared Assets fields. update moves a once-per-second counter that flips the static
 * bytes flag, and paint draws the splash image with one of two overlays picked by that flag. After
 * about ten seconds update replaces this screen with MainMenuScreen.
 */
package com.melteria.linux_cmds;

import com.melteria.framework.Game;
import com.melteria.framework.Graphics;
import com.melteria.framework.Screen;

public class LoadingScreen extends Screen {

	/**
	 * Static, so every instance shares the count and the constructor does not reset it; it stops
	 * at 10.
	 */
	static int seconds = 0;
	public static boolean bytes = true;
	long start = System.currentTimeMillis();

	public LoadingScreen(Game game) {
		super(game);

		// HomeScreen background
		Graphics g = game.getGraphics();
		Assets.homescreen = g.newImage("homescreen.png", Graphics.ImageFormat.RGB565);
		Assets.homescreen2 = g.newImage("homescreen2.png", Graphics.ImageFormat.RGB565);
		Assets.bytes1 = g.newImage("bytes1.png", Graphics.ImageFormat.RGB565);
		Assets.bytes2 = g.newImage("bytes2.png", Graphics.ImageFormat.RGB565);
		Assets.clicksound = game.getAudio().createSound("clicksound.mp3"); 

	}

	@Override
	public void update(float deltaTime) {

		if (System.currentTimeMillis() - start >= seconds * 1000) {

		}
		// Trace from seconds = 0: the first frame raises it to 1. At 1000 ms bytes turns false and
		// seconds becomes 2, at 2000 ms it turns true again, and so on, so the flag flips once a
		// second.
		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds == 1) {
			bytes = false;
		}
		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds == 2) {
			bytes = true;
		}
		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds == 3) {
			bytes = false;
		}
		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds == 4) {
			bytes = true;
		}
		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds == 5) {
			bytes = false;
		}
		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds == 6) {
			bytes = true;
		}
		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds == 7) {
			bytes = false;
		}
		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds == 8) {
			bytes = true;
		}
		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds == 9) {
			bytes = false;
		}
		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds == 10) {
			bytes = true;
		}


		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds < 10) {
			seconds++;
		}
		// Reached only once seconds is 10 and 10000 ms have passed, the same frame in which bytes
		// is set back to true.
		if (System.currentTimeMillis() - start >= seconds * 1000 && seconds == 10) {
			game.setScreen(new MainMenuScreen(game));
		}

	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.splash, 0, 0);
		if (bytes) {
			g.drawImage(Assets.load1, 0, 0);
		}
		if (!bytes) {
			g.drawImage(Assets.load2, 0, 0);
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
	}
}
