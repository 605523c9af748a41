package com.selrarel.speech_eval_sdk;

public final class R {
}
