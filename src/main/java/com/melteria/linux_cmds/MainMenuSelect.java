/*
 * Shows a grid of 24 cells and opens one of ScreenA through ScreenW or ScreenXYZ for the cell a
 * finger is lifted from, playing the shared click sound first. The grid has four columns starting
 * at x = 50 and six rows starting at y = 80, with each cell 100 by 100 pixels and hit-tested by
 * inBounds. The constructor turns ads on through AndroidGame, paint draws only the homescreen2
 * background, and the back button returns to MainMenuScreen.
 */
package com.melteria.linux_cmds;

import com.melteria.framework.Game;
import com.melteria.framework.Graphics;
import com.melteria.framework.Input;
import com.melteria.framework.Screen;
import com.melteria.framework.implementation.AndroidGame;

import java.util.List;

public class MainMenuSelect extends Screen {


	public MainMenuSelect(Game game) {
		super(game);

		AndroidGame.showAds(true);


	}

	@Override
	public void update(float deltaTime) {

		// Only TOUCH_UP events count, so a press that is dragged off one cell and released over
		// another opens the cell under the release point.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {

				// Cells do not overlap, so one event opens at most one screen. The loop still goes
				// through the remaining events, so if several releases in one batch land on cells,
				// the last setScreen call is the one that stands.
				if (inBounds(event, 50, 80, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenA(game));
				}
				if (inBounds(event, 150, 80, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenB(game));
				}
				if (inBounds(event, 250, 80, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenC(game));
				}
				if (inBounds(event, 350, 80, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenD(game));
				}

				if (inBounds(event, 50, 180, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenE(game));
				}
				if (inBounds(event, 150, 180, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenF(game));
				}
				if (inBounds(event, 250, 180, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenG(game));
				}
				if (inBounds(event, 350, 180, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenH(game));
				}

				if (inBounds(event, 50, 280, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenI(game));
				}
				if (inBounds(event, 150, 280, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenJ(game));
				}
				if (inBounds(event, 250, 280, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenK(game));
				}
				if (inBounds(event, 350, 280, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenL(game));
				}

				if (inBounds(event, 50, 380, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenM(game));
				}
				if (inBounds(event, 150, 380, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenN(game));
				}
				if (inBounds(event, 250, 380, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenO(game));
				}
				if (inBounds(event, 350, 380, 100, 100)) {
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenP(game));
				}

				if(inBounds(event, 50, 480, 100,100)){
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenQ(game));
				}
				if(inBounds(event, 150, 480, 100,100)){
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenR(game));
				}
				if(inBounds(event, 250, 480, 100,100)){
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenS(game));
				}
				if(inBounds(event, 350, 480, 100,100)){
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenT(game));
				}

				if(inBounds(event, 50, 580, 100,100)){
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenU(game));
				}
				if(inBounds(event, 150, 580, 100,100)){
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenV(game));
				}
				if(inBounds(event, 250, 580, 100,100)){
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenW(game));
				}
				if(inBounds(event, 350, 580, 100,100)){
					Assets.clicksound.play(0.85f);
					game.setScreen(new ScreenXYZ(game));
				}



			}
		}
	}

	/**
	 * Both bounds are strict and the far edge loses one more pixel. For x = 50 and width 100, only
	 * event.x from 51 to 148 hits, and 149 and 150 fall between this cell and the next, which
	 * leaves a two-pixel strip between neighbouring cells.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
							 int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.homescreen2, 0, 0);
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
		game.setScreen(new MainMenuScreen(game));
	}
}
