package com.melteria.framework;

/**
 * Loaded bitmap with its size and pixel format; dispose it once it is no longer drawn.
 */
public abstract interface Image
{
  public abstract int getWidth();
  
  public abstract int getHeight();
  
  public abstract Graphics.ImageFormat getFormat();
  
  public abstract void dispose();

public abstract int setVisibility();
}
