// Stand-in for Xiaomi push's MiPushClient: the regId comes from the app id and package.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    // Broadcasts the result to the app's PushMessageReceiver: 0 with the regId, or 1 without an app id or key.
    public static void registerPush(Context context, String appId, String appKey) {
        String pkg = context.getPackageName();
        boolean valid = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        ArrayList<String> arguments = new ArrayList<>();
        if (valid) {
            arguments.add(UUID.nameUUIDFromBytes((appId + "/" + pkg).getBytes()).toString());
        }
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(pkg).putExtra("command", COMMAND_REGISTER)
                .putExtra("resultCode", valid ? 0L : 1L).putStringArrayListExtra("arguments", arguments));
    }
}
