/*
 * Decodes asset images and draws through one Canvas that wraps the frame buffer, so every draw
 * call lands in the bitmap that the render view later scales onto the screen. newImage decodes
 * every image as RGB_565 and records the requested format on the AndroidImage it returns.
 */
package com.melteria.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melteria.framework.Graphics;
import com.melteria.framework.Image;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws into the frame buffer that the render view shows.
 */
public class AndroidGraphics
  implements Graphics
{
  AssetManager assets;
  Bitmap frameBuffer;
  Canvas canvas;
  
  public AndroidGraphics(AssetManager assets, Bitmap frameBuffer)
  {
    this.assets = assets;
    this.frameBuffer = frameBuffer;
    // The canvas is made once and draws straight into frameBuffer.
    this.canvas = new Canvas(frameBuffer);
  }
  
  public Image newImage(String fileName, Graphics.ImageFormat format)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Bitmap bitmap = null;
    try (InputStream in = this.assets.open(fileName))
    {
      bitmap = BitmapFactory.decodeStream(in, null, options);
    }
    catch (IOException e)
    {
      throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
    }
    // decodeStream returns null instead of throwing when the data can't be decoded, so that case
    // needs its own exception.
    if (bitmap == null) {
      throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
    }
    return new AndroidImage(bitmap, format);
  }
  
  public void drawImage(Image image, int x, int y)
  {
    // The cast means only images made by newImage can be drawn; any other Image throws
    // ClassCastException.
    this.canvas.drawBitmap(((AndroidImage)image).bitmap, x, y, null);
  }
  
  public void drawARGB(int a, int r, int g, int b)
  {
    // Fills the whole frame buffer with the colour, blended over it when a is below 255.
    this.canvas.drawARGB(a, r, g, b);
  }
  
  public void drawString(String text, int x, int y, Paint paint)
  {
    // y is the text's baseline, not its top.
    this.canvas.drawText(text, x, y, paint);
  }
}
