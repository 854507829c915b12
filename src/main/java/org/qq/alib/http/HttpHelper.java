/*
 * Wraps one OkHttpClient behind a lazily created shared instance to fetch URLs asynchronously,
 * either as a byte stream or as a decoded Bitmap. init must run first: it builds the client with
 * 10-second connect and read timeouts, optional custom TLS settings, and a User-Agent string
 * reused on every request. requestStream builds the URL with buildUrl, enqueues the call and maps
 * failures to numeric error codes. requestBitmap layers image decoding on top of requestStream
 * through a nested callback. Results arrive on OkHttp's callback thread, not the UI thread.
 */
package org.qq.alib.http;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.qq.alib.http.error.RequestUrlException;
import org.qq.alib.http.options.QueryParams;
import org.qq.alib.http.options.SslConfig;

public class HttpHelper {
    private final String TAG = HttpHelper.class.getSimpleName();

    private static HttpHelper instance;

    /**
     * Creates the instance on the first call; every later call returns that same stored object.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        } else {
            return instance;
        }
        return instance;
    }

    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType MARKDOWN_TYPE = MediaType.parse("text/x-markdown; charset=utf-8");

    private OkHttpClient client = null;
    private Context context;
    private String userAgent;

    public String buildUrl(String urlStr, QueryParams params) throws RequestUrlException {
        if (TextUtils.isEmpty(urlStr)) {
            throw new RequestUrlException();
        }
        StringBuffer urlBuf = new StringBuffer(urlStr);
        if (params != null) {
            String paramStr = params.toQueryString();
            if (!TextUtils.isEmpty(paramStr)) {
                urlBuf.append("?");
                urlBuf.append(paramStr);
            }
        }
        return urlBuf.toString();
    }

    /**
     * The context is kept for the User-Agent lookup below. Calling init again replaces both the
     * client and the User-Agent.
     */
    public void init(Context context, SslConfig sslConfig) {
        this.context = context;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(10000L, TimeUnit.MILLISECONDS);
        //ssl config
        if (sslConfig != null) {
            // Without an SslConfig, OkHttp uses the platform's default socket factory and trust
            // checks.
            clientBuilder.sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);
        }
        client = clientBuilder.build();

        String userAgent = "";
        // WebSettings.getDefaultUserAgent exists from API 17 on; older devices, or a lookup that
        // throws, fall back to the JVM http.agent system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(this.context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        this.userAgent = userAgent;
    }

    /**
     * client is dereferenced directly, so init must have been called first. A bad URL makes
     * buildUrl throw synchronously, before anything is enqueued.
     */
    public void requestStream(String urlStr, QueryParams params, final ResponseCallback<InputStream> callback) throws RequestUrlException {
        String url = buildUrl(urlStr, params);

        Request.Builder request = new Request.Builder().url(url).header("User-Agent", userAgent);
        Call call = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures, timeouts and cancellation arrive here as IOException and
                // are reported with code 7000001.
                if (callback!=null) callback.onError(7000001, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful accepts any 2xx status, and the extra check narrows success to
                // exactly 200; a 204 response, for example, is closed and reported as 7000001 with
                // its status message.
                if (!response.isSuccessful() || response.code() != 200) {
                    response.close();
                    if (callback!=null) callback.onError(7000001, response.message());
                    return;
                }
                InputStream bodyStream = response.body().byteStream();
                if (bodyStream == null) {
                    if (callback!=null) callback.onError(7000003, "stream is null");
                    return;
                }
                // On success the response is left open: the callback receives the body stream and
                // must close it, which also releases the connection.
                if (callback!=null) callback.onSuccess(bodyStream);
            }
        });
    }

    /**
     * The stream is decoded and closed on the thread that delivers onSuccess. Undecodable data
     * reports 7000002, and stream errors are forwarded with their codes unchanged.
     */
    public void requestBitmap(String urlStr, QueryParams params, final ResponseCallback<Bitmap> callback) throws RequestUrlException {
        requestStream(urlStr, params, new ResponseCallback<InputStream>() {
            @Override
            public void onSuccess(InputStream data) {
                // A failed close is only logged; the decode result is still delivered or reported.
                Bitmap image = BitmapFactory.decodeStream(data);
                try {
                    data.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (image == null) {
                    if (callback!=null) callback.onError(7000002, "image parse error");
                    return;
                }
                if (callback!=null) callback.onSuccess(image);
            }

            @Override
            public void onError(int code, String message) {
                if (callback!=null) callback.onError(code, message);
            }
        });
    }
}
