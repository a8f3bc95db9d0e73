package com.melteria.framework;

import android.graphics.Paint;

/**
 * Loads images from assets and draws into the game's frame buffer.
 */
public interface Graphics
{
  public static enum ImageFormat
  {
    RGB565;
  }
  
  Image newImage(String fileName, ImageFormat format);
  
  void drawImage(Image image, int x, int y);
  
  void drawARGB(int a, int r, int g, int b);
  
  void drawString(String text, int x, int y, Paint paint);
}
