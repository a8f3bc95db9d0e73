package com.melteria.linux_cmds;

import com.melteria.framework.Graphics;
import com.melteria.framework.Screen;
import com.melteria.framework.implementation.AndroidGame;

/**
 * The launcher activity: loads the loading screen's own images, then opens it.
 */
public class SampleGame
  extends AndroidGame
{
  public Screen getInitScreen()
  {
    Graphics g = getGraphics();
    Assets.splash = g.newImage("splash.png", Graphics.ImageFormat.RGB565);
    Assets.load1 = g.newImage("load1.png", Graphics.ImageFormat.RGB565);
    Assets.load2 = g.newImage("load2.png", Graphics.ImageFormat.RGB565);
    Assets.load(this);
    return new LoadingScreen(this);
  }
}
