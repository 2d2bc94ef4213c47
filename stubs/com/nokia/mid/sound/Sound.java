/*
 * Stand-in for the Nokia Sound API's tone player, a device API that no registry serves.
 * These machines have no speaker: it keeps the tone bytes, and play and stop each print one
 * line to standard output, so a run shows which sounds the game plays.
 */
package com.nokia.mid.sound;

public class Sound {

    public static final int FORMAT_TONE = 1;

    private final byte[] data;

    public Sound(byte[] data, int type) {
        this.data = data;
    }

    public void play(int loops) {
        System.out.println("Sound: play " + data.length + " bytes, loops " + loops);
    }

    public void stop() {
        System.out.println("Sound: stop " + data.length + " bytes");
    }
}
