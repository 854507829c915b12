/*
 * Result callback for HttpHelper requests: a typed success value, or an error code with a message.
 */
package org.qq.alib.http;

public interface ResponseCallback<T> {
    void onSuccess(final T data);
    void onError(int code, String message);
}
