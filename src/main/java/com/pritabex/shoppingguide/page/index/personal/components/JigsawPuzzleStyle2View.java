/*
 * Renders a home-page module as a staggered grid of banner images, with the column count supplied
 * by the caller. bindData parses the module's JSON into banner data only to decide whether
 * anything should be shown. If there is nothing, it returns and leaves the view as it was.
 * Otherwise it installs a fresh layout manager and DetailsStillsAdapter, passes the raw pickData
 * and column count to the adapter, and attaches a click listener that logs a tracking event and
 * then routes to the banner's jump target.
 */
package com.pritabex.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1458150.R;
import com.pritabex.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.pritabex.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.pritabex.shoppingguide.page.index.home.obj.HomePickData;
import com.pritabex.shoppingguide.page.index.home.obj.MTopBannerData;
import com.pritabex.shoppingguide.util.route.jump.JumpRouter;
import com.pritabex.shoppingguide.util.track.point.event.TrackEvent;
import com.pritabex.shoppingguide.util.track.point.event.TrackUtils;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

/**
 * 用途：首页模块 - 拼图+详情图
 */
public class JigsawPuzzleStyle2View extends FrameLayout {

    /** 当前对象成员定义 */
    // 上下文相关
    private Context context;
    private Activity activity;

    // 主题
    private String moduleTitle;

    // 数据相关
    private int position;
    private HomePickData pickData;
    private String moduleDataJson;
    private MTopBannerData bannerData;

    // Ui相关
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.recycerview)
    RecyclerView recyclerView;

    // 控制相关
    private int spanCount;//数量
    private GridSpacingItemDecoration spacingDecoration;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this, true);
        ButterKnife.bind(this);
        // Tracking and the adapter get the application context, while navigation below uses the
        // activity.
        context = getContext().getApplicationContext();
        // The cast requires the view to be created with an Activity context; any other context
        // makes construction throw ClassCastException.
        activity = (Activity) getContext();
    }

    public void bindData(HomePickData pickData, int spanCount) {
        this.spanCount = spanCount;
        this.pickData = pickData;
        try {
            moduleTitle = this.pickData.getModuleTitle();
            moduleDataJson = this.pickData.getModuleDataJsonStr();
            // A null pickData or malformed JSON both end in the catch below, which turns either
            // case into a null result.
            bannerData = new Gson().fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
            bannerData = null;
        }
        // A missing parse result, a null list or an empty list all stop here, before any adapter
        // is installed.
        if (null == bannerData || null == bannerData.getBannerItemList() || bannerData.getBannerItemList().isEmpty()) {
            return;
        }
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        DetailsStillsAdapter homePickAdapter = new DetailsStillsAdapter(context);
        recyclerView.setAdapter(homePickAdapter);
        // The decoration is kept across calls and added only once, because each addItemDecoration
        // call appends another decoration and the spacing would stack; it keeps the span count
        // from the first bind.
        if (spacingDecoration == null) {
            spacingDecoration = new GridSpacingItemDecoration(spanCount, 0, true);
            recyclerView.addItemDecoration(spacingDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // 设置数据
        homePickAdapter.setData(pickData, spanCount);
        homePickAdapter.setOnItemClickListener(new DetailsStillsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MTopBannerData.BannerItem bannerItem, int position) {
                JumpBean jumpBean = bannerItem.getJumpBean();
                // Items without a jump bean ignore the click: nothing is logged and no navigation
                // happens.
                if (null != jumpBean) {
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setEventType("click");
                    // The event name ends with the 1-based index of the tapped item, so position 0
                    // gives the suffix 1.
                    trackEvent.setEventName("\u9996\u9875\u8f6e\u64adbanner" + (position + 1));
                    trackEvent.setPagePath("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1");
                    Properties prop = new Properties();
                    // Jump type 1 is tracked as a goods target with the jump value under gid. Any
                    // other type is tracked as normal, with properties filled in by TrackUtils
                    // from the jump bean.
                    if (jumpBean.getJump_type() == 1) {
                        trackEvent.setTargetType("goods");
                        prop.put("gid", jumpBean.getJump_value());
                    } else {
                        trackEvent.setTargetType("normal");
                        prop = TrackUtils.putJumpProperties(prop, jumpBean);
                    }
                    trackEvent.setProperties(prop);
                    TrackUtils.onEvent(context, trackEvent.getEventType(), trackEvent.getEventName(), trackEvent.getPagePath(), trackEvent.getTargetType(), trackEvent.getProperties());
                    // The source tag is built from the same page path and event name that were
                    // just logged, and it is passed along with the jump.
                    String trackKey = TrackUtils.buildSourceTag(false, trackEvent.getPagePath(), trackEvent.getEventName());
                    JumpRouter.jump(activity, jumpBean, trackKey);
                }
            }
        });
    }

    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

}
