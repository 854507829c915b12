/*
 * Reads colors through the Resources of a stored Context and decodes bitmaps from the app's
 * assets. setContext must be called before either.
 */
package org.qq.alib.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ResourceHelper {
    private static ResourceHelper instance;
    private Context context;

    public static ResourceHelper getInstance() {
        if (instance == null) {
            instance = new ResourceHelper();
        }
        return instance;
    }

    /**
     * 获得颜色资源
     *
     * @param id 颜色资源id
     */
    @SuppressWarnings("deprecation")
    public int getColor(int id) {
        return getResources().getColor(id);
    }

    public Bitmap loadBitmap(String name) {
        Bitmap bitmap = null;
        AssetManager am = getResources().getAssets();
        try {
            // The name is a path inside assets. An IOException from opening or closing is logged,
            // and the method returns null if decoding had not yet produced a bitmap.
            InputStream is = am.open(name);
            // decodeStream also returns null when the data is not a decodable image.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context.getResources();
    }
}
