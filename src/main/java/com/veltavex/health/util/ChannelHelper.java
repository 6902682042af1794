/*
 * Reads the CHANNEL entry from the app's manifest meta-data, and returns an empty string if the
 * package itself cannot be found.
 */
package com.veltavex.health.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ChannelHelper {
    public static String getChannel(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
