/*
 * Stand-in for the Nokia UI API's DirectGraphics, a device API that no registry serves.
 * Only the members the game calls; DirectUtils hands out one that draws through MIDP 2.0.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

    int FLIP_HORIZONTAL = 1;

    void drawImage(Image img, int x, int y, int anchor, int manipulation);

    void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);
}
