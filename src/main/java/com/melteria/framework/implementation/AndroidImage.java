/*
 * Wraps a decoded Bitmap together with the format it was requested in, and takes width and height
 * from the bitmap.
 */
package com.melteria.framework.implementation;

import android.graphics.Bitmap;
import android.view.View;

import com.melteria.framework.Graphics;
import com.melteria.framework.Image;

public class AndroidImage
  implements Image
{
  Bitmap bitmap;
  Graphics.ImageFormat format;
  
  public AndroidImage(Bitmap bitmap, Graphics.ImageFormat format)
  {
    this.bitmap = bitmap;
    this.format = format;
  }
  
  public int getWidth()
  {
    return this.bitmap.getWidth();
  }
  
  public int getHeight()
  {
    return this.bitmap.getHeight();
  }
  
  public Graphics.ImageFormat getFormat()
  {
    return this.format;
  }
  
  public void dispose()
  {
    // The pixels are freed here, so the image must not be drawn again after dispose.
    this.bitmap.recycle();
  }
  
  /**
   * An image is drawn wherever drawImage puts it, so it is always visible.
   */
  public int setVisibility()
  {
    return View.VISIBLE;
  }
}
