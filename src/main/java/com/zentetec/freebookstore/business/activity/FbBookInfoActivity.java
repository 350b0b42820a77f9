/*
 * Shows one book's detail page: it reads a book id, asks the presenter to load it, and fills the
 * views as the presenter calls back through the IBookDetailView methods for book info, chapters,
 * hot comments, popular and same-author books, and errors. showBookInfo sets the shared collBook
 * and isCollected state that the chase, read and share clicks rely on, and until it has run with a
 * non-null bean those clicks do nothing. Adding to the shelf goes through the presenter, whose
 * save callbacks close the progress dialog opened by showLoading. Reading starts the reader for a
 * result, and its answer updates the collected flag and the button labels.
 */
package com.zentetec.freebookstore.business.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AuthorBooksAdapter;
import adapter.HotCommentAdapter;
import adapter.PopularBooksAdapter;

import app.base.BasePresenterActivity;

import butterknife.BindView;

import app.local.BookCache;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.App;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.FbHotComment;
import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbAuthorBooks;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbBookInfo;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbPopBooks;
import com.zentetec.freebookstore.common.widget.ItemDividerDecoration;
import com.zentetec.freebookstore.common.widget.NoCrashGridLayoutManager;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

import app.contract.IBookDetailPresenter;
import app.contract.IBookDetailView;

import app.bookstore.BookDetailPresenter;

import app.codec.MathUtils;
import app.codec.PreferenceHelper;
import app.codec.TimeUtils;
import app.codec.ToastUtils;

import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 书籍详情页
 */

public class FbBookInfoActivity extends BasePresenterActivity<IBookDetailPresenter>
        implements IBookDetailView {

    /**
     * Request code for the reader; onActivityResult ignores results under any other code.
     */
    private static final int REQUEST_READ = 1;

    /**
     * Each bound view below needs a matching assignment in FbBookInfoActivity_ViewBinding and a
     * null assignment in its unbind.
     */
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_word_count)
    TextView mTvWordCount;
    @BindView(R.id.tv_lately_update)
    TextView mTvLatelyUpdate;
    @BindView(R.id.tv_chase)
    TextView mTvChase;
    @BindView(R.id.tv_read)
    TextView mTvRead;
    @BindView(R.id.tv_follower_count)
    TextView mTvFollowerCount;
    @BindView(R.id.tv_retention)
    TextView mTvRetention;
    @BindView(R.id.tv_day_word_count)
    TextView mTvDayWordCount;
    @BindView(R.id.tv_brief)
    TextView mTvBrief;
    @BindView(R.id.tv_more_comment)
    TextView mTvMoreComment;
    @BindView(R.id.rv_hot_comment)
    RecyclerView mRvHotComment;
    @BindView(R.id.rv_community)
    RelativeLayout mRvCommunity;
    @BindView(R.id.tv_community)
    TextView mTvCommunity;
    @BindView(R.id.tv_posts_count)
    TextView mTvPostsCount;
    @BindView(R.id.tv_recommend_book_list)
    TextView mTvRecommendBookList;
    @BindView(R.id.rv_recommend_book_list)
    RecyclerView mRvRecommendBookList;
    @BindView(R.id.tv_comments_title)
    TextView mTvCommentsTitle;
    @BindView(R.id.ll_bottom_operate)
    LinearLayout mLlBottomOperate;


    @BindView(R.id.tv_author_books_title)
    TextView mTvAuthorBooksTitle;
    @BindView(R.id.rv_author_books)
    RecyclerView mRvAuthorBooks;
    @BindView(R.id.ll_author_books)
    LinearLayout mLlAuthorBooks;
    @BindView(R.id.ll_popular_books)
    LinearLayout mLlPopularBooks;
    @BindView(R.id.ll_hot_comments)
    LinearLayout mLlHotComments;

    @BindView(R.id.category_tips_tv)
    TextView mCategoryTipsTv;

    @BindView(R.id.share_iv)
    ImageView mShareIv;

    /**
     * Built lazily by showLoading and then reused; the save and error callbacks dismiss it only if
     * it exists.
     */
    private ProgressDialog progressDialog;

    // 热门评论列表适配器
    private HotCommentAdapter hotCommentAdapter;

    // 同作者书籍适配器
    private AuthorBooksAdapter authorBooksAdapter;

    // 推荐书籍列表适配器
    private PopularBooksAdapter popularBooksAdapter;
    /**
     * Read in onReadArguments and written back in onSaveInstanceState under the same
     * "extra_book_id" key, so a recreated page reloads the same book.
     */
    private String bookId;

    // 是否收藏
    private boolean isCollected = false;

    /**
     * The bean handed to the shelf and to the reader: the shelf's own copy when the book is
     * already collected, otherwise one converted from the fetched details. It stays null until
     * showBookInfo gets a non-null bean.
     */
    private CollBookBean collBook;

    // Fetched with the page; the reader gets it with a book that is not on the shelf.
    private List<BookChapterBean> bookChapters;

    /*****************************view******************************/
    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_info;
    }

    @Override
    protected void initData() {
        super.initData();
        //初始化点击监听
        mShareIv.setOnClickListener(v -> onShareClick(v));
        mTvChase.setOnClickListener(v -> onChaseClick(v));
        mTvRead.setOnClickListener(v -> onReadClick(v));
    }

    @Override
    protected void onReadArguments(Bundle arguments) {
        super.onReadArguments(arguments);
        // Prefers the passed bundle and falls back to the launching intent, under the same
        // "extra_book_id" key that start and onSaveInstanceState write. A missing id leaves bookId
        // null, and it is still passed to the presenter.
        bookId = arguments != null ? arguments.getString("extra_book_id") : getIntent().getStringExtra("extra_book_id");
    }

    @Override
    protected void initViews() {

        // Nested scrolling is turned off on all three lists, so they do not dispatch nested scroll
        // to their parent; with layout managers that refuse vertical scroll, each lays out its
        // items in full.
        mRvHotComment.setNestedScrollingEnabled(false);
        mRvRecommendBookList.setNestedScrollingEnabled(false);
        mRvAuthorBooks.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The loading state must be shown before the request starts. complete() ends it with
        // showFinish, and showError() ends it with the layout's error state.
        mRefreshLayout.showLoading();
        presenter.loadBookDetail(bookId);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        super.onToolbarReady(toolbar);
        // Throws NullPointerException if the activity has no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.book_detail));
    }

    @Override
    protected IBookDetailPresenter createPresenter() {
        return new BookDetailPresenter();
    }

    @Override
    public void showBookInfo(NewFbBookInfo bean) {
        // A null bean returns before collBook is set, which leaves the chase, read and share
        // actions inert.
        if (bean == null) return;

        // The placeholder shows while loading and the error image if the cover fails; the image is
        // center-cropped and fades in.
        Glide.with(this)
                .load(bean.getData().getCover())
                .apply(new RequestOptions().placeholder(R.drawable.ic_loadding)
                        .error(R.drawable.ic_load_error)
                        .centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(mIvCover);
        mTvTitle.setText(TimeUtils.localize(bean.getData().getTitle()));
        mTvAuthor.setText(TimeUtils.localize(bean.getData().getAuthor()));
        // Status "1" picks the first label; any other value, including null, picks the second.
        if ("1".equals(bean.getData().getStatus())) {
            mTvType.setText(TimeUtils.localize("完结 · "));
        } else {
            mTvType.setText(TimeUtils.localize("连载 · "));
        }
        mTvWordCount.setText(TimeUtils.localize(bean.getData().getCategory()));

        // The update time is parsed with this pattern and turned into a relative time by
        // TimeUtils.
        String updateTime = TimeUtils.getRelativeTime(bean.getData().getUpdate(), "yyyy-MM-dd HH:mm:ss");
        mTvLatelyUpdate.setText(TimeUtils.localize("最后更新 " + updateTime));
        // 追书人数的处理
        if ("cread".equals(bean.getData().getSite())) {
            String followNum = "1万";
            if (!TextUtils.isEmpty(bean.getData().getFollow_num())) {
                // Counts from this site are shown in units of ten thousand with one decimal:
                // "25000" gives 25000 / 10000.0 = 2.5, so "2.5万". An empty count keeps the fixed
                // default.
                followNum = String.format("%.1f万", Integer.parseInt(bean.getData().getFollow_num()) / 10000.0f);
            }
            mTvFollowerCount.setText(TimeUtils.localize(followNum));
        } else {
            // Other sites format the raw count through MathUtils.formatCount.
            mTvFollowerCount.setText(TimeUtils.localize(MathUtils.formatCount(bean.getData().getFollow_num())));
        }
        // Fixed default score, used when the details have no grade.
        String grade = "8.5分";
        if (!TextUtils.isEmpty(bean.getData().getGrade())) {
            grade = bean.getData().getGrade() + "分";
        }
        mTvRetention.setText(grade);
        // The chapter count goes into this view; concatenating it with an empty string makes it
        // text.
        mTvDayWordCount.setText(bean.getData().getChapter_num() + "");
        mTvBrief.setText(TimeUtils.localize(bean.getData().getIntro()));
        mCategoryTipsTv.setText(TimeUtils.localize("更新至" + bean.getData().getChapter_num() + " 章节"));
        mTvCommunity.setText(getResources()
                .getString(R.string.book_community, bean.getData().getTitle()));

        // The post count is always shown as zero.
        mTvPostsCount.setText(getResources().getString(R.string.book_posts_count, 0));

        // 收藏列表中存在
        if ((collBook = BookCache.getInstance().getCollBook(bean.getData().getBid())) != null) {
            isCollected = true;
            mTvChase.setText(getResources().getString(R.string.book_collected));
            mTvRead.setText(getString(R.string.continue_read));
        } else {
            collBook = bean.getData().convert();
        }
    }

    @Override
    public void complete() {
        // Ends the loading state started in initPresenter.
        mRefreshLayout.showFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or results without data, leave the state unchanged.
        if (requestCode != REQUEST_READ) return;
        if (data == null) return;

        // A missing extra counts as not collected. Only a true result changes the labels; a false
        // one clears the flag but leaves the button text as it was.
        isCollected = data.getBooleanExtra("result_is_collected", false);
        if (isCollected) {
            mTvChase.setText(getResources().getString(R.string.book_collected));
            mTvRead.setText(getString(R.string.continue_read));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_book_id", bookId);
    }

    /**************************************view end*******************************************/


    @Override
    public void onBookSaveError() {
        // Closes any open dialog before the network error toast. The chase label and isCollected
        // were already set when the click happened and stay set.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(getString(R.string.network_error));
    }

    @Override
    public void showDataError() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(getString(R.string.data_error));
    }

    @Override
    public void onBookSaved() {
        // The book is on the shelf, so the progress shown while saving ends.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showChapterList(List<BookChapterBean> chapters) {
        // Kept only for onReadClick; the chapters are not shown on this page.
        bookChapters = chapters;
    }


    @Override
    public void showHotComments(List<FbHotComment.CommentInfo> comments) {
        // An empty list hides the title and the section and leaves the list without an adapter.
        if (comments.isEmpty()) {
            mTvCommentsTitle.setVisibility(View.GONE);
            mLlHotComments.setVisibility(View.GONE);
            return;
        }
        hotCommentAdapter = new HotCommentAdapter();
        // One column that refuses vertical scroll, so the list sizes itself to its items.
        mRvHotComment.setLayoutManager(new NoCrashGridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvHotComment.addItemDecoration(new ItemDividerDecoration(this));
        mRvHotComment.setAdapter(hotCommentAdapter);
        // 最多显示三条
        if (comments.size() > 3) {
            // Five comments, for example, give subList(0, 3): items 0, 1 and 2.
            hotCommentAdapter.addItems(comments.subList(0, 3));
        } else {
            hotCommentAdapter.addItems(comments);
        }
    }

    @Override
    public void showError() {
        // Also hides the bottom bar, so chase and read cannot be tapped on a failed page.
        mRefreshLayout.showError();
        mLlBottomOperate.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // The dialog is built on the first call and shown again on later ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(getString(R.string.loading));
        }
        progressDialog.show();
    }

    @Override
    public void showPopularBooks(List<NewFbPopBooks.Book> popBooks) {

        if (popBooks.isEmpty()) {
            mTvRecommendBookList.setVisibility(View.GONE);
            mLlPopularBooks.setVisibility(View.GONE);
            return;
        }
        popularBooksAdapter = new PopularBooksAdapter();
        // Four columns; the trimming below keeps only full rows once the list has more than five
        // books.
        mRvRecommendBookList.setLayoutManager(new NoCrashGridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvRecommendBookList.addItemDecoration(new ItemDividerDecoration(this));
        mRvRecommendBookList.setAdapter(popularBooksAdapter);
        // The listener indexes the full popBooks list; the shown items are its first entries, so
        // an adapter position maps to the same book.
        popularBooksAdapter.setOnItemClickListener((view, pos) -> openPopularBook(popBooks, view, pos));
        int size = popBooks.size();
        // Above five books the count drops to a multiple of four: 7 gives 7 / 4 * 4 = 4, and 9
        // gives 8. Five or fewer are all shown, so 5 leaves one book on a second row.
        if (size > 5) {
            popularBooksAdapter.addItems(popBooks.subList(0, size / 4 * 4));
        } else {
            popularBooksAdapter.addItems(popBooks);
        }

    }

    @Override
    public void showAuthorBooks(List<NewFbAuthorBooks.Book> books) {

        if (books.isEmpty()) {
            mTvAuthorBooksTitle.setVisibility(View.GONE);
            mLlAuthorBooks.setVisibility(View.GONE);
            return;
        }
        // Both views are set visible again here, so a non-empty list shows the section even if it
        // was hidden before.
        mTvAuthorBooksTitle.setVisibility(View.VISIBLE);
        mLlAuthorBooks.setVisibility(View.VISIBLE);

        authorBooksAdapter = new AuthorBooksAdapter();
        mRvAuthorBooks.setLayoutManager(new NoCrashGridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvAuthorBooks.addItemDecoration(new ItemDividerDecoration(this));
        mRvAuthorBooks.setAdapter(authorBooksAdapter);
        // Every book is shown, with no limit.
        authorBooksAdapter.addItems(books);
        authorBooksAdapter.setOnItemClickListener((view, pos) -> openAuthorBook(books, view, pos));

    }


    private void onShareClick(View view) {
        shareBook();
    }

    private void onChaseClick(View view) {
        // Does nothing before showBookInfo has set collBook, or when the book is already
        // collected.
        if (collBook == null) return;

        if (!isCollected) {
            // The label and flag change right after the request is handed to the presenter, not in
            // onBookSaved.
            presenter.addToShelf(collBook);
            mTvChase.setText(getResources().getString(R.string.book_collected));
            isCollected = true;
        }

    }

    private void onReadClick(View view) {
        if (collBook == null) return;

        // The reader gets the current collected flag and the bean. Its answer comes back through
        // onActivityResult under REQUEST_READ. A book on the shelf keeps its own chapter list.
        if (!isCollected) collBook.setBookChapters(bookChapters);
        startActivityForResult(new Intent(this, FbReadBookActivity.class)
                .putExtra("extra_is_collected", isCollected)
                .putExtra("extra_coll_book", collBook), REQUEST_READ);
        // The counter is raised each time the reader is started from this page.
        App.getInstance().incrementAdCount();
    }

    /*************************************open book*************************************/
    private void openAuthorBook(List<NewFbAuthorBooks.Book> books, View view, int pos) {
        // Opens a new detail page for the tapped book on top of this one.
        start(this, books.get(pos).getBid());
    }

    private void openPopularBook(List<NewFbPopBooks.Book> books, View view, int pos) {
        start(this, books.get(pos).getBid());
    }


    /*********************************other tools******************************/

    /**
     * 弹出分享页面
     */
    private void shareBook() {
        // Needs collBook for the author and title in the share text.
        if (collBook == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, TimeUtils.localize("推荐书籍"));
            String shareText = TimeUtils.localize(collBook.getAuthor() + "的《" + collBook.getTitle() + "》非常棒!\n\n");
            shareText += TimeUtils.localize("到Google Play下载App吧，完全免费哟\n");
            // The link is the store page built from this app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, shareText + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, TimeUtils.localize("应用")));

            // 记录分享
            PreferenceHelper.getInstance().putString("HideScreenAds", "1");
        } catch (Exception e) {
            // A failure while building or starting the share is printed and otherwise ignored, and
            // the preference is then not written.
            e.printStackTrace();
        }
    }

    /**
     * The id goes into "extra_book_id", which onReadArguments reads back.
     */
    public static void start(Context context, String bid) {
        context.startActivity(new Intent(context, FbBookInfoActivity.class).putExtra("extra_book_id", bid));
    }

}
