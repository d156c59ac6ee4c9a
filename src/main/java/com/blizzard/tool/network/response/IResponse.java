/*
 * Implemented by the caller of a request; the failure code arrives as a string, not a number.
 */
package com.blizzard.tool.network.response;

/** The answer to a request: its value, or a failure code and message. */
public interface IResponse<T> {

    void onSuccess(T t);

    void onFailure(String code, String msg);
}
