// Stand-in for HMS push's PushReceiver: hands the token to onToken.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String EXTRA_TOKEN = "device_token";

    @Override
    public void onReceive(Context context, Intent intent) {
        // onToken runs for any action; HMS dispatches by action.
        onToken(context, intent.getStringExtra(EXTRA_TOKEN), intent.getExtras());
    }

    public abstract void onToken(Context context, String token, Bundle extras);
}
