// Stand-in for the analytics SDK: it sends nothing; it keeps and logs what it is given.
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SdkInitializer {
    public static Map<String, String> params = new HashMap<>();

    public static void init(Context context, String appId, String appKey, String partnerId, String host) {
        setParam("appId", appId);
        setParam("partnerId", partnerId);
    }

    public static void startSession() {
    }

    public static void activate() {
    }

    public static void setParam(String key, String value) {
        params.put(key, value);
        Log.i("Sdk", key + "=" + value);
    }
}
