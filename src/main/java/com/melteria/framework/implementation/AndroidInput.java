/*
 * Passes every Input query on to a MultiTouchHandler, which registers itself as the view's touch
 * listener and scales raw view coordinates by scaleX and scaleY.
 */
package com.melteria.framework.implementation;

import android.content.Context;
import android.view.View;

import com.melteria.framework.Input;

import java.util.List;

public class AndroidInput
  implements Input
{
  TouchHandler touchHandler;
  
  public AndroidInput(Context context, View view, float scaleX, float scaleY)
  {
    this.touchHandler = new MultiTouchHandler(view, scaleX, scaleY);
  }
  
  public boolean isTouchDown(int pointer)
  {
    return this.touchHandler.isTouchDown(pointer);
  }
  
  public int getTouchX(int pointer)
  {
    return this.touchHandler.getTouchX(pointer);
  }
  
  public int getTouchY(int pointer)
  {
    return this.touchHandler.getTouchY(pointer);
  }
  
  public List<Input.TouchEvent> getTouchEvents()
  {
    // Each call drains the handler's buffer, so only one reader per frame gets the events.
    return this.touchHandler.getTouchEvents();
  }
}
