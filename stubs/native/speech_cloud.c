/* Opus decoder for the speech cloud stand-in (standin.speech.SpeechCloud): one raw 16 kHz mono
 * Opus packet in, its PCM out; hands the work on to libopus. */
#include <jni.h>
#include <opus/opus.h>
#include <stdint.h>

JNIEXPORT jlong JNICALL Java_standin_speech_SpeechCloud_opusCreate(JNIEnv *env, jclass c) {
    int err = OPUS_OK;
    OpusDecoder *d = opus_decoder_create(16000, 1, &err);
    return err == OPUS_OK ? (jlong) (intptr_t) d : 0;
}

JNIEXPORT jshortArray JNICALL Java_standin_speech_SpeechCloud_opusDecode(JNIEnv *env, jclass c, jlong h, jbyteArray pkt) {
    opus_int16 out[1920]; /* 120 ms, the longest Opus packet */
    jsize n = (*env)->GetArrayLength(env, pkt);
    jbyte *d = (*env)->GetByteArrayElements(env, pkt, NULL);
    int k = h ? opus_decode((OpusDecoder *) (intptr_t) h, (unsigned char *) d, n, out, 1920, 0) : -1;
    (*env)->ReleaseByteArrayElements(env, pkt, d, JNI_ABORT);
    jshortArray r = (*env)->NewShortArray(env, k > 0 ? k : 0);
    if (k > 0) (*env)->SetShortArrayRegion(env, r, 0, k, out);
    return r;
}

JNIEXPORT void JNICALL Java_standin_speech_SpeechCloud_opusDestroy(JNIEnv *env, jclass c, jlong h) {
    if (h) opus_decoder_destroy((OpusDecoder *) (intptr_t) h);
}
