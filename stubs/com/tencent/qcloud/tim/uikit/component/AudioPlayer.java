package com.tencent.qcloud.tim.uikit.component;

/** Stand-in for TUIKit's voice player: this stand-in has no voice messages, so nothing plays. */
public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
