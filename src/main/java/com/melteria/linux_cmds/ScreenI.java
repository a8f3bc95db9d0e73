package com.melteria.linux_cmds;

import com.melteria.framework.Game;

/**
 * Letter screen I: ScreenH's home page and two command pages, from A_Z/i/.
 */
public class ScreenI extends ScreenH {
    public ScreenI(Game game) {
        super(game, "i");
    }
}
