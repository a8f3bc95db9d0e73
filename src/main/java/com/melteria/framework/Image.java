/*
 * A loaded picture: its size, pixel format, disposal and visibility.
 */
package com.melteria.framework;

public interface Image
{
  int getWidth();
  
  int getHeight();
  
  Graphics.ImageFormat getFormat();
  
  void dispose();

  int setVisibility();
}
