/*
 * Binds the refresh layout and content list fields by id with findRequiredViewAsType, which fails
 * on a missing id or a wrong view type, and unbind clears them again.
 */
package com.zentetec.freebookstore.business.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

public class FbCategoryListFragment_ViewBinding implements Unbinder {
  private FbCategoryListFragment target;

  @UiThread
  public FbCategoryListFragment_ViewBinding(FbCategoryListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbCategoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any further unbind throw at the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvContent = null;
  }
}
