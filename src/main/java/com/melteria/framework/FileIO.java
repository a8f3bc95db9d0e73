package com.melteria.framework;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Game file access: assets can only be read, while files can be read or written.
 */
public abstract interface FileIO
{
  public abstract InputStream readAsset(String paramString)
    throws IOException;
  
  public abstract InputStream readFile(String paramString)
    throws IOException;
  
  public abstract OutputStream writeFile(String paramString)
    throws IOException;
  
  public abstract SharedPreferences getSharedPref();
}
