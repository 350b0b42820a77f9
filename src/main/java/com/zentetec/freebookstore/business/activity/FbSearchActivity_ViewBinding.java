/*
 * Connects the search screen's views to fields of an FbSearchActivity through ButterKnife: the
 * back, input, clear and search controls, the refresh-hot label, the hot tag group and the result
 * list. Every lookup is required, so a missing id or a view of another type stops construction
 * with an exception naming the field. unbind must follow construction once: it nulls all eight
 * fields and the target, and a second call throws.
 */
package com.zentetec.freebookstore.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

import me.gujun.android.taggroup.TagGroup;

public class FbSearchActivity_ViewBinding implements Unbinder {
    private FbSearchActivity target;

    @UiThread
    public FbSearchActivity_ViewBinding(FbSearchActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.activity_search_iv_back, "field 'mIvBack'", ImageView.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.activity_search_et_input, "field 'mEtInput'", EditText.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.activity_search_iv_delete, "field 'mIvDelete'", ImageView.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.activity_search_iv_search, "field 'mIvSearch'", ImageView.class);
        target.mTvRefreshHot = Utils.findRequiredViewAsType(source, R.id.activity_search_tv_refresh_hot, "field 'mTvRefreshHot'", TextView.class);
        target.mTgHot = Utils.findRequiredViewAsType(source, R.id.activity_search_tg_Hot, "field 'mTgHot'", TagGroup.class);
        // These last two ids are the same refresh-layout and list ids the record and rank screens
        // bind, so the search layout must contain views with both ids.
        target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.activity_fs_bg_rl_main, "field 'mRlRefresh'", RefreshLayout.class);
        target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.activity_fs_bg_rv_content, "field 'mRvSearch'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran.
        FbSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mEtInput = null;
        target.mIvDelete = null;
        target.mIvSearch = null;
        target.mTvRefreshHot = null;
        target.mTgHot = null;
        target.mRlRefresh = null;
        target.mRvSearch = null;
    }
}
