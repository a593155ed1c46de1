// Stand-in for the HMS game SDK's analytics service: logs each report.
package com.huawei.hms.support.api.game.c;

import android.content.Context;

import com.huawei.hms.support.log.a_2;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(Context context, String eventId, String value) {
        a_2.a("HiAnalytics", eventId + ":" + value);
    }
}
