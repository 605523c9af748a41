// Stand-in for MobSDK (com.mob): the Mob service can't be had; this records the app key, secret and the privacy-policy answer it is given.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static String appKey, appSecret;
    public static Boolean policyGranted;

    public static void init(Context context, String key, String secret) {
        appKey = key;
        appSecret = secret;
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
