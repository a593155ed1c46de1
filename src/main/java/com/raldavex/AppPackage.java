/*
 * Builds the app's native modules anew on each createNativeModules call, each around the given
 * context.
 */
package com.raldavex;

import com.amap.RNAMapModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.huawei.RNHuaweiPushModule;
import com.xiaomi.RNXiaomiPushModule;

import java.util.Arrays;
import java.util.List;

// The app's ReactPackage: hands React Native the three native modules.
public class AppPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list, so callers can't add or remove modules; the tests
        // pick modules from it by getName().
        return Arrays.<NativeModule>asList(new RNAMapModule(reactContext),
                new RNHuaweiPushModule(reactContext), new RNXiaomiPushModule(reactContext));
    }
}
