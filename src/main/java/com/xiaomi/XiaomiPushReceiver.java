/*
 * Relays Mi Push registration outcomes to in-process listeners held in a static copy-on-write
 * list. Results for any other command are dropped. A register result with code 0 becomes an Intent
 * with action "register" carrying the first command argument as "mRegId". Any other code gives an
 * empty "registerFailed" Intent, and the chosen Intent goes to every callback synchronously.
 */
package com.xiaomi;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The app's Xiaomi push receiver: hands each register result to the registered callbacks.
public class XiaomiPushReceiver extends PushMessageReceiver {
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
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Calling equals on the constant keeps a null command from throwing; such a message is
        // ignored.
        if (!MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
            return;
        }
        Intent intent = new Intent("registerFailed");
        // Any nonzero code, such as 22022 sent in AppTest, keeps the "registerFailed" intent,
        // which has no extras.
        if (message.getResultCode() == 0) {
            // A successful register result is expected to carry the regId as its first command
            // argument.
            intent = new Intent("register").putExtra("mRegId", message.getCommandArguments().get(0));
        }
        for (IPushCallback callback : CALLBACKS) {
            callback.onReceive(intent);
        }
    }
}
