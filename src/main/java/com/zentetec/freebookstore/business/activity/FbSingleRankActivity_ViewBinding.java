/*
 * Binds the refresh layout and content list to an FbSingleRankActivity through ButterKnife and
 * releases them again. Both lookups are required and throw on a missing id or wrong type. unbind
 * clears both fields and the target, so calling it twice throws an IllegalStateException.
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

public class FbSingleRankActivity_ViewBinding implements Unbinder {
    private FbSingleRankActivity target;

    @UiThread
    public FbSingleRankActivity_ViewBinding(FbSingleRankActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_fs_bg_rl_main, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.activity_fs_bg_rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FbSingleRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvContent = null;
    }
}
