package com.melteria.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game loop on its own thread: each frame updates and paints the current screen, then draws
 * the frame buffer scaled onto the surface once the surface hands out a canvas.
 */
public class AndroidFastRenderView
  extends SurfaceView
  implements Runnable
{
  AndroidGame game;
  Bitmap framebuffer;
  Thread renderThread = null;
  SurfaceHolder holder;
  volatile boolean running = false;
  
  public AndroidFastRenderView(AndroidGame game, Bitmap framebuffer)
  {
    super(game);
    this.game = game;
    this.framebuffer = framebuffer;
    this.holder = getHolder();
  }
  
  public void resume()
  {
    this.running = true;
    this.renderThread = new Thread(this);
    this.renderThread.start();
  }
  
  public void run()
  {
    Rect dstRect = new Rect();
    long startTime = System.nanoTime();
    while (this.running)
    {
      // Time since the last frame, in hundredths of a second.
      float deltaTime = (System.nanoTime() - startTime) / 10000000.0F;
      startTime = System.nanoTime();
      
      // The back key runs on the UI thread under the same lock, so it never lands mid-frame.
      synchronized (this.game)
      {
        this.game.getCurrentScreen().update(deltaTime);
        this.game.getCurrentScreen().paint(deltaTime);
      }
      
      Canvas canvas = this.holder.lockCanvas();
      if (canvas != null)
      {
        canvas.getClipBounds(dstRect);
        canvas.drawBitmap(this.framebuffer, null, dstRect, null);
        this.holder.unlockCanvasAndPost(canvas);
      }
    }
  }
  
  public void pause()
  {
    this.running = false;
    while (true) {
      try
      {
        this.renderThread.join();
        return;
      }
      catch (InterruptedException e) {}
    }
  }
}
