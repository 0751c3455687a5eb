/*
 * Static helpers used around a banner tap: putJumpProperties copies a JumpBean into a Properties,
 * onEvent writes all its arguments as one info line under the tag TrackUtils, and buildSourceTag
 * makes the key a jump carries. The tests read that line back by tag and by its exact text, so the
 * format is relied on.
 */
package com.pritabex.shoppingguide.util.track.point.event;

import android.content.Context;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;

/**
 * Event tracking. No analytics service is part of this app: an event is written as one log line.
 */
public class TrackUtils {

    private static final String TAG = "TrackUtils";

    public static Properties putJumpProperties(Properties properties, JumpBean jumpBean) {
        // Properties is a Hashtable, so a null jump_value makes put throw NullPointerException;
        // the type is stored as text, 2 becoming "2".
        properties.put("jump_type", String.valueOf(jumpBean.getJump_type()));
        properties.put("jump_value", jumpBean.getJump_value());
        return properties;
    }

    public static void onEvent(Context context, String eventType, String eventName, String pagePath, String targetType, Properties properties) {
        // Properties prints as {key=value, ...}, so a goods event ends with properties={gid=1001}.
        Log.i(TAG, "eventType=" + eventType + " eventName=" + eventName + " pagePath=" + pagePath
                + " targetType=" + targetType + " properties=" + properties);
    }

    /**
     * The key that a jump carries to tell where it came from: pagePath + "_" + eventName, URL-encoded
     * (UTF-8) when encode is true.
     */
    public static String buildSourceTag(boolean encode, String pagePath, String eventName) {
        // Page path "首页/首页顶部分类1" and event "首页轮播banner2" give "首页/首页顶部分类1_首页轮播banner2"; encoded,
        // the slash becomes %2F and each Chinese character its percent-escaped UTF-8 bytes.
        String tag = pagePath + "_" + eventName;
        if (!encode) {
            return tag;
        }
        try {
            return URLEncoder.encode(tag, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The Java platform always supports UTF-8, so this branch does not run in practice.
            throw new IllegalStateException(e);
        }
    }
}
