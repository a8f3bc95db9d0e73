/*
 * Static holders for images and a click sound, reachable from any screen without passing
 * references; GameScreen plays clicksound at volume 0.85 for each button press it accepts.
 */
package com.melteria.linux_cmds;

import com.melteria.framework.Image;
import com.melteria.framework.Sound;

public class Assets
{
  public static Image splash,homescreen,load1,load2,homescreen2;
  public static Sound clicksound;
  public static Image main_1,main_2,main_3,main_4,main_5,main_6,main_7,main_8,main_9,main_10,main_11,main_12,main_13,main_14,main_15,main_16,main_17,main_18,main_19,main_20,main_21,main_22,main_23,main_24;
  public static Image home_1,home_2,home_3,home_4,home_5;
  public static Image bytes1, bytes2;

  public static void load(SampleGame sampleGame)
  {
  }
}
