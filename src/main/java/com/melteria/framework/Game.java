/*
 * Central handle that screens use to reach input, files, graphics and audio, and to switch
 * screens.
 */
package com.melteria.framework;

public interface Game
{
  Input getInput();
  
  FileIO getFileIO();
  
  Graphics getGraphics();
  
  Audio getAudio();
  
  void setScreen(Screen screen);
  
  Screen getCurrentScreen();
  
  Screen getInitScreen();
}
