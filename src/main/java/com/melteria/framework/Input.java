package com.melteria.framework;

import java.util.List;

/**
 * Touch input in frame buffer coordinates.
 */
public abstract interface Input
{
  public abstract boolean isTouchDown(int paramInt);
  
  public abstract int getTouchX(int paramInt);
  
  public abstract int getTouchY(int paramInt);
  
  /**
   * The events since the last call; each event is handed out once.
   */
  public abstract List<TouchEvent> getTouchEvents();
  
  public static class TouchEvent
  {
    public static final int TOUCH_DOWN = 0;
    public static final int TOUCH_UP = 1;
    public int type;
    public int x;
    public int y;
  }
}
