/*
 * Asks the Huawei HMS agent for a push token and hands the result to JavaScript through the
 * promise given to getToken. The token itself arrives as an intent through a callback registered
 * with HuaweiPushRevicer. That callback turns the intent's action and extras into a map with
 * status, token and msg keys, resolves the promise, and then unregisters itself.
 */
package com.huawei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public class RNHuaweiPushModule extends ReactContextBaseJavaModule {

    Context context;
    /**
     * Set only in the "action.updateToken" branch below, and replaced by each new token received
     * there.
     */
    private String token;

    public RNHuaweiPushModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public String getName() {
        return "RNHuaweiPushAndroid";
    }

    @ReactMethod
    public void getToken(final Promise promise) {
        // The handler's return code is ignored; the token is delivered only through the receiver
        // callback registered next.
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {

            }
        });

        HuaweiPushRevicer.registerPushCallback(new HuaweiPushRevicer.IPushCallback() {

            @Override
            public void onReceive(Intent intent) {
                // With a null intent the promise is never settled, but the callback is still
                // unregistered below.
                if (intent != null) {
                    String action = intent.getAction();
                    Bundle b = intent.getExtras();
                    WritableMap map = Arguments.createMap();
                    // The action picks the extra to read: "action.updateToken" reads the extra of
                    // the same name, "action.updateUI" reads "tokenIn". Null extras or any other
                    // action resolve with status 0 and an empty token rather than rejecting.
                    if ((b != null) && ("action.updateToken".equals(action))) {
                        token = b.getString("action.updateToken");
                        map.putInt("status", 1);
                        map.putString("token", token);
                        map.putString("msg", "获取新token成功");
                        promise.resolve(map);
                    } else if ((b != null) && ("action.updateUI".equals(action))) {
                        map.putInt("status", 1);
                        map.putString("token", b.getString("tokenIn"));
                        map.putString("msg", "获取旧token成功");
                        promise.resolve(map);
                    } else {
                        map.putInt("status", 0);
                        map.putString("token", "");
                        map.putString("msg", "获取token出错");
                        promise.resolve(map);
                    }
                }
                // Removing this callback after its first intent keeps later intents from reaching
                // a promise that has already been resolved.
                HuaweiPushRevicer.unRegisterPushCallback(this);
            }
        });
    }
}
