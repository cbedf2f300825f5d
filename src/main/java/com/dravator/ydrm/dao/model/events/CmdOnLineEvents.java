/*
 * Event that holds an int type, set only in the constructor and read back through getType.
 */
package com.dravator.ydrm.dao.model.events;

/**
 * Asks the work screen to open a command-line entry; type tells which one (1 or 2).
 */
public class CmdOnLineEvents {

    private int type;

    public CmdOnLineEvents(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
