/*
 * A view touch listener that also reports, for each pointer index, whether it is down and where,
 * plus a list of touch events.
 */
package com.melteria.framework.implementation;

import android.view.View;

import com.melteria.framework.Input;

import java.util.List;

public interface TouchHandler
  extends View.OnTouchListener
{
  boolean isTouchDown(int pointer);
  
  int getTouchX(int pointer);
  
  int getTouchY(int pointer);
  
  List<Input.TouchEvent> getTouchEvents();
}
