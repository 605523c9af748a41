/*
 * Holds one parsed token reply: a status, a message and a nested DataBean with appId, token and
 * two Unix times. Auth fills it field by field through the setters while reading the JSON, then
 * checks status and reads the token from data.
 */
package com.selrarel.speech_eval_sdk.auth;

public class Rsp {

    /**
     * data : {"appId":"<APP_ID>","token":"<TOKEN>","expireTime":1631155856,"currentTime":1628563856}
     * status : 00000
     * message : ok
     */

    public DataBean data;
    /**
     * Auth treats only "00000" as success; any other code becomes the errCode of the error
     * callback.
     */
    public String status;
    public String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * expireTime and currentTime are Unix seconds held as int, filled from the reply's data
     * object.
     */
    public static class DataBean {
        /**
         * appId : <APP_ID>
         * token : <TOKEN>
         * expireTime : 1631155856
         * currentTime : 1628563856
         */

        public String appId;
        public String token;
        public int expireTime;
        public int currentTime;

        public String getAppId() {
            return appId;
        }

        public int getCurrentTime() {
            return currentTime;
        }

        public int getExpireTime() {
            return expireTime;
        }

        public String getToken() {
            return token;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setCurrentTime(int currentTime) {
            this.currentTime = currentTime;
        }

        public void setExpireTime(int expireTime) {
            this.expireTime = expireTime;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * The text includes the token value itself.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "appId='" + appId + '\'' +
                    ", token='" + token + '\'' +
                    ", expireTime=" + expireTime +
                    ", currentTime=" + currentTime +
                    '}';
        }
    }
}
