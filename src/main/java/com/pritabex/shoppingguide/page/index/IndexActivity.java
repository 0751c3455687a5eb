/*
 * Builds the whole screen in onCreate: reads the asset into a JsonObject, turns its "modules"
 * array into HomePickData and its "cells" array into PersonalTkConfigBean with Gson, binds modules
 * 0, 1 and 2 to the three puzzle views by position and gives the cells to the shortcut grid. A tap
 * on a shortcut only shows its label as a toast.
 */
package com.pritabex.shoppingguide.page.index;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1458150.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pritabex.shoppingguide.page.index.home.obj.HomePickData;
import com.pritabex.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.pritabex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.pritabex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.pritabex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * 用途：首页，三个拼图模块与快捷入口，数据来自 assets/index_page.json
 */
public class IndexActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        Gson gson = new Gson();
        JsonObject page;
        // Try-with-resources closes the reader; UTF-8 is named so the Chinese text in the asset
        // does not depend on the platform's default charset.
        try (Reader reader = new InputStreamReader(getAssets().open("index_page.json"), "UTF-8")) {
            page = gson.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            // Rethrowing keeps page definitely assigned below; an unreadable asset stops the
            // activity at start.
            throw new IllegalStateException(e);
        }
        // The TypeToken keeps the element type that List.class would lose to erasure, so Gson
        // builds HomePickData objects; the asset must hold at least three modules, or a get below
        // throws.
        List<HomePickData> modules = gson.fromJson(page.get("modules"), new TypeToken<List<HomePickData>>() {
        }.getType());
        List<PersonalTkConfigBean> cells = gson.fromJson(page.get("cells"), new TypeToken<List<PersonalTkConfigBean>>() {
        }.getType());
        ((JigsawPuzzleStyle2View) findViewById(R.id.jigsaw_style2)).bindData(modules.get(0), 2);
        ((JigsawPuzzleStyle3View) findViewById(R.id.jigsaw_style3)).bindData(modules.get(1), 1);
        ((JigsawPuzzleStyle4View) findViewById(R.id.jigsaw_style4)).bindData(modules.get(2), 2);
        HotProxyAreaView hotProxyArea = findViewById(R.id.hot_proxy_area);
        hotProxyArea.setNewData(cells);
        // The position comes from the grid's adapter and getProxyItem maps it back to the cell
        // shown there.
        hotProxyArea.setOnItemClickListener((adapter, view, position) -> {
            PersonalTkConfigBean item = hotProxyArea.getProxyItem(position);
            // Null or empty text falls back to name, so a cell with text "" and name "客服" toasts
            // 客服.
            String label = StringUtils.isEmpty(item.getText()) ? item.getName() : item.getText();
            Toast.makeText(this, label, Toast.LENGTH_SHORT).show();
        });
    }
}
