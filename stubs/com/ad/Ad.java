// Stand-in for the ad SDK: it shows no ad; it logs each in shown and reports it shown and finished.
package com.ad;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Ad {
    public static List<String> shown = new ArrayList<>();

    public abstract static class AdListener {
        public abstract void onComplete();

        public void onShow() {
        }
    }

    public static void init(Context context) {
        shown.clear();
    }

    public static void showAd(Activity activity, int type) {
        shown.add("ad" + type);
    }

    public static void showInterstitial(Activity activity, AdListener listener) {
        shown.add("interstitial");
        listener.onShow();
        listener.onComplete();
    }

    public static void showRewardVideo(Activity activity, AdListener listener) {
        shown.add("reward");
        listener.onShow();
        listener.onComplete();
    }
}
