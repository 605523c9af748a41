// Stand-in for VideoProcessor's VideoProgressListener (com.hw.videoprocessor): told the share done, 0 to 1.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
