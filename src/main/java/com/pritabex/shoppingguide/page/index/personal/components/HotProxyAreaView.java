/*
 * Shows a list of PersonalTkConfigBean entries as one grid that does not scroll, with an image and
 * a label in each cell. Callers push data through setNewData or setDataWithFlag. Both hand the
 * list to the nested adapter and set the column count to the list size, so four items give four
 * columns in a single row. The hasFixedData flag is written only by setDataWithFlag, and while it
 * is true, setNewData does nothing.
 */
package com.pritabex.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1458150.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.utils.StringUtils;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotProxyAreaView extends RecyclerView {

  private ScrollerGridLayoutManager gridLayoutManager;

  private MineProxyGridAdapter proxyAdapter;

  private boolean hasFixedData = false;

  public HotProxyAreaView(Context context) {
    this(context, null);
  }

  public HotProxyAreaView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HotProxyAreaView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The adapter is built before initView because initView attaches it to this view.
    proxyAdapter = new MineProxyGridAdapter(null);
    initView();
  }

  private void initView() {
    this.setBackgroundResource(R.drawable.shape_personal_list_bac);
    this.addItemDecoration(new SpacesItemDecoration(5, false));
    // Starts at three columns, and each data call then replaces this with the item count.
    gridLayoutManager = new ScrollerGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
    // Scrolling is turned off here and for nested scrolling, so the grid neither scrolls by itself
    // nor takes part in a parent's nested scrolling.
    gridLayoutManager.setScrollEnabled(false);
    this.setNestedScrollingEnabled(false);
    this.setLayoutManager(this.gridLayoutManager);
    this.setAdapter(this.proxyAdapter);
  }

  public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
    this.proxyAdapter.setOnItemClickListener(listener);
  }

  /**
   * Reads straight from the adapter's current list, so it reflects the last data passed in.
   */
  public PersonalTkConfigBean getProxyItem(int position) {
    return proxyAdapter.getItem(position);
  }

  public void setNewData(List<PersonalTkConfigBean> data) {
    if (!hasFixedData) {
      this.proxyAdapter.setNewData(data);
      setSpanCount(data.size());
    }
  }

  /**
   * The flag is set before the data, so passing true here also blocks every later setNewData call
   * until this method is called again with false.
   */
  public void setDataWithFlag(List<PersonalTkConfigBean> data, boolean hasFixedData) {
    this.hasFixedData = hasFixedData;
    this.proxyAdapter.setNewData(data);
    setSpanCount(data.size());
  }

  public void setSpanCount(int count) {
    gridLayoutManager.setSpanCount(count);
  }

  public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

    public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
      super(R.layout.layout_cell_mine_proxy_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
      bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, PersonalTkConfigBean agentBean) {
      AppCompatImageView imageView = helper.getView(R.id.imageView);
      // A non-empty image URL is loaded with Glide. Otherwise the cell's earlier load is cleared
      // and the bean's local resource id is set as the background instead of the image content.
      if (!StringUtils.isEmpty(agentBean.getImg())) {
        Glide.with(imageView.getContext()).load(agentBean.getImg()).into(imageView);
      } else {
        Glide.clear(imageView);
        imageView.setBackgroundResource(agentBean.getImgResourceId());
      }
      // The label uses the bean's text and falls back to its name when the text is empty.
      helper.setText(R.id.tv_label, StringUtils.isEmpty(agentBean.getText()) ? agentBean.getName() : agentBean.getText());
    }
  }

}
