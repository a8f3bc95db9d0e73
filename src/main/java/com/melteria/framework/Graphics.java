package com.melteria.framework;

import android.graphics.Paint;

/**
 * Loads images from assets and draws into the game's frame buffer.
 */
public abstract interface Graphics
{
  public static enum ImageFormat
  {
    RGB565;
  }
  
  public abstract Image newImage(String paramString, ImageFormat paramImageFormat);
  
  public abstract void drawImage(Image paramImage, int paramInt1, int paramInt2);
  
  public abstract void drawARGB(int paramInt1, int paramInt2, int paramInt3, int paramInt4);
  
  public abstract void drawString(String paramString, int paramInt1, int paramInt2, Paint paramPaint);
}
