/*
 * Takes touches on the UI thread and serves them to the game thread, with every method
 * synchronized on this handler so both threads see one state. onTouch updates each pointer's
 * position and down flag and appends down and up events to a buffer. getTouchEvents hands the
 * buffered events out as a new list and empties the buffer, while the per-pointer getters read the
 * latest state.
 */
package com.melteria.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.melteria.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the game's view and turns its MotionEvents into TouchEvents in frame buffer
 * coordinates. Pointers are told apart by their ids, up to MAX_TOUCHPOINTS.
 */
public class MultiTouchHandler
  implements TouchHandler
{
  private static final int MAX_TOUCHPOINTS = 10;
  /**
   * These three arrays are indexed by pointer id, not by the pointer's index in the event.
   */
  boolean[] isTouched = new boolean[MAX_TOUCHPOINTS];
  int[] touchX = new int[MAX_TOUCHPOINTS];
  int[] touchY = new int[MAX_TOUCHPOINTS];
  List<Input.TouchEvent> touchEventsBuffer = new ArrayList<Input.TouchEvent>();
  float scaleX;
  float scaleY;
  
  public MultiTouchHandler(View view, float scaleX, float scaleY)
  {
    view.setOnTouchListener(this);
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }
  
  public boolean onTouch(View v, MotionEvent event)
  {
    synchronized (this)
    {
      int action = event.getActionMasked();
      // This is the index of the one pointer whose down or up the event reports.
      int pointerIndex = event.getActionIndex();
      for (int i = 0; i < event.getPointerCount(); i++)
      {
        int pointerId = event.getPointerId(i);
        if (pointerId >= MAX_TOUCHPOINTS) {
          continue;
        }
        // The cast truncates: at scale 0.5, a raw x of 301 gives 150.5, stored as 150.
        this.touchX[pointerId] = (int)(event.getX(i) * this.scaleX);
        this.touchY[pointerId] = (int)(event.getY(i) * this.scaleY);
        // Every pointer's position is updated, but only the acting pointer of a non-move action
        // yields an event.
        if (i != pointerIndex || action == MotionEvent.ACTION_MOVE) {
          continue;
        }
        Input.TouchEvent touchEvent = new Input.TouchEvent();
        switch (action)
        {
        case MotionEvent.ACTION_DOWN: 
        case MotionEvent.ACTION_POINTER_DOWN: 
          touchEvent.type = Input.TouchEvent.TOUCH_DOWN;
          this.isTouched[pointerId] = true;
          break;
        case MotionEvent.ACTION_UP: 
        case MotionEvent.ACTION_POINTER_UP: 
        // A cancel is reported as an up, so a pointer never stays marked down.
        case MotionEvent.ACTION_CANCEL: 
          touchEvent.type = Input.TouchEvent.TOUCH_UP;
          this.isTouched[pointerId] = false;
          break;
        default: 
          // Any other action adds no event; continue skips the add below.
          continue;
        }
        touchEvent.x = this.touchX[pointerId];
        touchEvent.y = this.touchY[pointerId];
        this.touchEventsBuffer.add(touchEvent);
      }
      // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
      return true;
    }
  }
  
  /**
   * pointer must be 0 to 9, or the array access throws ArrayIndexOutOfBoundsException.
   */
  public boolean isTouchDown(int pointer)
  {
    synchronized (this)
    {
      return this.isTouched[pointer];
    }
  }
  
  public int getTouchX(int pointer)
  {
    synchronized (this)
    {
      return this.touchX[pointer];
    }
  }
  
  public int getTouchY(int pointer)
  {
    synchronized (this)
    {
      return this.touchY[pointer];
    }
  }
  
  public List<Input.TouchEvent> getTouchEvents()
  {
    synchronized (this)
    {
      // The copy is taken before clearing, so the caller's list can't change under later UI-thread
      // touches.
      List<Input.TouchEvent> touchEvents = new ArrayList<Input.TouchEvent>(this.touchEventsBuffer);
      this.touchEventsBuffer.clear();
      return touchEvents;
    }
  }
}
