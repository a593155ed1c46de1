// Stand-in for Xiaomi push's MiPushClient: the regId comes from the app id and package.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    // Broadcasts result 0 with the regId to the app's PushMessageReceiver.
    public static void registerPush(Context context, String appId, String appKey) {
        String pkg = context.getPackageName();
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(pkg).putExtra("command", COMMAND_REGISTER)
                .putExtra("resultCode", 0L).putStringArrayListExtra("arguments",
                        new ArrayList<>(List.of(UUID.nameUUIDFromBytes((appId + "/" + pkg).getBytes()).toString()))));
    }
}
