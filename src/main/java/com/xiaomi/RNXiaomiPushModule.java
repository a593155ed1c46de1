/*
 * Exposes Xiaomi push registration to React Native JavaScript. getXiaoMiRegId starts registration
 * with MiPushClient, then waits for XiaomiPushReceiver to hand an Intent to a one-shot callback.
 * That callback resolves the promise with a map of status, mRegId and msg, and keeps the last id
 * in mRegId. test resolves the failure form of that map without registering.
 */
package com.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.xiaomi.mipush.sdk.MiPushClient;

public class RNXiaomiPushModule extends ReactContextBaseJavaModule {
    private static final String APP_ID = "YOUR_XIAOMI_APP_ID";
    private static final String APP_KEY = "YOUR_XIAOMI_APP_KEY";
    Context context;
    private String mRegId;
    public RNXiaomiPushModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public String getName() {
        return "RNXiaomiPushAndroid";
    }

    @ReactMethod
    public void test(Promise promise) {
        WritableMap map = Arguments.createMap();
        map.putInt("status", 0);
        map.putString("mRegId", "");
        map.putString("msg", "获取mRegId出错");
        promise.resolve(map);
    }

    @ReactMethod
    public void getXiaoMiRegId(final Promise promise) {
        // The id is not returned here; it arrives through the callback registered next.
        MiPushClient.registerPush(context, APP_ID, APP_KEY);

        XiaomiPushReceiver.registerPushCallback(new XiaomiPushReceiver.IPushCallback() {
            @Override
            public void onReceive(Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    Bundle b = intent.getExtras();
                    WritableMap map = Arguments.createMap();
                    // Only an Intent with action "register" and extras yields status 1 with the
                    // id. Anything else resolves status 0 with an empty id, so callers check
                    // status rather than expect a rejection.
                    if (b != null && action.equals("register")) {
                        mRegId = b.getString("mRegId");
                        map.putInt("status", 1);
                        map.putString("mRegId", mRegId);
                        map.putString("msg", "获取新mRegId成功");
                        promise.resolve(map);
                    } else {
                        map.putInt("status", 0);
                        map.putString("mRegId", "");
                        map.putString("msg", "获取mRegId出错");
                        promise.resolve(map);
                    }
                }
                // Dropping the callback after one delivery stops later Intents from resolving this
                // promise again. A null Intent still drops it but leaves the promise unresolved.
                XiaomiPushReceiver.unRegisterPushCallback(this);
            }
        });
    }

}
