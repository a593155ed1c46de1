// Stand-in for the HMS game SDK's request: a is its reply callback.
package com.huawei.hms.support.api.game.b;

public class q {
    public interface a {
        void a(int result, String data);
    }
}
