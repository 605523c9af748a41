package com.galrovo.qysh.utils;

import com.galrovo.qysh.net.NetWorkClient;

public class Constants {

    /**
     * Upload endpoint for images, recordings and videos. Not final: it can be pointed at another
     * server at run time.
     */
    public static String DEFAULT_IMG_SERVER_URL = NetWorkClient.getBaseUrl() + "admin/sys-file/upload";
}
