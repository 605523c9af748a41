/*
 * Holds static speech assessment settings and builds the WAV recording path under the app's
 * external files directory.
 */
package com.galrovo.qysh.utils;

import android.content.Context;

import java.io.File;

public class VoiceAssessConfig {
    public static String userId = "111";
    public static String appid = "YOUR_APP_ID";
    public static String appsecret = "YOUR_APP_SECRET";
    // 生成的录音保存到本地路径

    public static String audioSavePath(Context context){
        return new File(context.getExternalFilesDir(null), "output/speechEval.wav").getAbsolutePath();
    }
}
