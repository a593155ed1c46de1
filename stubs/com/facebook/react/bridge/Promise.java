// Stand-in for React Native's Promise: settles a JavaScript call.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);
}
