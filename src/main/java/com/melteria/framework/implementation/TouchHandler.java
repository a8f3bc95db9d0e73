package com.melteria.framework.implementation;

import android.view.View;

import com.melteria.framework.Input;

import java.util.List;

public abstract interface TouchHandler
  extends View.OnTouchListener
{
  public abstract boolean isTouchDown(int paramInt);
  
  public abstract int getTouchX(int paramInt);
  
  public abstract int getTouchY(int paramInt);
  
  public abstract List<Input.TouchEvent> getTouchEvents();
}
