/*
 * Small helpers for reading text files with the platform default charset. openReader opens a
 * reader that the caller must later close with closeReader, readFirstLine reads just the first
 * line, and closeReader closes a reader quietly. Failures are printed and turned into null rather
 * than thrown.
 */
package com.selrarel.speech_eval_sdk;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class IOUtils {

    /**
     * 封装的更舒适的打开文本的函数
     *
     * @param path 文件路径
     * @return 返回BufferedReader句柄
     */
    public static BufferedReader openReader(String path) {
        try {
            return new BufferedReader(new InputStreamReader(new FileInputStream(path)));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回文件的第一行
     *
     * @param path 文件路径
     */
    public static String readFirstLine(String path) {
        // Returns null both when the file cannot be opened and when it is empty, since readLine
        // gives null at end of file. The reader closes automatically.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(path)))) {
            return br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 关闭句柄
    public static void closeReader(BufferedReader br) {
        if (br == null) return;
        try {
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
