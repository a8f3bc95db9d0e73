package com.melteria.framework;

/**
 * Long-running track that can be paused, looped, rewound, and must be disposed when done.
 */
public abstract interface Music
{
  public abstract void play();
  
  public abstract void stop();
  
  public abstract void seekBegin();
  
  public abstract void pause();
  
  public abstract void setLooping(boolean paramBoolean);
  
  public abstract void setVolume(float paramFloat);
  
  public abstract boolean isLooping();
  
  public abstract boolean isPlaying();
  
  public abstract boolean isStopped();
  
  public abstract void dispose();
}
