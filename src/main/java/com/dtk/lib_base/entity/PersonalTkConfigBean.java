/*
 * Read-only cell data that only reflection can fill; a key absent from the JSON leaves img, text
 * or name null and imgResourceId 0, so readers such as the label fallback in IndexActivity must
 * cope with both.
 */
package com.dtk.lib_base.entity;

/**
 * One shortcut cell of the personal page: a picture (image URL, or else a local resource id) and a
 * label (text, or else name). Gson fills it.
 */
public class PersonalTkConfigBean {

    private String img;
    private int imgResourceId;
    private String text;
    private String name;

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
