/*
 * Binds each @BindView field of FbBookInfoActivity to its view under the given root, and clears
 * them again on unbind. The constructor looks up every view by its resource id and expected type
 * and assigns it straight into the activity's package-visible fields; the quoted field name in
 * each call goes into the error raised when a view is missing or has another type. unbind works
 * once: it drops its target reference first and then nulls every field, so the views are no longer
 * reachable through the activity.
 */
package com.zentetec.freebookstore.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

public class FbBookInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses null as its already-cleared
     * marker.
     */
    private FbBookInfoActivity target;

    /**
     * Must run on the main thread, once source holds a layout with every id below.
     */
    @UiThread
    public FbBookInfoActivity_ViewBinding(FbBookInfoActivity target, View source) {
        this.target = target;

        // The ids and types here must match the activity's @BindView declarations; adding a bound
        // view needs a line here and a null assignment in unbind.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
        target.mTvLatelyUpdate = Utils.findRequiredViewAsType(source, R.id.tv_lately_update, "field 'mTvLatelyUpdate'", TextView.class);
        target.mTvChase = Utils.findRequiredViewAsType(source, R.id.tv_chase, "field 'mTvChase'", TextView.class);
        target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
        target.mTvFollowerCount = Utils.findRequiredViewAsType(source, R.id.tv_follower_count, "field 'mTvFollowerCount'", TextView.class);
        target.mTvRetention = Utils.findRequiredViewAsType(source, R.id.tv_retention, "field 'mTvRetention'", TextView.class);
        target.mTvDayWordCount = Utils.findRequiredViewAsType(source, R.id.tv_day_word_count, "field 'mTvDayWordCount'", TextView.class);
        target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'mTvBrief'", TextView.class);
        target.mTvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'mTvMoreComment'", TextView.class);
        target.mRvHotComment = Utils.findRequiredViewAsType(source, R.id.rv_hot_comment, "field 'mRvHotComment'", RecyclerView.class);
        target.mRvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'mRvCommunity'", RelativeLayout.class);
        target.mTvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
        target.mTvPostsCount = Utils.findRequiredViewAsType(source, R.id.tv_posts_count, "field 'mTvPostsCount'", TextView.class);
        target.mTvRecommendBookList = Utils.findRequiredViewAsType(source, R.id.tv_recommend_book_list, "field 'mTvRecommendBookList'", TextView.class);
        target.mRvRecommendBookList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_book_list, "field 'mRvRecommendBookList'", RecyclerView.class);
        target.mTvCommentsTitle = Utils.findRequiredViewAsType(source, R.id.tv_comments_title, "field 'mTvCommentsTitle'", TextView.class);
        target.mLlBottomOperate = Utils.findRequiredViewAsType(source, R.id.ll_bottom_operate, "field 'mLlBottomOperate'", LinearLayout.class);
        target.mTvAuthorBooksTitle = Utils.findRequiredViewAsType(source, R.id.tv_author_books_title, "field 'mTvAuthorBooksTitle'", TextView.class);
        target.mRvAuthorBooks = Utils.findRequiredViewAsType(source, R.id.rv_author_books, "field 'mRvAuthorBooks'", RecyclerView.class);
        target.mLlAuthorBooks = Utils.findRequiredViewAsType(source, R.id.ll_author_books, "field 'mLlAuthorBooks'", LinearLayout.class);
        target.mLlPopularBooks = Utils.findRequiredViewAsType(source, R.id.ll_popular_books, "field 'mLlPopularBooks'", LinearLayout.class);
        target.mLlHotComments = Utils.findRequiredViewAsType(source, R.id.ll_hot_comments, "field 'mLlHotComments'", LinearLayout.class);
        target.mCategoryTipsTv = Utils.findRequiredViewAsType(source, R.id.category_tips_tv, "field 'mCategoryTipsTv'", TextView.class);
        target.mShareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FbBookInfoActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, activity code that touches one of these views gets a
        // NullPointerException.
        target.mRefreshLayout = null;
        target.mIvCover = null;
        target.mTvTitle = null;
        target.mTvAuthor = null;
        target.mTvType = null;
        target.mTvWordCount = null;
        target.mTvLatelyUpdate = null;
        target.mTvChase = null;
        target.mTvRead = null;
        target.mTvFollowerCount = null;
        target.mTvRetention = null;
        target.mTvDayWordCount = null;
        target.mTvBrief = null;
        target.mTvMoreComment = null;
        target.mRvHotComment = null;
        target.mRvCommunity = null;
        target.mTvCommunity = null;
        target.mTvPostsCount = null;
        target.mTvRecommendBookList = null;
        target.mRvRecommendBookList = null;
        target.mTvCommentsTitle = null;
        target.mLlBottomOperate = null;
        target.mTvAuthorBooksTitle = null;
        target.mRvAuthorBooks = null;
        target.mLlAuthorBooks = null;
        target.mLlPopularBooks = null;
        target.mLlHotComments = null;
        target.mCategoryTipsTv = null;
        target.mShareIv = null;
    }
}
