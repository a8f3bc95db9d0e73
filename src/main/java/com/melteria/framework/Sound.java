package com.melteria.framework;

public abstract interface Sound
{
  /**
   * Short effect; GameScreen plays its clicks with 0.85 as this argument.
   */
  public abstract void play(float paramFloat);
  
  public abstract void stop(float paramFloat);
  
  public abstract void dispose();
}
