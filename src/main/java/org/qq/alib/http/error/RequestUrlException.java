/*
 * Checked exception that HttpHelper.buildUrl throws when the request URL is null or empty.
 */
package org.qq.alib.http.error;

public class RequestUrlException extends Exception {
    public RequestUrlException() {
        super("request url is null");
    }
}
