package com.amap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * React Native module that JavaScript reaches under the name "RNAMapAndroid".
 */
public class RNAMapModule extends ReactContextBaseJavaModule {

    Context context;
    public RNAMapModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public String getName() {
        return "RNAMapAndroid";
    }

    

    /**
     * Opens SmoothMoveActivity, but does nothing when no activity is in the foreground; resolves null either way. Launch
     * errors reach JavaScript as an illegal-argument error carrying the exception message.
     */
    @ReactMethod
    public void test(Promise promise) {
        try{
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                currentActivity.startActivity(new Intent(currentActivity, SmoothMoveActivity.class));
            }
            promise.resolve(null);
            
            return;
          }catch(Exception e){
            throw new JSApplicationIllegalArgumentException(
               "不能打开Activity : " + e.getMessage());
          }
    }
}
