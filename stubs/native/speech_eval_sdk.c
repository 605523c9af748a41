/* Stand-in for the speech SDK's native engine "speech-eval-sdk" (JNI, SpeechEvalAuth, libopus.Opus).
 * No acoustic model: scores come from the energy of the PCM fed; the licence check always refuses;
 * Opus encoding hands on to libopus. */
#include <jni.h>
#include <opus/opus.h>
#include <math.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define REFUSED (-40003) /* licence refused: every Java caller takes its generic error path */
#define FRAME 320        /* 20 ms at 16 kHz */
#define MAX_SESSIONS 4

typedef struct { char *p; size_t n, cap; } Buf;

static void bput(Buf *b, const char *fmt, ...) {
    va_list ap;
    for (;;) {
        va_start(ap, fmt);
        int k = vsnprintf(b->p ? b->p + b->n : NULL, b->p ? b->cap - b->n : 0, fmt, ap);
        va_end(ap);
        if (b->p && b->n + k < b->cap) { b->n += k; return; }
        b->cap = (b->cap + k + 1) * 2;
        b->p = realloc(b->p, b->cap);
    }
}

static jstring done(JNIEnv *env, Buf *b) {
    jstring s = (*env)->NewStringUTF(env, b->p);
    free(b->p);
    return s;
}

static jstring simple(JNIEnv *env, int code, const char *msg) {
    Buf b = {0};
    bput(&b, "{\"error_code\":%d,\"message\":\"%s\"}", code, msg);
    return done(env, &b);
}

typedef struct {
    char key[64], *text;    /* language type, reference text */
    int zh;
    float *rms; int nframes, cap;
    short pend[FRAME]; int npend;
    unsigned char odd; int hasOdd;
} Session;

static Session sessions[MAX_SESSIONS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int licensed; /* set by an initModel that passed the licence: never, in this stand-in */

static Session *find(const char *key, int create) {
    Session *free_s = NULL;
    for (int i = 0; i < MAX_SESSIONS; i++) {
        if (sessions[i].key[0] && !strcmp(sessions[i].key, key)) return &sessions[i];
        if (!sessions[i].key[0] && !free_s) free_s = &sessions[i];
    }
    if (!create || !free_s) return NULL;
    snprintf(free_s->key, sizeof free_s->key, "%s", key);
    return free_s;
}

static void drop(Session *s) {
    free(s->rms);
    free(s->text);
    memset(s, 0, sizeof *s);
}

static void feed(Session *s, const unsigned char *d, int len) {
    for (int i = 0; i < len; i++) {
        if (!s->hasOdd) { s->odd = d[i]; s->hasOdd = 1; continue; }
        s->hasOdd = 0;
        s->pend[s->npend++] = (short) (s->odd | (d[i] << 8));
        if (s->npend < FRAME) continue;
        double e = 0;
        for (int k = 0; k < FRAME; k++) e += (double) s->pend[k] * s->pend[k];
        if (s->nframes == s->cap) s->rms = realloc(s->rms, (s->cap = s->cap * 2 + 256) * sizeof(float));
        s->rms[s->nframes++] = (float) sqrt(e / FRAME);
        s->npend = 0;
    }
}

/* Units to score: words for English, one unit per Chinese character (CJK punctuation skipped). */
static int units(const char *t, int zh, int *off, int *len) {
    int n = 0, i = 0;
    while (t[i]) {
        unsigned char c = (unsigned char) t[i];
        if (c < 0x80 && !(c == '\'' || (c >= '0' && c <= '9') || ((c | 32) >= 'a' && (c | 32) <= 'z'))) { i++; continue; }
        int j = i;
        if (c >= 0x80) {
            j++;
            while (((unsigned char) t[j] & 0xC0) == 0x80) j++;
            unsigned int cp = c >= 0xE0 && j - i == 3 ? ((c & 15) << 12) | ((t[i + 1] & 63) << 6) | (t[i + 2] & 63) : 0;
            if ((cp >= 0x3000 && cp <= 0x303F) || (cp >= 0xFF00 && cp <= 0xFF65) || (cp >= 0x2000 && cp <= 0x206F)) { i = j; continue; }
            if (!zh) { while (((unsigned char) t[j]) >= 0x80) j++; }
        } else {
            while (t[j] && (unsigned char) t[j] < 0x80 && (t[j] == '\'' || (t[j] >= '0' && t[j] <= '9') || ((t[j] | 32) >= 'a' && (t[j] | 32) <= 'z'))) j++;
        }
        if (off) { off[n] = i; len[n] = j - i; }
        n++;
        i = j;
    }
    return n;
}

/* {"error_code":…,"message":…,"result":{overall, accuracy, integrity, fluency, waveTime, words|characters}} */
static jstring result(JNIEnv *env, Session *s) {
    const char *t = s->text ? s->text : "";
    int n = units(t, s->zh, NULL, NULL);
    int *off = malloc((n + 1) * sizeof(int)), *len = malloc((n + 1) * sizeof(int));
    units(t, s->zh, off, len);
    float floor_ = 1e9f, peak = 0;
    for (int i = 0; i < s->nframes; i++) { floor_ = fminf(floor_, s->rms[i]); peak = fmaxf(peak, s->rms[i]); }
    float thr = fmaxf(200.f, fminf(floor_ * 3 + 50, peak * 0.25f)); /* above the noise floor */
    int first = -1, last = -1, pauses = 0, run = 0;
    for (int i = 0; i < s->nframes; i++) if (s->rms[i] > thr) { if (first < 0) first = i; last = i; }
    for (int i = first; first >= 0 && i <= last; i++) {
        if (s->rms[i] > thr) { if (run >= 15) pauses++; run = 0; } else run++;
    }
    int span = first < 0 ? 0 : last - first + 1;
    double sum = 0, sumOk = 0; int ok = 0;
    Buf u = {0};
    bput(&u, "");
    for (int k = 0; k < n; k++) {
        int a = first < 0 ? 0 : first + (int) ((long) span * k / n), b = first < 0 ? 0 : first + (int) ((long) span * (k + 1) / n);
        int voiced = 0;
        for (int i = a; i < b; i++) voiced += s->rms[i] > thr;
        double frac = b > a ? (double) voiced / (b - a) : 0, score = fmin(1, frac / 0.7) * 100;
        if ((b - a) * 20 < 80) score *= (b - a) * 20 / 80.0; /* too short for a unit */
        score = round(score * 10) / 10;
        const char *type = score < 30 ? "delete" : "normal";
        sum += score;
        if (score >= 30) { ok++; sumOk += score; }
        bput(&u, "%s{\"refText\":\"%.*s\",\"overall\":%.1f,\"toneRef\":0,\"toneScore\":%.1f,\"type\":\"%s\",\"startTime\":%d,\"endTime\":%d,\"phonemes\":[]}",
             k ? "," : "", len[k], t + off[k], score, score, type, a * 20, b * 20);
    }
    int code = first < 0 ? -11000 : 0;
    Buf b = {0};
    bput(&b, "{\"error_code\":%d,\"message\":\"%s\",\"result\":{\"overall\":%.1f,\"accuracy\":%.1f,\"integrity\":%.1f,"
             "\"fluency\":{\"overall\":%d,\"pause\":%d,\"speed\":%d},\"waveTime\":%d,\"%s\":[%s]}}",
         code, code ? "volume too low" : "success", n ? sum / n : 0, ok ? sumOk / ok : 0, n ? 100.0 * ok / n : 0,
         first < 0 ? 0 : (pauses * 15 > 100 ? 0 : 100 - pauses * 15), pauses, span ? (int) ((long) n * 60000 / (span * 20)) : 0,
         s->nframes * 20, s->zh ? "characters" : "words", u.p);
    free(u.p); free(off); free(len);
    return done(env, &b);
}

static const char *str(JNIEnv *env, jstring s) { return s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL; }
static void rel(JNIEnv *env, jstring s, const char *c) { if (c) (*env)->ReleaseStringUTFChars(env, s, c); }

#define JNI_FN(name) Java_com_selrarel_speech_1eval_1sdk_JNI_##name

JNIEXPORT jstring JNICALL JNI_FN(soeGetVersion)(JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "{\"version\":\"0.1-stand-in\",\"engine\":\"energy\"}");
}

JNIEXPORT jint JNICALL JNI_FN(getVpSize)(JNIEnv *env, jclass c) { return (jint) sizeof(void *); }

/* The model step carries the licence check: the stand-in refuses it once the config is found. */
JNIEXPORT jstring JNICALL JNI_FN(initModel)(JNIEnv *env, jclass c, jobject se, jobject ctx, jstring cfg, jstring auth, jstring lang, jint e) {
    const char *p = str(env, cfg);
    int exists = p && access(p, R_OK) == 0;
    rel(env, cfg, p);
    return exists ? simple(env, REFUSED, "licence refused") : simple(env, -10000, "model or config file does not exist");
}

JNIEXPORT jstring JNICALL JNI_FN(initSession)(JNIEnv *env, jclass c, jobject se, jstring lang, jint e) {
    return simple(env, -11000, "model not loaded");
}

JNIEXPORT jstring JNICALL JNI_FN(resetSession)(JNIEnv *env, jclass c, jobject se, jobject ctx, jstring auth, jstring lang,
        jint a, jint b, jint d, jstring fmt, jstring ref, jstring ratio, jstring params, jboolean vd, jint f, jint t, jint th) {
    const char *l = str(env, lang), *r = str(env, ref);
    jstring out;
    pthread_mutex_lock(&lock);
    Session *s = l ? find(l, 1) : NULL;
    if (!licensed) out = simple(env, REFUSED, "licence refused: no model loaded");
    else if (!s) out = simple(env, -11002, "invalid param");
    else if (!r || units(r, strstr(l, "zh") != NULL, NULL, NULL) == 0) out = simple(env, -11000, "empty text");
    else {
        char key[64];
        memcpy(key, s->key, sizeof key);
        drop(s);
        memcpy(s->key, key, sizeof key);
        s->text = strdup(r);
        s->zh = strstr(l, "zh") != NULL;
        out = simple(env, 0, "success");
    }
    pthread_mutex_unlock(&lock);
    rel(env, lang, l); rel(env, ref, r);
    return out;
}

JNIEXPORT jstring JNICALL JNI_FN(setData)(JNIEnv *env, jclass c, jobject se, jstring vp, jint e, jbyteArray arr) {
    const char *k = str(env, vp);
    jstring out;
    pthread_mutex_lock(&lock);
    Session *s = k ? find(k, 0) : NULL;
    if (!s || !s->text || !arr) out = simple(env, -11002, "invalid param");
    else {
        jsize n = (*env)->GetArrayLength(env, arr);
        jbyte *d = (*env)->GetByteArrayElements(env, arr, NULL);
        feed(s, (unsigned char *) d, n);
        (*env)->ReleaseByteArrayElements(env, arr, d, JNI_ABORT);
        out = result(env, s);
    }
    pthread_mutex_unlock(&lock);
    rel(env, vp, k);
    return out;
}

JNIEXPORT jstring JNICALL JNI_FN(getResult)(JNIEnv *env, jclass c, jobject se, jstring vp, jint e) {
    const char *k = str(env, vp);
    pthread_mutex_lock(&lock);
    Session *s = k ? find(k, 0) : NULL;
    jstring out = s && s->text ? result(env, s) : simple(env, -11002, "invalid param");
    pthread_mutex_unlock(&lock);
    rel(env, vp, k);
    return out;
}

static jstring release_vp(JNIEnv *env, jstring vp) {
    const char *k = str(env, vp);
    pthread_mutex_lock(&lock);
    Session *s = k ? find(k, 0) : NULL;
    if (s) drop(s);
    pthread_mutex_unlock(&lock);
    rel(env, vp, k);
    return simple(env, 0, "success");
}

JNIEXPORT jstring JNICALL JNI_FN(releaseSession)(JNIEnv *env, jclass c, jobject se, jstring vp, jint e) { return release_vp(env, vp); }
JNIEXPORT jstring JNICALL JNI_FN(releaseModel)(JNIEnv *env, jclass c, jobject se, jstring vp, jint e) { return release_vp(env, vp); }

JNIEXPORT void JNICALL JNI_FN(releaseModelAll)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_SESSIONS; i++) drop(&sessions[i]);
    pthread_mutex_unlock(&lock);
}

/* Settings.Secure.getString(context.getContentResolver(), "android_id") */
JNIEXPORT jstring JNICALL Java_com_selrarel_speech_1eval_1sdk_SpeechEvalAuth_getAndroidId(JNIEnv *env, jclass c, jobject ctx) {
    jclass ctxc = (*env)->GetObjectClass(env, ctx);
    jmethodID gcr = (*env)->GetMethodID(env, ctxc, "getContentResolver", "()Landroid/content/ContentResolver;");
    jobject cr = (*env)->CallObjectMethod(env, ctx, gcr);
    jclass sec = (*env)->FindClass(env, "android/provider/Settings$Secure");
    if (!sec || (*env)->ExceptionCheck(env)) return NULL;
    jmethodID gs = (*env)->GetStaticMethodID(env, sec, "getString", "(Landroid/content/ContentResolver;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "android_id");
    return (jstring) (*env)->CallStaticObjectMethod(env, sec, gs, cr, key);
}

/* The offline licence check: the stand-in always refuses. */
JNIEXPORT jstring JNICALL Java_com_selrarel_speech_1eval_1sdk_SpeechEvalAuth_doCheck(JNIEnv *env, jclass c, jobject ctx, jstring auth) {
    return simple(env, REFUSED, "licence refused");
}

static OpusEncoder *enc;
static pthread_mutex_t opus_lock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT jint JNICALL Java_com_selrarel_libopus_Opus_init(JNIEnv *env, jclass c) {
    int err = OPUS_OK;
    pthread_mutex_lock(&opus_lock);
    if (!enc) enc = opus_encoder_create(16000, 1, OPUS_APPLICATION_VOIP, &err);
    pthread_mutex_unlock(&opus_lock);
    return err;
}

/* One 60 ms frame (960 samples) in, one raw Opus packet out; shorter input is zero-padded. */
JNIEXPORT jbyteArray JNICALL Java_com_selrarel_libopus_Opus_encode(JNIEnv *env, jclass c, jbyteArray pcm) {
    opus_int16 in[960] = {0};
    unsigned char out[1500];
    int n = pcm ? (*env)->GetArrayLength(env, pcm) : 0, k = -1;
    if (n > 0 && n <= 1920) {
        jbyte *d = (*env)->GetByteArrayElements(env, pcm, NULL);
        for (int i = 0; i + 1 < n; i += 2) in[i / 2] = (opus_int16) (((unsigned char) d[i]) | (d[i + 1] << 8));
        (*env)->ReleaseByteArrayElements(env, pcm, d, JNI_ABORT);
        pthread_mutex_lock(&opus_lock);
        if (enc) k = opus_encode(enc, in, 960, out, sizeof out);
        pthread_mutex_unlock(&opus_lock);
    }
    jbyteArray r = (*env)->NewByteArray(env, k > 0 ? k : 0);
    if (k > 0) (*env)->SetByteArrayRegion(env, r, 0, k, (jbyte *) out);
    return r;
}

JNIEXPORT void JNICALL Java_com_selrarel_libopus_Opus_release(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&opus_lock);
    if (enc) opus_encoder_destroy(enc);
    enc = NULL;
    pthread_mutex_unlock(&opus_lock);
}
