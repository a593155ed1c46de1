// Stand-in for the HMS game SDK's buoy dialog callbacks, kept by name.
package com.huawei.hms.support.api.game.b;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a {
    private static final a INSTANCE = new a();
    private final Map<String, q.a> callbacks = new ConcurrentHashMap<>();

    public interface a_2 {
        void a(int result, String info);
    }

    public static a a() {
        return INSTANCE;
    }

    public void a(String name, q.a callback) {
        callbacks.put(name, callback);
    }

    public void b() {
        callbacks.clear();
    }

    // The game centre's side: answers the callback registered under the name.
    public void a(String name, int result, String data) {
        q.a callback = callbacks.get(name);
        if (callback != null) {
            callback.a(result, data);
        }
    }
}
