/*
 * Creates audio objects from asset files. createMusic hands an opened asset descriptor to a
 * MediaPlayer-backed AndroidMusic, and createSound loads the asset into the one SoundPool that
 * every AndroidSound from this object shares. Each descriptor is closed by try-with-resources once
 * it has been handed on, and any IOException becomes a RuntimeException naming the file.
 */
package com.melteria.framework.implementation;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melteria.framework.Audio;
import com.melteria.framework.Music;
import com.melteria.framework.Sound;

import java.io.IOException;

/**
 * Builds Music (MediaPlayer) and Sound (SoundPool) from assets.
 */
public class AndroidAudio
  implements Audio
{
  AssetManager assets;
  SoundPool soundPool;
  
  public AndroidAudio(Activity activity)
  {
    // The device volume keys then change the music stream while this activity is in front.
    activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    this.assets = activity.getAssets();
    // At most 20 sounds from this pool play at the same time.
    this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
  }
  
  public Music createMusic(String filename)
  {
    try (AssetFileDescriptor assetDescriptor = this.assets.openFd(filename))
    {
      return new AndroidMusic(assetDescriptor);
    }
    catch (IOException e)
    {
      throw new RuntimeException("Couldn't load music '" + filename + "'", e);
    }
  }
  
  public Sound createSound(String filename)
  {
    try (AssetFileDescriptor assetDescriptor = this.assets.openFd(filename))
    {
      // The id returned by load, at priority 0, is what AndroidSound later plays and unloads.
      return new AndroidSound(this.soundPool, this.soundPool.load(assetDescriptor, 0));
    }
    catch (IOException e)
    {
      throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
    }
  }
}
