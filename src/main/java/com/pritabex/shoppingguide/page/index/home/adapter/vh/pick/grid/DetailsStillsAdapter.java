/*
 * Shows each banner of one module as an image cell: setData parses the module's JSON string into
 * MTopBannerData and stores spanCount, onCreateViewHolder builds a SuperDraweeView whose height is
 * the list width divided by spanCount, and onBindViewHolder loads the banner URL through
 * ImageLoader and sends taps to the listener with the banner and its position.
 */
package com.pritabex.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.pritabex.shoppingguide.page.index.home.obj.HomePickData;
import com.pritabex.shoppingguide.page.index.home.obj.MTopBannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：首页模块 - 详情图，每个 banner 一张方图，宽为列表宽度 / spanCount
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.StillViewHolder> {

    private final Context context;
    /**
     * Starts empty so getItemCount is 0 before setData.
     */
    private List<MTopBannerData.BannerItem> bannerItemList = new ArrayList<>();
    /**
     * 1 until setData, so the height division in onCreateViewHolder has a divisor; setData with 0
     * makes that division throw ArithmeticException.
     */
    private int spanCount = 1;
    private OnItemClickListener onItemClickListener;

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    public void setData(HomePickData pickData, int spanCount) {
        this.spanCount = spanCount;
        // Parsed again on every call and the whole list replaced; the JSON must hold a
        // bannerItemList, since a missing one leaves the list null and getItemCount then throws.
        bannerItemList = new Gson().fromJson(pickData.getModuleDataJsonStr(), MTopBannerData.class).getBannerItemList();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public StillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuperDraweeView imageView = new SuperDraweeView(parent.getContext());
        // The layout manager knows the list's width while the list is still being measured.
        int size = ((RecyclerView) parent).getLayoutManager().getWidth() / spanCount;
        // Width follows the grid cell through MATCH_PARENT; a 1080 px wide list with spanCount 2
        // gives cells 540 px high, square when the grid also has 2 columns.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        // Crops instead of letterboxing, so pictures of any aspect ratio fill the cell.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new StillViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(StillViewHolder holder, int position) {
        MTopBannerData.BannerItem bannerItem = bannerItemList.get(position);
        // Loading on every bind replaces whatever a recycled holder showed for an earlier
        // position.
        ImageLoader.getInstance(context).loadImage(bannerItem.getBannerImgUrl(), holder.imageView, 0.0F);
        // Set again on every bind so a recycled view reports its current banner; the listener
        // field is read at tap time, so a listener set after binding still hears taps.
        holder.imageView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bannerItem, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bannerItemList.size();
    }

    /**
     * Receives the tapped banner and the position it had when bound.
     */
    public interface OnItemClickListener {
        void onItemClick(MTopBannerData.BannerItem bannerItem, int position);
    }

    /**
     * Keeps the typed image view so binding needs neither a cast nor a lookup.
     */
    static class StillViewHolder extends RecyclerView.ViewHolder {

        final SuperDraweeView imageView;

        StillViewHolder(SuperDraweeView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
