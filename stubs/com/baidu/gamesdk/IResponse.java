// Stand-in for the Baidu game SDK (sign-in, billing and ads are not rebuilt here): a result callback.
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
