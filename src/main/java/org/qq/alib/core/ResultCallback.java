/*
 * Callback that reports either a status code with a message or a result of type T.
 */
package org.qq.alib.core;

public interface ResultCallback<T> {
    void onStatus(int status, String msg);

    void onSuccess(T data);
}
