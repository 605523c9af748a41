#!/bin/sh
# Builds the native stand-in libspeech-eval-sdk.so, and the speech cloud stand-in's Opus decoder
# libspeech-cloud-standin.so, into the given directory (default target/native).
# Needs gcc and Debian's libopus-dev.
set -e
OUT=${1:-target/native}
DIR=$(cd "$(dirname "$0")" && pwd)
[ -n "$JAVA_HOME" ] || JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    "$DIR/speech_eval_sdk.c" -o "$OUT/libspeech-eval-sdk.so" -lopus -lm -lpthread
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    "$DIR/speech_cloud.c" -o "$OUT/libspeech-cloud-standin.so" -lopus
