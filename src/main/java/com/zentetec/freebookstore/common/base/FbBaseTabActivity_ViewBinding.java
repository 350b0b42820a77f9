/*
 * Butter Knife view binding for FbBaseTabActivity with the same pattern, but with a TabLayout as
 * the indicator: the constructor fills mTlIndicator and mVp from the root view, and unbind nulls
 * them.
 */
package com.zentetec.freebookstore.common.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zentetec.freebookstore.R;

public class FbBaseTabActivity_ViewBinding implements Unbinder {
  private FbBaseTabActivity target;

  @UiThread
  public FbBaseTabActivity_ViewBinding(FbBaseTabActivity target, View source) {
    this.target = target;

    // The view under tl_indicator must be a TabLayout here, whereas the main-tab binding expects a
    // BottomNavigationView under the same id.
    target.mTlIndicator = Utils.findRequiredViewAsType(source, R.id.tl_indicator, "field 'mTlIndicator'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbBaseTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlIndicator = null;
    target.mVp = null;
  }
}
