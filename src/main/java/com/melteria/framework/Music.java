/*
 * Controls for one playable track: play, pause, stop, rewind, looping, volume, state queries and
 * release.
 */
package com.melteria.framework;

public interface Music
{
  void play();
  
  void stop();
  
  void seekBegin();
  
  void pause();
  
  void setLooping(boolean isLooping);
  
  void setVolume(float volume);
  
  boolean isLooping();
  
  boolean isPlaying();
  
  boolean isStopped();
  
  void dispose();
}
