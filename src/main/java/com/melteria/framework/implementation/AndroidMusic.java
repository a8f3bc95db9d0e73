/*
 * Plays one asset through a MediaPlayer and tracks whether it is prepared, because a stopped
 * MediaPlayer must be prepared again before it can start. The constructor prepares the player and
 * listens for completion. play prepares only when needed, and stop rewinds, stops and clears the
 * flag. The end of a track calls stop through onCompletion, so the next play starts from the
 * beginning.
 */
package com.melteria.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.melteria.framework.Music;

import java.io.IOException;

/**
 * A MediaPlayer over one asset. Stopped means not prepared: play prepares it again.
 */
public class AndroidMusic
  implements Music, MediaPlayer.OnCompletionListener
{
  MediaPlayer mediaPlayer = new MediaPlayer();
  boolean isPrepared = false;
  
  public AndroidMusic(AssetFileDescriptor assetDescriptor)
  {
    try
    {
      this.mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), 
        assetDescriptor.getStartOffset(), assetDescriptor.getLength());
      this.mediaPlayer.prepare();
      this.isPrepared = true;
      // The listener is set only after prepare has succeeded.
      this.mediaPlayer.setOnCompletionListener(this);
    }
    catch (IOException e)
    {
      throw new RuntimeException("Couldn't load music", e);
    }
  }
  
  public void play()
  {
    // A track that is already playing is left as it is.
    if (this.mediaPlayer.isPlaying()) {
      return;
    }
    try
    {
      synchronized (this)
      {
        // After stop the player only starts again once prepared: for example, play, stop, play
        // prepares a second time.
        if (!this.isPrepared) {
          this.mediaPlayer.prepare();
        }
        this.isPrepared = true;
        this.mediaPlayer.start();
      }
    }
    catch (IOException e)
    {
      throw new RuntimeException("Couldn't prepare music", e);
    }
  }
  
  public void stop()
  {
    if (this.isPrepared)
    {
      // Rewinds while seeking is still allowed; once stopped, the player rejects seekTo until it
      // is prepared again.
      seekBegin();
      this.mediaPlayer.stop();
      synchronized (this)
      {
        this.isPrepared = false;
      }
    }
  }
  
  public void seekBegin()
  {
    this.mediaPlayer.seekTo(0);
  }
  
  public void pause()
  {
    if (this.mediaPlayer.isPlaying()) {
      this.mediaPlayer.pause();
    }
  }
  
  public void setLooping(boolean isLooping)
  {
    this.mediaPlayer.setLooping(isLooping);
  }
  
  public void setVolume(float volume)
  {
    this.mediaPlayer.setVolume(volume, volume);
  }
  
  public boolean isLooping()
  {
    return this.mediaPlayer.isLooping();
  }
  
  public boolean isPlaying()
  {
    return this.mediaPlayer.isPlaying();
  }
  
  public boolean isStopped()
  {
    // The flag is read, not the player, so a paused track counts as not stopped.
    return !this.isPrepared;
  }
  
  public void dispose()
  {
    if (this.mediaPlayer.isPlaying()) {
      this.mediaPlayer.stop();
    }
    // After release this object can't play again.
    this.mediaPlayer.release();
  }
  
  public void onCompletion(MediaPlayer player)
  {
    // The end of a track turns it into a stopped one, so isStopped becomes true.
    stop();
  }
}
