package com.melteria.framework;

/**
 * Source of Music and Sound objects, each built from a string path.
 */
public abstract interface Audio
{
  public abstract Music createMusic(String paramString);
  
  public abstract Sound createSound(String paramString);
}
