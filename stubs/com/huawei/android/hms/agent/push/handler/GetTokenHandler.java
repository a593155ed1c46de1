// Stand-in for HMS push's GetTokenHandler: the answer code of a token request.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
