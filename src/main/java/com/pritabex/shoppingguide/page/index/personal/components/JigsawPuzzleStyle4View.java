/*
 * Fills a home-page module that has exactly four image slots, using banner JSON carried in
 * HomePickData. bindData parses that JSON and returns untouched when no items result. Otherwise it
 * gives img1 to img4 the first four items in order, loading each image and attaching a click
 * handler. The handler logs a tracking event carrying the 1-based slot number and then routes to
 * the item's jump target through JumpRouter.
 */
package com.pritabex.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1458150.R;
import com.pritabex.shoppingguide.page.index.home.obj.HomePickData;
import com.pritabex.shoppingguide.page.index.home.obj.MTopBannerData;
import com.pritabex.shoppingguide.util.route.jump.JumpRouter;
import com.pritabex.shoppingguide.util.track.point.event.TrackEvent;
import com.pritabex.shoppingguide.util.track.point.event.TrackUtils;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 用途：首页模块 - 拼图
 */
public class JigsawPuzzleStyle4View extends FrameLayout {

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
    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;
    @Bind(R.id.img4)
    SuperDraweeView img4;

    public JigsawPuzzleStyle4View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style4, this, true);
        ButterKnife.bind(this);
        context = getContext().getApplicationContext();
        // The cast requires an Activity context; building this view from any other context throws
        // ClassCastException.
        activity = (Activity) getContext();
    }

    public void bindData(HomePickData pickData, int position) {
        this.position = position;
        this.pickData = pickData;
        try {
            moduleTitle = this.pickData.getModuleTitle();
            moduleDataJson = this.pickData.getModuleDataJsonStr();
            // A null pickData or unparseable JSON throws inside this block and is turned into a
            // null result by the catch.
            bannerData = new Gson().fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
            bannerData = null;
        }
        // A null result, a null list or an empty list all end the bind here, leaving the images
        // and click handlers as they were.
        if (null == bannerData || null == bannerData.getBannerItemList() || bannerData.getBannerItemList().isEmpty()) {
            return;
        }
        // Slot order matters here: banner item i is shown in the i-th view.
        List<SuperDraweeView> draweeViewList = new ArrayList<>();
        draweeViewList.add(img1);
        draweeViewList.add(img2);
        draweeViewList.add(img3);
        draweeViewList.add(img4);
        for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
            // Only the first four items are used. If there are fewer, the later views are left as
            // this call found them.
            if (i < draweeViewList.size()) {
                MTopBannerData.BannerItem bannerItem = bannerData.getBannerItemList().get(i);
                ImageLoader.getInstance(context).loadImage(bannerItem.getBannerImgUrl(), draweeViewList.get(i), 0.0F);
                // The index is copied so the lambda can capture it; index 3 yields the event name
                // suffix 4.
                int bannerIndex = i;
                draweeViewList.get(i).setOnClickListener(view -> {
                    JumpBean jumpBean = bannerItem.getJumpBean();
                    // A banner without a jump bean ignores the tap: nothing is logged and nothing
                    // is opened.
                    if (null != jumpBean) {
                        TrackEvent trackEvent = new TrackEvent();
                        trackEvent.setEventType("click");
                        trackEvent.setEventName("\u9996\u9875\u8f6e\u64adbanner" + (bannerIndex + 1));
                        trackEvent.setPagePath("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1");
                        Properties prop = new Properties();
                        // Jump type 1 is tracked as goods with the jump value under gid. Every
                        // other type is tracked as normal, with properties added by TrackUtils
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
                        // The source tag is built from the page path and event name just logged
                        // and travels with the jump.
                        String trackKey = TrackUtils.buildSourceTag(false, trackEvent.getPagePath(), trackEvent.getEventName());
                        JumpRouter.jump(activity, jumpBean, trackKey);
                    }
                });
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

}
