package com.melteria.linux_cmds;

import com.melteria.framework.Game;

/**
 * Letter screen J: ScreenH's home page and two command pages, from A_Z/j/.
 */
public class ScreenJ extends ScreenH {
    public ScreenJ(Game game) {
        super(game, "j");
    }
}
