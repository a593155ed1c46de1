// Stand-in for the HMS game SDK's listener type that the game centre keeps.
package com.huawei.hms.support.api.game.b;

public interface n {
}
