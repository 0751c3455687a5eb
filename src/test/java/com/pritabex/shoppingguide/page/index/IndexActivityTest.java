/*
 * One Robolectric test that takes the launcher activity from the package manager instead of naming
 * IndexActivity, starts it so onCreate reads the real asset, then checks every bound view: the
 * style-2 list, the click listeners of styles 3 and 4, and the shortcut grid's columns, single row
 * and toast.
 */
package com.pritabex.shoppingguide.page.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1458150.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity, built from the assets.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void launcherActivityBindsEveryViewFromTheAsset() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The result is null when the manifest has no MAIN/LAUNCHER activity, and the next line
        // then fails.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity to resumed and visible, so the RecyclerViews have laid out
        // their children before they are counted.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        RecyclerView stills = activity.findViewById(R.id.recycerview);
        // Expects three banners in the asset's first module, which is bound to the style-2 view
        // that owns this list.
        assertEquals(3, stills.getChildCount());
        for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3}) {
            assertTrue(activity.findViewById(R.id.jigsaw_style3).findViewById(id).hasOnClickListeners());
        }
        View style4 = activity.findViewById(R.id.jigsaw_style4);
        assertTrue(style4.findViewById(R.id.img4).hasOnClickListeners());

        RecyclerView grid = activity.findViewById(R.id.hot_proxy_area);
        // Four columns for four cells: the grid's span count follows the cell count, as
        // HotProxyAreaViewTest also shows.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getChildCount());
        // Equal tops for the first and last cell mean all four sit in one row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        // No toast before the tap, so the toast read next can only come from the tap.
        assertNull(ShadowToast.getTextOfLatestToast());
        grid.getChildAt(3).performClick();
        assertEquals("客服", ShadowToast.getTextOfLatestToast());
    }
}
