// Stand-in for the HMS SDK's package checker: the installed version code of a package.
package com.huawei.hms.c;

import android.content.Context;
import android.content.pm.PackageManager;

public class g {
    private final Context context;

    public g(Context context) {
        this.context = context;
    }

    // -1 where the package isn't installed.
    public int b(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
