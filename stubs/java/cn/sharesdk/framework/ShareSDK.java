// Stand-in for ShareSDK (cn.sharesdk): the share and sign-in service can't be had; hands out platforms by name and records what they are asked in requests.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareSDK {
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
