package com.pritabex.shoppingguide.page.index.personal.components;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.umeng.R;

/**
 * Binds root and recyclerView from the inflated layout. findRequiredView throws when an id is
 * missing, and unbind clears both fields.
 */
public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // root is looked up through the imported com.umeng.R, while the recycler view uses the
        // app's own R.
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, com.dataoke.shoppingguide.app1458150.R.id.recycerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, com.dataoke.shoppingguide.app1458150.R.id.recycerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.root = null;
        target.recyclerView = null;
    }
}
