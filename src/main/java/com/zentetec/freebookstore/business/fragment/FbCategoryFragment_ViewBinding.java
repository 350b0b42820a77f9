/*
 * Binds the refresh layout, both category grids and the search icon to views looked up by id in
 * the inflated layout, using findRequiredViewAsType, which fails on a missing id or a wrong view
 * type. unbind nulls those four fields and detaches the target, and a second call throws
 * IllegalStateException.
 */
package com.zentetec.freebookstore.business.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

public class FbCategoryFragment_ViewBinding implements Unbinder {
  private FbCategoryFragment target;

  @UiThread
  public FbCategoryFragment_ViewBinding(FbCategoryFragment target, View source) {
    this.target = target;

    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.category_refresh, "field 'mRlRefresh'", RefreshLayout.class);
    target.mRvBoy = Utils.findRequiredViewAsType(source, R.id.rv_category_boy, "field 'mRvBoy'", RecyclerView.class);
    target.mRvGirl = Utils.findRequiredViewAsType(source, R.id.rv_category_girl, "field 'mRvGirl'", RecyclerView.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.iv_search2, "field 'mSearchIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbCategoryFragment target = this.target;
    // A null target here means unbind already ran, since the first call nulls it below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRefresh = null;
    target.mRvBoy = null;
    target.mRvGirl = null;
    target.mSearchIv = null;
  }
}
