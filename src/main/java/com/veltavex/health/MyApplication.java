/*
 * Keeps a static reference to the running Application. At startup it initialises the ad library,
 * then the SDK with partnerId and the channel from ChannelHelper. The SDK calls run in a fixed
 * order: init, start the session, activate, then set the extra parameter.
 */
package com.veltavex.health;

import android.app.Application;

import com.ad.Ad;

import com.veltavex.health.util.*;

public class MyApplication extends Application{
    public static MyApplication instance;
    public String partnerId = "1005";

    public static MyApplication getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Ad.init(this);
        initSdk();
    }
    public final void initSdk() {
        SdkInitializer.init(this, "xs", "xs",partnerId,"sdk.example");
        SdkInitializer.startSession();
        SdkInitializer.activate();
        SdkInitializer.setParam("mh", ChannelHelper.getChannel(this));
    }
}
