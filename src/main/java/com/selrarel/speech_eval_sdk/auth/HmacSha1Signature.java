/*
 * Computes the HMAC-SHA1 digest that Auth uses to sign token requests.
 */
package com.selrarel.speech_eval_sdk.auth;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha1Signature {
    public static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    /**
     * Both strings are turned into bytes with the platform default charset. Returns null when the
     * Mac cannot be obtained or initialised, after printing the stack trace.
     */
    public static byte[] calculateRFC2104HMAC(String data, String key) {
        Mac mac = null;
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), HMAC_SHA1_ALGORITHM);
            mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(signingKey);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        if (mac != null)
            return mac.doFinal(data.getBytes());
        else
            return null;
    }
}
