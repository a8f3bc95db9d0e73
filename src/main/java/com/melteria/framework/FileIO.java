/*
 * Storage access for the game: streams for bundled assets, streams to read and write files, and
 * the shared preferences store.
 */
package com.melteria.framework;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO
{
  InputStream readAsset(String file)
    throws IOException;
  
  InputStream readFile(String file)
    throws IOException;
  
  OutputStream writeFile(String file)
    throws IOException;
  
  SharedPreferences getSharedPref();
}
