/*
 * Plays one SoundPool sample: play starts a new stream at priority 0 with no loop at normal rate,
 * and keeps its id for stop; each play replaces the kept id.
 */
package com.melteria.framework.implementation;

import android.media.SoundPool;

import com.melteria.framework.Sound;

public class AndroidSound
  implements Sound
{
  SoundPool soundPool;
  int soundId;
  int streamId;
  
  public AndroidSound(SoundPool soundPool, int soundId)
  {
    this.soundPool = soundPool;
    this.soundId = soundId;
  }
  
  public void play(float volume)
  {
    this.streamId = this.soundPool.play(this.soundId, volume, volume, 0, 0, 1.0F);
  }
  
  /**
   * Stops the stream that the last play started.
   */
  public void stop(float volume)
  {
    this.soundPool.stop(this.streamId);
  }
  
  public void dispose()
  {
    this.soundPool.unload(this.soundId);
  }
}
