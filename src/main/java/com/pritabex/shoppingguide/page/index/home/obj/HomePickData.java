/*
 * Read-only holder filled only by reflection; moduleDataJsonStr holds a JSON string that callers
 * parse a second time, for example into MTopBannerData.
 */
package com.pritabex.shoppingguide.page.index.home.obj;

/**
 * One module of the home page's pick list: its title and its data as a JSON string. Gson fills it.
 */
public class HomePickData {

    private String moduleTitle;
    private String moduleDataJsonStr;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
