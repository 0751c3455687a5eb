/*
 * Tests HotProxyAreaView alone in a bare Activity with three Gson-built cells: one with an image
 * URL, one with only a drawable id, one with empty img and text. The first test checks one row of
 * three columns, the label fallback, the background from the drawable id, taps passed to the
 * listener and disabled scrolling; the second checks that data set with setDataWithFlag(..., true)
 * survives a later setNewData.
 */
package com.pritabex.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1458150.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotProxyAreaViewTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity and
     * grid.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final HotProxyAreaView grid = new HotProxyAreaView(activity);

    private List<PersonalTkConfigBean> cells() {
        // Gson's lenient parsing takes the unquoted keys and single quotes; the drawable id is
        // spliced in as a plain number.
        String json = "[{img:'file:///android_asset/red.png',text:'订单',name:'order'},"
                + "{imgResourceId:" + R.drawable.shape_personal_list_bac + ",text:'收藏',name:'favorite'},"
                + "{img:'',text:'',name:'客服'}]";
        return new Gson().fromJson(json, new TypeToken<List<PersonalTkConfigBean>>() {
        }.getType());
    }

    private void show() {
        activity.setContentView(grid);
        // Idling the main looper runs the posted layout pass, so the children exist before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsCellsInOneRowAndHandsTapsOn() {
        List<PersonalTkConfigBean> cells = cells();
        int[] tapped = {-1};
        // A one-element array, because a lambda can only capture effectively final locals; -1
        // means no tap yet.
        grid.setOnItemClickListener((adapter, view, position) -> tapped[0] = position);
        grid.setNewData(cells);
        show();

        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        // The cell with img gets no background and the cell with only imgResourceId gets one, so
        // the resource id is shown as the image view's background.
        assertNull(grid.getChildAt(0).findViewById(R.id.imageView).getBackground());
        assertNotNull(grid.getChildAt(1).findViewById(R.id.imageView).getBackground());
        assertEquals("订单", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
        // The first cell keeps its text; the third, with empty text, falls back to its name 客服.
        assertEquals("客服", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_label)).getText().toString());

        // Clicking the cell's root reaches the item listener, which must report position 1.
        grid.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);
        // getProxyItem returns the very object passed in, not a copy.
        assertSame(cells.get(1), grid.getProxyItem(1));
        // Neither the grid nor nested scrolling scrolls, so the grid can sit in a scrolling page
        // without taking its scroll.
        assertFalse(grid.getLayoutManager().canScrollVertically());
        assertFalse(grid.isNestedScrollingEnabled());
    }

    @Test
    public void pinnedDataStaysAfterSetNewData() {
        // A subList view of the parsed cells, two of the three.
        List<PersonalTkConfigBean> pinned = cells().subList(0, 2);
        grid.setDataWithFlag(pinned, true);
        // Called after pinning with flag true, so these three cells must be ignored.
        grid.setNewData(cells());
        show();

        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The same object as the pinned second cell, so the pinned list is served, not the later
        // one.
        assertSame(pinned.get(1), grid.getProxyItem(1));
    }
}
