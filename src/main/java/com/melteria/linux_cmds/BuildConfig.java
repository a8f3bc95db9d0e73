package com.melteria.linux_cmds;

public final class BuildConfig
{
  public static final boolean DEBUG = false;
  
  public BuildConfig() {}
}
