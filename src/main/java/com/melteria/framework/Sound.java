/*
 * A short sound effect, played or stopped at a given volume, then disposed.
 */
package com.melteria.framework;

public interface Sound
{
  void play(float volume);
  
  void stop(float volume);
  
  void dispose();
}
