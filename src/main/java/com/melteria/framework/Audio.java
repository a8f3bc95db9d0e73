/*
 * Factory that turns a file name into playable Music or Sound.
 */
package com.melteria.framework;

public interface Audio
{
  Music createMusic(String fileName);
  
  Sound createSound(String fileName);
}
