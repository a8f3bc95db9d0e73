package com.melteria.framework;

import java.util.List;

/**
 * Touch input in frame buffer coordinates.
 */
public interface Input
{
  boolean isTouchDown(int pointer);
  
  int getTouchX(int pointer);
  
  int getTouchY(int pointer);
  
  /**
   * The events since the last call; each event is handed out once.
   */
  List<TouchEvent> getTouchEvents();
  
  public static class TouchEvent
  {
    public static final int TOUCH_DOWN = 0;
    public static final int TOUCH_UP = 1;
    public int type;
    public int x;
    public int y;
  }
}
