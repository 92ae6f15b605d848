// Stand-in for the real-name SDK's result listener (see UnionFcmSDK).
package com.m3839.union.fcm;

public interface UnionFcmListener {
    void onFcm(int code, String message);
}
