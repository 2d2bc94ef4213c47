/*
 * Stand-in for the Nokia UI API's FullCanvas, a device API that no registry serves.
 * A Canvas that takes the whole screen through MIDP 2.0's full-screen mode. The soft keys
 * already reach keyPressed as -6 (left) and -7 (right) in MicroEmulator.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
