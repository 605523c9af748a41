package com.selrarel.libopus;

/**
 * Opus encoder for 16 kHz mono 16-bit PCM; the natives live in libspeech-eval-sdk, which hands
 * the work on to libopus. encode takes at most one 60 ms frame (1920 bytes, zero-padded when
 * shorter) and returns one raw Opus packet, or an empty array on failure.
 */
public class Opus {
    static {
        System.loadLibrary("speech-eval-sdk");
    }

    public static native int init();

    public static native byte[] encode(byte[] pcm);

    public static native void release();
}
