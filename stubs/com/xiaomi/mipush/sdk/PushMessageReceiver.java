// Stand-in for Xiaomi push's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // All broadcasts reach onReceiveRegisterResult; the Xiaomi SDK dispatches by type.
        onReceiveRegisterResult(context, new MiPushCommandMessage(intent.getStringExtra("command"),
                intent.getLongExtra("resultCode", -1), intent.getStringArrayListExtra("arguments")));
    }

    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage message);
}
