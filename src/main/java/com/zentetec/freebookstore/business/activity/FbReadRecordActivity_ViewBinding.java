/*
 * Attaches the record screen's refresh layout and list to an FbReadRecordActivity through
 * ButterKnife, then releases them. The constructor resolves both ids under the source view and
 * fails if either is missing or of another type. unbind nulls both fields and the stored target,
 * and throws if it is called again after that.
 */
package com.zentetec.freebookstore.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

public class FbReadRecordActivity_ViewBinding implements Unbinder {
    private FbReadRecordActivity target;

    @UiThread
    public FbReadRecordActivity_ViewBinding(FbReadRecordActivity target, View source) {
        this.target = target;

        target.mMainRl = Utils.findRequiredViewAsType(source, R.id.activity_fs_bg_rl_main, "field 'mMainRl'", RefreshLayout.class);
        target.mContentRv = Utils.findRequiredViewAsType(source, R.id.activity_fs_bg_rv_content, "field 'mContentRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FbReadRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainRl = null;
        target.mContentRv = null;
    }
}
