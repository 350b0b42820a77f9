/*
 * Binds FbDownloadActivity's two view fields by looking up refreshLayout and rv_content in the
 * source view and casting them to their declared types. unbind clears both fields and drops the
 * target reference, so the views can be released.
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

public class FbDownloadActivity_ViewBinding implements Unbinder {
    private FbDownloadActivity target;

    @UiThread
    public FbDownloadActivity_ViewBinding(FbDownloadActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FbDownloadActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvContent = null;
    }
}
