/*
 * Holds two helpers that AppTest reuses. module() builds every module of AppPackage over a
 * ReactApplicationContext whose current activity is the given one, and returns the module with the
 * asked name. call() invokes a public one-Promise method only if it carries @ReactMethod. The run
 * test calls each module's method with a printing Promise, then starts and removes the small
 * window, printing what Robolectric recorded.
 */
package com.raldavex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.huawei.hms.support.api.game.a.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;

/** The README's example: React Native's part (module and call, which the tests share) and the game SDK's calls of k. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    static NativeModule module(Activity current, String name) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // This is how the context learns the current activity; passing null leaves the modules
        // with none.
        context.onHostResume(current);
        for (NativeModule module : new AppPackage().createNativeModules(context)) {
            if (module.getName().equals(name)) {
                return module;
            }
        }
        // Reached only when no module's getName() equals the name, which the exception carries.
        throw new IllegalArgumentException(name);
    }

    static void call(NativeModule module, String method, Promise promise) throws Exception {
        // getMethod finds only public methods with exactly one Promise parameter and throws
        // NoSuchMethodException otherwise; the annotation check then also rejects public methods
        // JavaScript could not reach.
        Method m = module.getClass().getMethod(method, Promise.class);
        if (!m.isAnnotationPresent(ReactMethod.class)) {
            throw new NoSuchMethodException(method);
        }
        // Method.invoke wraps anything the method throws in InvocationTargetException, which is
        // why AppTest reads the launch error from getCause().
        m.invoke(module, promise);
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Promise has a single abstract method here, so a method reference can stand for it.
        Promise print = System.out::println;
        call(module(activity, "RNAMapAndroid"), "test", print);
        call(module(activity, "RNHuaweiPushAndroid"), "getToken", print);
        call(module(activity, "RNXiaomiPushAndroid"), "getXiaoMiRegId", print);
        call(module(activity, "RNXiaomiPushAndroid"), "test", print);
        k.a().b(activity, "appId", "appKey", "token");
        k.a().a(0);
        // Runs the work posted to the main looper so the window is really added before the windows
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        print.resolve("started " + shadowOf(activity).getNextStartedActivity() + "; small window at "
                + k.a().d() + "," + k.a().e() + "; windows " + windows.getViews().size());
        k.a().a(activity);
        shadowOf(Looper.getMainLooper()).idle();
        print.resolve("after removal, windows " + windows.getViews().size());
    }
}
