/*
 * Tests the three puzzle views on modules built in memory: banner() writes one banner with a
 * JumpBean, NO_JUMP one without, and module() and banners() wrap them into a HomePickData. tap()
 * clicks a view and collects both effects of a tap, the TrackUtils log line and the started
 * intent, and asserts that they come together. The tests cover the style-2 list's layout and jump,
 * goods versus other tracking in all three styles, modules that are skipped, how styles 3 and 4
 * fill their slots, and where a background colour lands.
 */
package com.pritabex.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app1458150.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pritabex.shoppingguide.page.index.home.obj.HomePickData;
import com.pritabex.shoppingguide.util.track.point.event.TrackUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JigsawPuzzleViewsTest {

    /**
     * The page path the puzzles put into their track lines and source tags.
     */
    private static final String PAGE_PATH = "首页/首页顶部分类1";
    /**
     * A banner with no jumpBean; a tap on it must neither log nor jump.
     */
    private static final String NO_JUMP = "{bannerImgUrl:'file:///android_asset/blue.png'}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private Intent jump;

    private static String banner(int jumpType, String jumpValue) {
        // jumpValue goes inside single quotes, so it must not hold a quote itself.
        return "{bannerImgUrl:'file:///android_asset/red.png',jumpBean:{jump_type:" + jumpType + ",jump_value:'" + jumpValue + "'}}";
    }

    private static HomePickData module(String moduleDataJson) {
        // Going through JsonObject turns the nested JSON into an escaped string value, because
        // moduleDataJsonStr is a string field, not an object.
        JsonObject data = new JsonObject();
        data.addProperty("moduleDataJsonStr", moduleDataJson);
        // Gson sets the private field by reflection, since HomePickData has no setter.
        return new Gson().fromJson(data, HomePickData.class);
    }

    private static HomePickData banners(String... banners) {
        // With no arguments this gives {bannerItemList:[]}, a module with an empty banner list.
        return module("{bannerItemList:[" + String.join(",", banners) + "]}");
    }

    private RecyclerView showStyle2(HomePickData pickData, int spanCount) {
        // A fresh view on every call; it becomes the content view so the list gets a width and can
        // lay out its children.
        JigsawPuzzleStyle2View view = new JigsawPuzzleStyle2View(activity);
        view.bindData(pickData, spanCount);
        activity.setContentView(view);
        // Runs the pending layout pass; without it the list would report no children.
        shadowOf(Looper.getMainLooper()).idle();
        return view.findViewById(R.id.recycerview);
    }

    /** Taps the view and returns its track line, or null; a jump is started with each line alone. */
    private String tap(View view) {
        // Cleared first so only this tap's lines are counted.
        ShadowLog.reset();
        view.performClick();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TrackUtils");
        // getNextStartedActivity removes the intent it returns, so an earlier tap's jump cannot
        // count for this one.
        jump = shadowOf(activity).getNextStartedActivity();
        // One log line must come with exactly one jump and no line with no jump; a tap that logs
        // without jumping, or jumps without logging, fails here.
        assertEquals(logs.size(), jump == null ? 0 : 1);
        return logs.isEmpty() ? null : logs.get(0).msg;
    }

    @Test
    public void style2ListsTheBannersAndATapTracksAndJumps() {
        // Three banners in a two-column staggered list: goods 1001, a web address, goods 1002.
        RecyclerView list = showStyle2(banners(banner(1, "1001"), banner(2, "https://example.com/sale"), banner(1, "1002")), 2);
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getChildCount());

        // Child 1 is the second banner; event names count from 1, so it is 首页轮播banner2.
        String line = tap(list.getChildAt(1));
        assertTrue(line, line.contains("eventType=click eventName=首页轮播banner2 pagePath=" + PAGE_PATH + " targetType=normal"));
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        assertEquals("https://example.com/sale", jump.getDataString());
        // The source tag is the unencoded form built from the same page path and event name as the
        // track line.
        assertEquals(TrackUtils.buildSourceTag(false, PAGE_PATH, "首页轮播banner2"), jump.getStringExtra("source_tag"));
    }

    @Test
    public void everyPuzzleTracksGoodsAndOtherJumpsAndIgnoresBannersWithoutJump() {
        // One module for all three views, in the order goods, other jump, no jump.
        HomePickData pickData = banners(banner(1, "1001"), banner(2, "https://example.com/sale"), NO_JUMP);
        JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
        // Styles 3 and 4 are never attached to a window; performClick on their slots works without
        // layout.
        style3.bindData(pickData, 0);
        JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(activity);
        style4.bindData(pickData, 0);
        // Three columns so that each banner is a child of the list.
        RecyclerView list = showStyle2(pickData, 3);
        // One row per view, and in each row the three banners in their order.
        View[][] slots = {
                {list.getChildAt(0), list.getChildAt(1), list.getChildAt(2)},
                {style3.findViewById(R.id.img1), style3.findViewById(R.id.img2), style3.findViewById(R.id.img3)},
                {style4.findViewById(R.id.img1), style4.findViewById(R.id.img2), style4.findViewById(R.id.img3)}};
        for (View[] slot : slots) {
            // Jump type 1 is tracked as goods, with only the goods id as property, gid=1001.
            assertTrue(tap(slot[0]).endsWith("targetType=goods properties={gid=1001}"));
            String other = tap(slot[1]);
            // Any other type is tracked as normal, with jump_type and jump_value copied by
            // putJumpProperties.
            assertTrue(other, other.contains("targetType=normal") && other.contains("jump_type=2")
                    && other.contains("jump_value=https://example.com/sale"));
            // No line for the banner without jumpBean, and tap() has already checked that nothing
            // was started.
            assertNull(tap(slot[2]));
        }
    }

    @Test
    public void style2KeepsOneSpacingAndSkipsModulesWithoutBanners() {
        JigsawPuzzleStyle2View view = new JigsawPuzzleStyle2View(activity);
        RecyclerView list = view.findViewById(R.id.recycerview);
        // Malformed JSON and then an empty banner list must both pass without throwing and leave
        // the list without an adapter.
        view.bindData(module("not json"), 2);
        view.bindData(banners(), 2);
        assertNull(list.getAdapter());

        view.bindData(banners(banner(1, "1001")), 2);
        // Binding the same module twice must not stack decorations: the count stays at one.
        view.bindData(banners(banner(1, "1001")), 2);
        assertEquals(1, list.getItemDecorationCount());
    }

    @Test
    public void style3FillsTheSlotsOfItsBanners() {
        JigsawPuzzleStyle3View view = new JigsawPuzzleStyle3View(activity);
        // Two banners for three slots, so the third slot stays empty.
        view.bindData(banners(banner(1, "1001"), banner(2, "https://example.com/sale")), 0);
        View img3 = view.findViewById(R.id.img3);
        // A filled slot carries a tag; the empty third slot has neither a tag nor a click
        // listener.
        assertNotNull(view.findViewById(R.id.img1).getTag());
        assertNull(img3.getTag());
        assertFalse(img3.hasOnClickListeners());

        assertTrue(tap(view.findViewById(R.id.img2)).contains("eventName=首页轮播banner2"));
        assertEquals("https://example.com/sale", jump.getDataString());
    }

    @Test
    public void style4UsesOnlyFourBanners() {
        JigsawPuzzleStyle4View view = new JigsawPuzzleStyle4View(activity);
        // Five banners for four slots: the fifth is dropped, and slot 4 jumps to the fourth
        // banner's value "4".
        view.bindData(banners(banner(1, "1"), banner(1, "2"), banner(1, "3"), banner(1, "4"), banner(1, "5")), 0);

        assertNotNull(view.findViewById(R.id.img4).getTag());
        assertTrue(tap(view.findViewById(R.id.img4)).contains("eventName=首页轮播banner4"));
        assertEquals("4", jump.getDataString());
    }

    @Test
    public void backgroundColourGoesToTheInnerRoot() {
        // All three puzzle views are FrameLayouts, so one loop covers them.
        FrameLayout[] views = {new JigsawPuzzleStyle2View(activity), new JigsawPuzzleStyle3View(activity), new JigsawPuzzleStyle4View(activity)};
        for (FrameLayout view : views) {
            view.setBackgroundColor(Color.RED);
            // The colour is passed on: the outer view keeps no background, and the inner view with
            // id root gets a ColorDrawable of that colour.
            assertNull(view.getBackground());
            assertEquals(Color.RED, ((ColorDrawable) view.findViewById(R.id.root).getBackground()).getColor());
        }
    }
}
