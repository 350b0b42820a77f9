/*
 * Adds the two tag views of FbCategoryListActivity on top of the bindings made by the base tab
 * activity's binder. The constructor lets the base class bind its fields first, and unbind clears
 * this class's fields before handing over to the base unbind.
 */
package com.zentetec.freebookstore.business.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.base.FbBaseTabActivity_ViewBinding;

public class FbCategoryListActivity_ViewBinding extends FbBaseTabActivity_ViewBinding {
    private FbCategoryListActivity target;

    @UiThread
    public FbCategoryListActivity_ViewBinding(FbCategoryListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
        target.mTlTag = Utils.findRequiredViewAsType(source, R.id.tl_tag, "field 'mTlTag'", TabLayout.class);
    }

    @Override
    public void unbind() {
        FbCategoryListActivity target = this.target;
        // A second unbind throws here, before the base class is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvTag = null;
        target.mTlTag = null;

        super.unbind();
    }
}
