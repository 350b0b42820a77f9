/*
 * Binds the nine view fields of FbShelfFragment for the Butter Knife library. The constructor
 * finds each required id in the source view and casts it to the field's type, and unbind sets
 * every one of those fields back to null. A missing view or a wrong type throws during binding,
 * and the message quotes the field's name, so the fragment's layout must contain all nine ids. The
 * adapter and the fragment's other non-view fields are not touched here.
 */
package com.zentetec.freebookstore.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.widget.refresh.ScrollRefreshRecyclerView;

public class FbShelfFragment_ViewBinding implements Unbinder {
  private FbShelfFragment target;

  @UiThread
  public FbShelfFragment_ViewBinding(FbShelfFragment target, View source) {
    this.target = target;

    // The grid is typed as ScrollRefreshRecyclerView, so the layout must use that class at this
    // id.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvContent'", ScrollRefreshRecyclerView.class);
    target.mEmptyAddTv = Utils.findRequiredViewAsType(source, R.id.shelf_empty_tv_addNow, "field 'mEmptyAddTv'", TextView.class);
    target.mDownloadIv = Utils.findRequiredViewAsType(source, R.id.shelf_download_iv, "field 'mDownloadIv'", ImageView.class);
    target.mEditIv = Utils.findRequiredViewAsType(source, R.id.shelf_edit_iv, "field 'mEditIv'", ImageView.class);
    target.mDoneTv = Utils.findRequiredViewAsType(source, R.id.shelf_editTitle_tv_done, "field 'mDoneTv'", TextView.class);
    target.mEditBarLl = Utils.findRequiredViewAsType(source, R.id.shelf_editBar_ll, "field 'mEditBarLl'", LinearLayout.class);
    target.mEditDeleteTv = Utils.findRequiredViewAsType(source, R.id.shelf_editBar_tv_delete, "field 'mEditDeleteTv'", TextView.class);
    target.mEditSelectTv = Utils.findRequiredViewAsType(source, R.id.shelf_editBar_tv_select, "field 'mEditSelectTv'", TextView.class);
    target.mEditSelectNumTv = Utils.findRequiredViewAsType(source, R.id.shelf_editBar_tv_selectNum, "field 'mEditSelectNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbShelfFragment target = this.target;
    // unbind works only once: the first call clears target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mEmptyAddTv = null;
    target.mDownloadIv = null;
    target.mEditIv = null;
    target.mDoneTv = null;
    target.mEditBarLl = null;
    target.mEditDeleteTv = null;
    target.mEditSelectTv = null;
    target.mEditSelectNumTv = null;
  }
}
