/*
 * Binds the eight view fields of FbSettingFragment for the Butter Knife library. The constructor
 * looks up each id in the inflated source view and assigns the result to the matching field.
 * unbind sets them back to null, so the fragment holds no views once its layout is released. Every
 * lookup is required, so a missing id or a wrong view type fails at bind time, and the message
 * quotes the field's name.
 */
package com.zentetec.freebookstore.business.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zentetec.freebookstore.R;

public class FbSettingFragment_ViewBinding implements Unbinder {
  private FbSettingFragment target;

  @UiThread
  public FbSettingFragment_ViewBinding(FbSettingFragment target, View source) {
    // Kept so that unbind can reach the fragment; unbind clears it, which marks the binding as
    // spent.
    this.target = target;

    target.mRlLanguage = Utils.findRequiredViewAsType(source, R.id.setting_rl_language, "field 'mRlLanguage'", RelativeLayout.class);
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.setting_tv_language, "field 'mTvLanguage'", TextView.class);
    target.mRlFeedback = Utils.findRequiredViewAsType(source, R.id.setting_rl_feedback, "field 'mRlFeedback'", RelativeLayout.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'mVersionTv'", TextView.class);
    target.mRlReadRecord = Utils.findRequiredViewAsType(source, R.id.setting_rl_read_record, "field 'mRlReadRecord'", RelativeLayout.class);
    target.mClearCacheRl = Utils.findRequiredViewAsType(source, R.id.setting_rl_clear_cache, "field 'mClearCacheRl'", RelativeLayout.class);
    target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.setting_tv_cache, "field 'mCacheTv'", TextView.class);
    target.mShareAppRl = Utils.findRequiredViewAsType(source, R.id.shareApp_rl, "field 'mShareAppRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbSettingFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLanguage = null;
    target.mTvLanguage = null;
    target.mRlFeedback = null;
    target.mVersionTv = null;
    target.mRlReadRecord = null;
    target.mClearCacheRl = null;
    target.mCacheTv = null;
    target.mShareAppRl = null;
  }
}
