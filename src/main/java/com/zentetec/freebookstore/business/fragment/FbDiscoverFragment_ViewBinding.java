/*
 * Binds the fragment's content list, refresh layout, both gender tabs and the search icon to views
 * found by id in the inflated layout. findRequiredViewAsType fails if an id is missing or the view
 * has another type. unbind nulls all five fields and detaches the target.
 */
package com.zentetec.freebookstore.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

public class FbDiscoverFragment_ViewBinding implements Unbinder {
  private FbDiscoverFragment target;

  @UiThread
  public FbDiscoverFragment_ViewBinding(FbDiscoverFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_bang, "field 'mRvContent'", RecyclerView.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.discover_refresh, "field 'mRlRefresh'", RefreshLayout.class);
    target.mMaleTv = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'mMaleTv'", TextView.class);
    target.mFemaleTv = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'mFemaleTv'", TextView.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearchIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbDiscoverFragment target = this.target;
    // The first unbind nulls target below, so a second call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mRlRefresh = null;
    target.mMaleTv = null;
    target.mFemaleTv = null;
    target.mSearchIv = null;
  }
}
