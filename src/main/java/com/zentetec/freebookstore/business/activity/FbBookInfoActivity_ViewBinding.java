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

import c.a_2;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

public class FbBookInfoActivity_ViewBinding implements Unbinder {
    private FbBookInfoActivity target;

    @UiThread
    public FbBookInfoActivity_ViewBinding(FbBookInfoActivity target, View source) {
        this.target = target;

        // Each lookup passes the field name with its id and class, so a missing or wrong-typed
        // view can be reported by field.
        target.mRefreshLayout = a_2.c(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mIvCover = a_2.c(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mTvTitle = a_2.c(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAuthor = a_2.c(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
        target.mTvType = a_2.c(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvWordCount = a_2.c(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
        target.mTvLatelyUpdate = a_2.c(source, R.id.tv_lately_update, "field 'mTvLatelyUpdate'", TextView.class);
        target.mTvChase = a_2.c(source, R.id.tv_chase, "field 'mTvChase'", TextView.class);
        target.mTvRead = a_2.c(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
        target.mTvFollowerCount = a_2.c(source, R.id.tv_follower_count, "field 'mTvFollowerCount'", TextView.class);
        target.mTvRetention = a_2.c(source, R.id.tv_retention, "field 'mTvRetention'", TextView.class);
        target.mTvDayWordCount = a_2.c(source, R.id.tv_day_word_count, "field 'mTvDayWordCount'", TextView.class);
        target.mTvBrief = a_2.c(source, R.id.tv_brief, "field 'mTvBrief'", TextView.class);
        target.mTvMoreComment = a_2.c(source, R.id.tv_more_comment, "field 'mTvMoreComment'", TextView.class);
        target.mRvHotComment = a_2.c(source, R.id.rv_hot_comment, "field 'mRvHotComment'", RecyclerView.class);
        target.mRvCommunity = a_2.c(source, R.id.rv_community, "field 'mRvCommunity'", RelativeLayout.class);
        target.mTvCommunity = a_2.c(source, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
        target.mTvPostsCount = a_2.c(source, R.id.tv_posts_count, "field 'mTvPostsCount'", TextView.class);
        target.mTvRecommendBookList = a_2.c(source, R.id.tv_recommend_book_list, "field 'mTvRecommendBookList'", TextView.class);
        target.mRvRecommendBookList = a_2.c(source, R.id.rv_recommend_book_list, "field 'mRvRecommendBookList'", RecyclerView.class);
        target.mTvCommentsTitle = a_2.c(source, R.id.tv_comments_title, "field 'mTvCommentsTitle'", TextView.class);
        target.mLlBottomOperate = a_2.c(source, R.id.ll_bottom_operate, "field 'mLlBottomOperate'", LinearLayout.class);
        target.mTvAuthorBooksTitle = a_2.c(source, R.id.tv_author_books_title, "field 'mTvAuthorBooksTitle'", TextView.class);
        target.mRvAuthorBooks = a_2.c(source, R.id.rv_author_books, "field 'mRvAuthorBooks'", RecyclerView.class);
        target.mLlAuthorBooks = a_2.c(source, R.id.ll_author_books, "field 'mLlAuthorBooks'", LinearLayout.class);
        target.mLlPopularBooks = a_2.c(source, R.id.ll_popular_books, "field 'mLlPopularBooks'", LinearLayout.class);
        target.mLlHotComments = a_2.c(source, R.id.ll_hot_comments, "field 'mLlHotComments'", LinearLayout.class);
        target.mCategoryTipsTv = a_2.c(source, R.id.category_tips_tv, "field 'mCategoryTipsTv'", TextView.class);
        target.mShareIv = a_2.c(source, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        FbBookInfoActivity target = this.target;
        // Unbinding works only once. A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call fails at the check above
        // even if clearing the fields throws.
        this.target = null;

        // After this the activity's view fields are all null. Code running after unbind must not
        // touch them.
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
