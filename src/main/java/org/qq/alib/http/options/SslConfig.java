/*
 * Holds the socket factory and trust manager that HttpHelper.init passes to OkHttp when given.
 */
package org.qq.alib.http.options;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SslConfig {
    public SSLSocketFactory socketFactory;
    public X509TrustManager trustManager;
}
