// Stand-in for HMS push's HMSAgent: the token comes from the app's package.
package com.huawei.android.hms.agent;

import android.app.Application;
import android.content.Intent;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;

import java.util.UUID;

public final class HMSAgent {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static final class Push {
        // Answers 0 and broadcasts the token to the app's PushReceiver.
        public static void getToken(GetTokenHandler handler) {
            String pkg = application.getPackageName();
            handler.onResult(0);
            application.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN).setPackage(pkg).putExtra(PushReceiver.EXTRA_TOKEN,
                    UUID.nameUUIDFromBytes(pkg.getBytes()).toString().replace("-", "")));
        }
    }
}
