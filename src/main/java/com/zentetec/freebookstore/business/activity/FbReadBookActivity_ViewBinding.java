/*
 * Binds the reading screen's views to the fields of an FbReadBookActivity through ButterKnife and
 * later detaches them. The constructor looks up each of seventeen layout ids under the given
 * source view and assigns each result to the matching field of the target. unbind clears those
 * same fields and forgets the target. The two steps must run in that order, and unbind works only
 * once after construction: a second call throws.
 */
package com.zentetec.freebookstore.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.widget.reader.page.PageView;

/**
 * Implements ButterKnife's Unbinder so the activity can keep the returned object and release its
 * views when it is torn down.
 */
public class FbReadBookActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bindings are live; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private FbReadBookActivity target;

    @UiThread
    public FbReadBookActivity_ViewBinding(FbReadBookActivity target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. If the id
        // is missing or the view has another type, ButterKnife throws an IllegalStateException
        // whose message quotes the field description, so a layout mismatch fails here rather than
        // as a later null.
        target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.activity_read_book_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
        target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.activity_read_book_abl_top_menu, "field 'mAblTopMenu'", AppBarLayout.class);
        target.mTvCommunity = Utils.findRequiredViewAsType(source, R.id.activity_read_book_tv_community, "field 'mTvCommunity'", TextView.class);
        target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.activity_read_book_tv_brief, "field 'mTvBrief'", ImageView.class);
        target.mPvPage = Utils.findRequiredViewAsType(source, R.id.activity_read_book_pv_page, "field 'mPvPage'", PageView.class);
        target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.activity_read_book_tv_page_tip, "field 'mTvPageTip'", TextView.class);
        target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.activity_read_book_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
        target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.activity_read_book_tv_pre_chapter, "field 'mTvPreChapter'", TextView.class);
        target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.activity_read_book_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
        target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.activity_read_book_tv_next_chapter, "field 'mTvNextChapter'", TextView.class);
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.activity_read_book_tv_category, "field 'mTvCategory'", TextView.class);
        target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.activity_read_book_tv_night_mode, "field 'mTvNightMode'", TextView.class);
        target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.activity_read_book_tv_download, "field 'mTvDownload'", TextView.class);
        target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.activity_read_book_tv_setting, "field 'mTvSetting'", TextView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.activity_read_book_ad_view, "field 'mAdView'", RelativeLayout.class);
        target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.activity_read_book_lv_category, "field 'mLvCategory'", ListView.class);
        target.mReadTipsLl = Utils.findRequiredViewAsType(source, R.id.activity_book_read_cl_root, "field 'mReadTipsLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FbReadBookActivity target = this.target;
        // Reading the field into a local first lets the check and the clearing work on one
        // reference; a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so any later use of
        // them in the activity fails with a NullPointerException rather than touching a detached
        // layout.
        target.mDlSlide = null;
        target.mAblTopMenu = null;
        target.mTvCommunity = null;
        target.mTvBrief = null;
        target.mPvPage = null;
        target.mTvPageTip = null;
        target.mLlBottomMenu = null;
        target.mTvPreChapter = null;
        target.mSbChapterProgress = null;
        target.mTvNextChapter = null;
        target.mTvCategory = null;
        target.mTvNightMode = null;
        target.mTvDownload = null;
        target.mTvSetting = null;
        target.mAdView = null;
        target.mLvCategory = null;
        target.mReadTipsLl = null;
    }
}
