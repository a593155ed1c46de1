/*
 * Keeps a static list of callbacks that any code may add to or remove from. Each token HMS
 * delivers is wrapped in an Intent whose action and extra key are both "action.updateToken", then
 * passed to every callback in turn, synchronously inside onToken.
 */
package com.huawei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The app's HMS push receiver: hands each new token to the registered callbacks.
public class HuaweiPushRevicer extends PushReceiver {
    /**
     * CopyOnWriteArrayList lets callbacks register or unregister while onToken iterates; each loop
     * sees the list as it stood when the loop began, and a callback added twice is called twice.
     */
    private static final List<IPushCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    public interface IPushCallback {
        void onReceive(Intent intent);
    }

    public static void registerPushCallback(IPushCallback callback) {
        CALLBACKS.add(callback);
    }

    public static void unRegisterPushCallback(IPushCallback callback) {
        CALLBACKS.remove(callback);
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Intent intent = new Intent("action.updateToken").putExtra("action.updateToken", token);
        for (IPushCallback callback : CALLBACKS) {
            callback.onReceive(intent);
        }
    }
}
