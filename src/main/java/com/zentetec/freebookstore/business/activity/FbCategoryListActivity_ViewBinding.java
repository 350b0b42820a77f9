package com.zentetec.freebookstore.business.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.base.FbBaseTabActivity_ViewBinding;

/**
 * Binds only this activity's own views. The parent binding handles the fields inherited from
 * FbBaseTabActivity.
 */
public class FbCategoryListActivity_ViewBinding extends FbBaseTabActivity_ViewBinding {
    private FbCategoryListActivity target2;

    @UiThread
    public FbCategoryListActivity_ViewBinding(FbCategoryListActivity target2, View source2) {
        // The parent binds the inherited views first.
        super(target2, source2);
        this.target2 = target2;

        target2.mRvTag = Utils.findRequiredViewAsType(source2, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
        target2.mTlTag = Utils.findRequiredViewAsType(source2, R.id.tl_tag, "field 'mTlTag'", TabLayout.class);
    }

    @Override
    public void unbind() {
        FbCategoryListActivity target2 = this.target2;
        if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target2.mRvTag = null;
        target2.mTlTag = null;

        // This activity's own fields are cleared before the parent clears the inherited ones. A
        // second unbind throws before reaching the parent.
        super.unbind();
    }
}
