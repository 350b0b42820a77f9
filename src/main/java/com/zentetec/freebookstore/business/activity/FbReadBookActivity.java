/*
 * A ChapterPageLoader draws the current chapter into the PageView and reports page changes and
 * chapter-list results back through this activity. A ChapterDownloadPresenter fetches chapter
 * lists and chapter text when the loader or initPresenter asks for them. Night mode, the chosen
 * page background and whether the tips were dismissed are stored in PreferenceHelper under the
 * KEY_ constants, so they carry over to later openings. The chapter drawer and the background
 * dialog share one small adapter subclass that marks a selected row. initPresenter and every click
 * handler read mCollBook and mPageLoader, which initViews sets.
 */
package com.zentetec.freebookstore.business.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;
import com.zentetec.freebookstore.common.model.bean.db.FbBookRecord;
import com.zentetec.freebookstore.common.service.FbDownloadService;
import com.zentetec.freebookstore.common.widget.reader.page.BasePageLoader;
import com.zentetec.freebookstore.common.widget.reader.page.ChapterInfo;
import com.zentetec.freebookstore.common.widget.reader.page.ChapterPageLoader;
import com.zentetec.freebookstore.common.widget.reader.page.PageView;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseHolder;
import app.base.BaseListAdapter;
import app.base.BasePresenterActivity;
import app.bookstore.ChapterDownloadPresenter;
import app.codec.PreferenceHelper;
import app.codec.ToastUtils;
import app.contract.IChapterDownloadPresenter;
import app.contract.IChapterDownloadView;
import app.local.BookCache;
import data.Settings;
import ui.holder.CoverBannerHolder;
import ui.holder.ReaderPageHolder;

/**
 * The reader: pages of the current chapter, a drawer with the chapter list, and top and bottom
 * menus shown by a tap in the middle of the page. Leaving saves where the book was left and
 * answers whether the book is on the shelf.
 */
public class FbReadBookActivity extends BasePresenterActivity<IChapterDownloadPresenter>
        implements IChapterDownloadView, BasePageLoader.OnPageChangeListener {
    /**
     * Intent extra key under which start passes the book; download reuses the same key for the
     * service intent.
     */
    private static final String EXTRA_COLL_BOOK = "extra_coll_book";
    private static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    /**
     * Preference key for the night-mode flag, read in initViews and flipped by toggleNightMode.
     */
    private static final String KEY_NIGHT_MODE = "read_night_mode";
    /**
     * Preference key for the index into R.array.read_page_bg; reads fall back to 0 when nothing
     * has been stored yet.
     */
    private static final String KEY_PAGE_BG = "read_page_bg";
    /**
     * Stored as true once the tips overlay is tapped away, so the overlay shows only until its
     * first dismissal.
     */
    private static final String KEY_TIPS_SHOWN = "read_tips_shown";

    @BindView(R.id.activity_read_book_dl_slide)
    DrawerLayout mDlSlide;
    @BindView(R.id.activity_read_book_abl_top_menu)
    AppBarLayout mAblTopMenu;
    @BindView(R.id.activity_read_book_tv_community)
    TextView mTvCommunity;
    @BindView(R.id.activity_read_book_tv_brief)
    ImageView mTvBrief;
    @BindView(R.id.activity_read_book_pv_page)
    PageView mPvPage;
    @BindView(R.id.activity_read_book_tv_page_tip)
    TextView mTvPageTip;
    @BindView(R.id.activity_read_book_ll_bottom_menu)
    LinearLayout mLlBottomMenu;
    @BindView(R.id.activity_read_book_tv_pre_chapter)
    TextView mTvPreChapter;
    @BindView(R.id.activity_read_book_sb_chapter_progress)
    SeekBar mSbChapterProgress;
    @BindView(R.id.activity_read_book_tv_next_chapter)
    TextView mTvNextChapter;
    @BindView(R.id.activity_read_book_tv_category)
    TextView mTvCategory;
    @BindView(R.id.activity_read_book_tv_night_mode)
    TextView mTvNightMode;
    @BindView(R.id.activity_read_book_tv_download)
    TextView mTvDownload;
    @BindView(R.id.activity_read_book_tv_setting)
    TextView mTvSetting;
    @BindView(R.id.activity_read_book_ad_view)
    RelativeLayout mAdView;
    @BindView(R.id.activity_read_book_lv_category)
    ListView mLvCategory;
    /**
     * Tips overlay, made visible by initViews until the stored flag says it was dismissed.
     */
    @BindView(R.id.activity_book_read_cl_root)
    LinearLayout mReadTipsLl;

    /**
     * The book from the start intent; showChapters fills in its chapter list when it arrived
     * without one.
     */
    private CollBookBean mCollBook;
    /**
     * Draws pages for mCollBook and calls back onPageChange, onChaptersLoaded and requestChapters.
     */
    private BasePageLoader mPageLoader;
    /**
     * Chapter list in the drawer; rows come from onChaptersLoaded and the current chapter is
     * marked each time the drawer opens.
     */
    private SelectableListAdapter<ChapterInfo> mCategoryAdapter;
    /**
     * Mirrors the stored KEY_NIGHT_MODE value; applyPageStyle reads it to pick colours and the
     * label.
     */
    private boolean isNightMode;

    /**
     * The book is put into the intent as a Serializable, so CollBookBean and its chapter list must
     * stay serializable for the launch to work.
     */
    public static void start(Context context, CollBookBean collBook, boolean isCollected) {
        context.startActivity(new Intent(context, FbReadBookActivity.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_COLL_BOOK, collBook));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_book;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mCollBook = (CollBookBean) getIntent().getSerializableExtra(EXTRA_COLL_BOOK);
        // The loader is built before the listener is set and before initPresenter asks it to load
        // chapters.
        mPageLoader = new ChapterPageLoader(mPvPage, mCollBook);
        mPageLoader.setOnPageChangeListener(this);
        // A tap on the page centre shows or hides both menus through toggleMenu.
        mPvPage.setCenterClickListener(this::toggleMenu);
        // Rows use ReaderPageHolder, and the row at the selected position is highlighted through
        // markSelected.
        mCategoryAdapter = new SelectableListAdapter<ChapterInfo>() {
            @Override
            protected BaseHolder<ChapterInfo> createViewHolder(int type) {
                return new ReaderPageHolder();
            }

            @Override
            void markSelected(BaseHolder<ChapterInfo> holder) {
                ((ReaderPageHolder) holder).markSelected();
            }
        };
        mLvCategory.setAdapter(mCategoryAdapter);
        mTvCommunity.setText(getString(R.string.book_community, mCollBook.getTitle()));
        isNightMode = PreferenceHelper.getInstance().getBoolean(KEY_NIGHT_MODE, false);
        // Applies the stored day or night state and background to the page view and sets the
        // night-mode button's label.
        applyPageStyle();
        if (!PreferenceHelper.getInstance().getBoolean(KEY_TIPS_SHOWN, false)) {
            mReadTipsLl.setVisibility(View.VISIBLE);
        }
        // The banner view is added only when Settings does not hide ads.
        if (!Settings.getInstance().isHideAds()) {
            mAdView.addView(new AdView(this));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Dismissing the tips stores the flag so later openings skip them.
        mReadTipsLl.setOnClickListener(v -> {
            mReadTipsLl.setVisibility(View.GONE);
            PreferenceHelper.getInstance().putBoolean(KEY_TIPS_SHOWN, true);
        });
        mTvBrief.setOnClickListener(v -> FbBookInfoActivity.start(this, mCollBook.get_id()));
        // Steps one chapter from the loader's current position; at chapter 3, previous asks for 2
        // and next asks for 4.
        mTvPreChapter.setOnClickListener(v -> mPageLoader.skipToChapter(mPageLoader.getChapterPos() - 1));
        mTvNextChapter.setOnClickListener(v -> mPageLoader.skipToChapter(mPageLoader.getChapterPos() + 1));
        mTvCategory.setOnClickListener(v -> openCategory());
        mTvNightMode.setOnClickListener(v -> toggleNightMode());
        mTvDownload.setOnClickListener(v -> download());
        mTvSetting.setOnClickListener(v -> showSettings());
        // The list position is used as the chapter index, since the rows come straight from the
        // list passed to onChaptersLoaded.
        mLvCategory.setOnItemClickListener((parent, view, position, id) -> {
            mDlSlide.closeDrawer(GravityCompat.START);
            mPageLoader.skipToChapter(position);
        });
        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows a one-based count: with max 9 (ten pages) and progress 0 the tip reads
                // 1/10, and at progress 9 it reads 10/10.
                mTvPageTip.setText((progress + 1) + "/" + (seekBar.getMax() + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTvPageTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTvPageTip.setVisibility(View.GONE);
                // The page jump happens only on release, not on every move while dragging.
                mPageLoader.skipToPage(seekBar.getProgress());
            }
        });
    }

    @Override
    protected IChapterDownloadPresenter createPresenter() {
        return new ChapterDownloadPresenter();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // A book reads the chapter list it came with; one that came without fetches it first.
        if (mCollBook.getBookChapters() != null) {
            mPageLoader.loadChapters();
        } else {
            presenter.loadChapters(mCollBook.get_id());
        }
    }

    private void toggleMenu() {
        // Both menus take the bottom menu's flipped state, so they show or hide together.
        int visibility = mLlBottomMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        mAblTopMenu.setVisibility(visibility);
        mLlBottomMenu.setVisibility(visibility);
    }

    private void openCategory() {
        // Marks and scrolls to the current chapter each time the drawer opens, so the highlight
        // follows reading progress.
        mCategoryAdapter.setSelectedPos(mPageLoader.getChapterPos());
        mLvCategory.setSelection(mPageLoader.getChapterPos());
        mDlSlide.openDrawer(GravityCompat.START);
    }

    private void toggleNightMode() {
        isNightMode = !isNightMode;
        PreferenceHelper.getInstance().putBoolean(KEY_NIGHT_MODE, isNightMode);
        applyPageStyle();
    }

    // Night mode takes the place of the chosen page background.
    private void applyPageStyle() {
        mTvNightMode.setText(isNightMode ? R.string.read_day_mode : R.string.read_night_mode);
        mPvPage.setTextColor(ContextCompat.getColor(this, isNightMode ? R.color.read_night_text : R.color.read_day_text));
        // With night mode off, the stored index picks a drawable from the background array, and 0
        // is used when no choice has been saved.
        mPvPage.setBackground(isNightMode ? new ColorDrawable(ContextCompat.getColor(this, R.color.read_night_bg))
                : getPageBackgrounds().get(PreferenceHelper.getInstance().getInt(KEY_PAGE_BG, 0)));
    }

    private List<Drawable> getPageBackgrounds() {
        // Builds fresh Drawables from the resource array on each call; recycle releases the
        // TypedArray once every entry has been read.
        TypedArray array = getResources().obtainTypedArray(R.array.read_page_bg);
        List<Drawable> backgrounds = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            backgrounds.add(array.getDrawable(i));
        }
        array.recycle();
        return backgrounds;
    }

    private void showSettings() {
        SelectableListAdapter<Drawable> adapter = new SelectableListAdapter<Drawable>() {
            @Override
            protected BaseHolder<Drawable> createViewHolder(int type) {
                return new CoverBannerHolder();
            }

            @Override
            void markSelected(BaseHolder<Drawable> holder) {
                ((CoverBannerHolder) holder).showCover();
            }
        };
        // Dialog rows show the same background list, and the stored choice is marked through
        // CoverBannerHolder.showCover.
        adapter.setItems(getPageBackgrounds());
        adapter.setSelectedPos(PreferenceHelper.getInstance().getInt(KEY_PAGE_BG, 0));
        new AlertDialog.Builder(this)
                .setTitle(R.string.read_page_bg)
                .setAdapter(adapter, (dialog, which) -> {
                    // which is the tapped row index, so it indexes the same array that
                    // applyPageStyle reads.
                    PreferenceHelper.getInstance().putInt(KEY_PAGE_BG, which);
                    applyPageStyle();
                })
                .show();
    }

    private void download() {
        // Without a chapter list there is nothing to hand to the download service, so the tap does
        // nothing.
        if (mCollBook.getBookChapters() == null) return;
        // The whole book, chapters included, goes to FbDownloadService under the same extra key
        // that start uses.
        startService(new Intent(this, FbDownloadService.class).putExtra(EXTRA_COLL_BOOK, mCollBook));
        ToastUtils.showToast(getString(R.string.read_download_added));
    }

    @Override
    public void finish() {
        // Saves the reading position through the loader first, then stores a history record built
        // from the book's fields before the activity closes.
        mPageLoader.saveReadProgress();
        FbBookRecord record = new FbBookRecord();
        record.setBookId(mCollBook.get_id());
        record.setTitle(mCollBook.getTitle());
        record.setAuthor(mCollBook.getAuthor());
        record.setCover(mCollBook.getCover());
        record.setIntroduction(mCollBook.getShortIntro());
        BookCache.getInstance().saveBookRecord(record);
        // The result reports whether the shelf cache holds this book's id at the moment of
        // leaving, and that can differ from the flag passed to start.
        setResult(RESULT_OK, new Intent().putExtra("result_is_collected",
                BookCache.getInstance().getCollBook(mCollBook.get_id()) != null));
        super.finish();
    }

    @Override
    public void showChapters(List<BookChapterBean> chapters) {
        // Keeps the fetched list on the book so download and later loads see it, then lets the
        // loader read it.
        mCollBook.setBookChapters(chapters);
        mPageLoader.loadChapters();
    }

    @Override
    public void onChapterDownloaded() {
        // Redraws the current chapter after a download finishes and refreshes the drawer rows.
        mPageLoader.reloadChapter();
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadError() {
        mPageLoader.chapterError();
    }

    @Override
    public void requestChapters(List<ChapterInfo> chapters) {
        // The loader names the chapters it lacks, and the presenter fetches them by this book's
        // id.
        presenter.downloadChapters(mCollBook.get_id(), chapters);
    }

    @Override
    public void onChaptersLoaded(List<ChapterInfo> chapters) {
        mCategoryAdapter.setItems(chapters);
    }

    @Override
    public void onPageChange(int pos, int count) {
        // Pages map to seek positions 0 to count-1: for 5 pages on the third, max is 4 and
        // progress is 2. A count of 0 gives max 0 rather than -1.
        mSbChapterProgress.setMax(Math.max(0, count - 1));
        mSbChapterProgress.setProgress(pos);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void complete() {
    }

    /** List adapter that marks the row at the selected position. */
    private abstract static class SelectableListAdapter<T> extends BaseListAdapter<T> {
        /**
         * -1 matches no row, so nothing is marked until setSelectedPos is called.
         */
        private int selectedPos = -1;

        void setSelectedPos(int pos) {
            selectedPos = pos;
            // Redraws the rows so the mark moves to the new position.
            notifyDataSetChanged();
        }

        abstract void markSelected(BaseHolder<T> holder);

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View row = super.getView(position, view, viewGroup);
            // The holder is read from the row's tag, so this depends on BaseListAdapter keeping
            // its holder there.
            if (position == selectedPos) markSelected((BaseHolder<T>) row.getTag());
            return row;
        }
    }
}
