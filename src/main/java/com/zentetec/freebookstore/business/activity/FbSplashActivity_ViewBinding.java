/*
 * Binds the splash activity's skip label and quote label from the given root view, and unbind
 * clears both fields so a second call fails.
 */
package com.zentetec.freebookstore.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zentetec.freebookstore.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FbSplashActivity_ViewBinding implements Unbinder {

    private FbSplashActivity target;
    @UiThread
    public FbSplashActivity_ViewBinding(FbSplashActivity target, View source) {
        this.target = target;
        // Fails if the layout has no such view or it is not a TextView.
        target.mTvSkip=Utils.findRequiredViewAsType(source,R.id.tv_skip,"field 'mTvSkip'",TextView.class);
        target.mRemarkTv=Utils.findRequiredViewAsType(source,R.id.tv_remark,"field 'mRemarkTv'",TextView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared on the first call, so any repeat call reaches the exception.
        FbSplashActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.mTvSkip = null;
            activity.mRemarkTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

}
