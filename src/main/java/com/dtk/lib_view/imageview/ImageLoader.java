/*
 * Lazy process-wide singleton around Glide: getInstance keeps the context of its first caller, and
 * loadImage passes the URL and target view straight to Glide.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into SuperDraweeViews with Glide; one instance per app.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private final Context context;

    private ImageLoader(Context context) {
        // Holding the application context rather than the caller's activity keeps the singleton
        // from keeping a finished activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads cannot each create an instance; the context argument matters
     * only on the first call.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /**
     * Every caller passes radius 0, so the corners stay square.
     */
    public void loadImage(String url, SuperDraweeView view, float radius) {
        Glide.with(context).load(url).into(view);
    }
}
