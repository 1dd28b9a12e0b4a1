// Stand-in for Baidu's game SDK (sign-in and billing service, not rebuilt): the SDK's answer callback.
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
