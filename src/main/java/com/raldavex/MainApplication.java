package com.raldavex;

import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;

// The app's Application: connects HMS push at start.
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HMSAgent.init(this);
    }
}
