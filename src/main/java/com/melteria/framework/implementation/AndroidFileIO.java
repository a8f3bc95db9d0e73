/*
 * Gives the app its file access: read-only streams from the packaged assets, read and write
 * streams for files in the app's private files directory, and the context's default
 * SharedPreferences. The caller owns each returned stream and must close it.
 */
package com.melteria.framework.implementation;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melteria.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets are read-only; files live in the app's own storage.
 */
public class AndroidFileIO
  implements FileIO
{
  Context context;
  
  public AndroidFileIO(Context context)
  {
    this.context = context;
  }
  
  public InputStream readAsset(String file)
    throws IOException
  {
    return this.context.getAssets().open(file);
  }
  
  public InputStream readFile(String file)
    throws IOException
  {
    // Names resolve inside getFilesDir(); a missing file throws FileNotFoundException, which is an
    // IOException.
    return new FileInputStream(new File(this.context.getFilesDir(), file));
  }
  
  public OutputStream writeFile(String file)
    throws IOException
  {
    // An existing file is truncated, and a missing one is created.
    return new FileOutputStream(new File(this.context.getFilesDir(), file));
  }
  
  public SharedPreferences getSharedPref()
  {
    return PreferenceManager.getDefaultSharedPreferences(this.context);
  }
}
