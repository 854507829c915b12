/*
 * Holds one shared SdkManager. On init it passes the given Context to the preference, resource,
 * package and screen helpers so each can be used afterwards, and it keeps a debug flag that is set
 * separately.
 */
package org.qq.alib;

import android.content.Context;

import org.qq.alib.core.PackageHelper;
import org.qq.alib.core.PrefsHelper;
import org.qq.alib.core.ResourceHelper;
import org.qq.alib.core.ScreenHelper;

public class SdkManager {
    private static SdkManager instance;
    private boolean debug = false;
    private Context context;

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        PrefsHelper.getInstance().setContext(this.context);
        ResourceHelper.getInstance().setContext(this.context);
        PackageHelper.getInstance().init(this.context);
        // Screen scaling is computed against a fixed 720 by 1280 design size.
        ScreenHelper.getInstance().init(this.context, 720, 1280);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
