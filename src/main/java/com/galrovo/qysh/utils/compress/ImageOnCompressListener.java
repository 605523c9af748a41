/*
 * Compression callbacks: ImageCompressUtils calls onStart, then onSuccess with the list or
 * onError.
 */
package com.galrovo.qysh.utils.compress;

import java.util.List;

public interface ImageOnCompressListener {

    void onStart();

    void onSuccess(String path);

    void onSuccess(List<String> paths);

    void onError();
}
