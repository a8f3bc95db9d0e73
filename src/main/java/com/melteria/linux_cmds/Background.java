package com.melteria.linux_cmds;

/**
 * Where a screen draws its pages. The pages stay where they are, so update moves nothing.
 */
public class Background
{
  private int bgX;
  private int bgY;
  
  public Background(int x, int y)
  {
    this.bgX = x;
    this.bgY = y;
  }
  
  public void update() {}
  
  public int getBgX()
  {
    return this.bgX;
  }
  
  public int getBgY()
  {
    return this.bgY;
  }
}
