/*
 * Starts library setup when the application is created. The HTTP helper is first initialized with
 * the subclass SSL config, then SdkManager receives the application context and the flag from
 * isDebug.
 */
package org.qq.alib.app;

import android.support.multidex.MultiDexApplication;

import org.qq.alib.SdkManager;
import org.qq.alib.http.HttpHelper;
import org.qq.alib.http.options.SslConfig;

public abstract class BaseApplication extends MultiDexApplication {
    private void initSdks() {
        HttpHelper.getInstance().init(this, createConfig());
        SdkManager.getInstance().init(this);
        SdkManager.getInstance().setDebug(isDebug());
    }

    protected abstract boolean isDebug();

    protected abstract SslConfig createConfig();

    @Override
    public void onCreate() {
        super.onCreate();
        initSdks();
    }
}
