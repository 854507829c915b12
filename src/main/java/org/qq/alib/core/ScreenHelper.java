/*
 * Records the screen's pixel size and densities, plus the factors that scale a design layout size
 * to the real screen.
 */
package org.qq.alib.core;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenHelper {
    private static ScreenHelper instance;
    private Context context;
    private int screenWidth;//手机分辨率宽度
    private int screenHeight;//手机分辨率高度
    private float density;//像素密度
    private float scaledDensity;
    private int designWidth = 0, designHeight = 0;//设计模板的分辨率
    private float scaleX = 0, scaleY = 0;//设计模板的分辨率到真实分辨率缩放系数

    public static ScreenHelper getInstance() {
        if (instance == null) {
            instance = new ScreenHelper();
        }
        return instance;
    }

    public void init(Context context, int designWidth, int designHeight) {
        this.context = context;
        //初始化屏幕分辨率
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;//屏幕宽度，例如720

        this.designWidth = designWidth;
        // Example: a 1080-pixel-wide screen against a 720 design width gives scaleX 1.5. The cast
        // to float keeps the fraction.
        this.scaleX = (float) (screenWidth) / this.designWidth;

        screenHeight = displayMetrics.heightPixels;//屏幕长度
        this.designHeight = designHeight;
        // The same ratio is used for height; for example, 1920 over 1280 gives 1.5.
        this.scaleY = (float) (screenHeight) / this.designHeight;

        density = displayMetrics.density;//屏幕密度
        scaledDensity = displayMetrics.scaledDensity;//文字缩放密度
    }

}
