package com.melteria.framework;

/**
 * Central access point screens use for input, files, graphics, audio and screen changes.
 */
public abstract interface Game
{
  public abstract Input getInput();
  
  public abstract FileIO getFileIO();
  
  public abstract Graphics getGraphics();
  
  public abstract Audio getAudio();
  
  public abstract void setScreen(Screen paramScreen);
  
  public abstract Screen getCurrentScreen();
  
  public abstract Screen getInitScreen();
}
