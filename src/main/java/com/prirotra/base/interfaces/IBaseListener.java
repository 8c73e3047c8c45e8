/*
 * Receives a request's outcome: the parsed JSON object on success, or an error message.
 */
package com.prirotra.base.interfaces;

import org.json.JSONObject;

public interface IBaseListener {
    /**
     * 请求成功
     */
    void requestSuccess(JSONObject callBackStr);

    /**
     * 请求失败
     */
    void requestFaild(String message);
}
