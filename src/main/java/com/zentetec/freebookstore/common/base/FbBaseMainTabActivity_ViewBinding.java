/*
 * Butter Knife view binding for FbBaseMainTabActivity: the constructor looks up the bottom
 * navigation bar and the pager in the root view and assigns them to the activity's fields, and
 * unbind nulls them.
 */
package com.zentetec.freebookstore.common.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentetec.freebookstore.R;

public class FbBaseMainTabActivity_ViewBinding implements Unbinder {
  private FbBaseMainTabActivity target;

  @UiThread
  public FbBaseMainTabActivity_ViewBinding(FbBaseMainTabActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.mTlIndicator = Utils.findRequiredViewAsType(source, R.id.tl_indicator, "field 'mTlIndicator'", BottomNavigationView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbBaseMainTabActivity target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlIndicator = null;
    target.mVp = null;
  }
}
