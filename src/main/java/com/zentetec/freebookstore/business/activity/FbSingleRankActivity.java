/*
 * Reads the rank type from the intent built by start, asks the presenter for that list once in
 * initPresenter, and shows the books in a one-column list with dividers. The presenter then drives
 * the refresh layout through showBooks, complete and showError.
 */
package com.zentetec.freebookstore.business.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.BillBookAdapter;

import app.base.BasePresenterActivity;
import app.bookstore.CategoryBooksPresenter;
import app.contract.ICategoryBooksPresenter;
import app.contract.ICategoryBooksView;

import butterknife.BindView;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbRankList;
import com.zentetec.freebookstore.common.widget.ItemDividerDecoration;
import com.zentetec.freebookstore.common.widget.NoCrashGridLayoutManager;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

import java.util.List;

/**
 * One ranking ("new", "over" or "press") for the user's gender. A tapped book opens its detail
 * page.
 */
public class FbSingleRankActivity extends BasePresenterActivity<ICategoryBooksPresenter>
        implements ICategoryBooksView {
    @BindView(R.id.activity_fs_bg_rl_main)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.activity_fs_bg_rv_content)
    RecyclerView mRvContent;

    /**
     * Holds the current list; openBook reads the tapped item from it.
     */
    private BillBookAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_screen_bg;
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new BillBookAdapter();
        adapter.setOnItemClickListener(this::openBook);
        mRvContent.setLayoutManager(new NoCrashGridLayoutManager(this, 1));
        mRvContent.addItemDecoration(new ItemDividerDecoration(this));
        mRvContent.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Loading shows before the request and lasts until complete or showError is called.
        showLoading();
        // The key must match the one start writes; a launch without the extra passes null to the
        // presenter.
        presenter.loadBooks(getIntent().getStringExtra("extra_rank_type"));
    }

    @Override
    protected ICategoryBooksPresenter createPresenter() {
        return new CategoryBooksPresenter();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.showLoading();
    }

    @Override
    public void showBooks(List<NewFbRankList.Book> books) {
        // Replaces rather than appends, so each result is the whole list.
        adapter.replaceData(books);
    }

    @Override
    public void complete() {
        mRefreshLayout.showFinish();
    }

    @Override
    public void showError() {
        mRefreshLayout.showError();
    }

    private void openBook(View view, int pos) {
        // Looks up the tapped row by its position in the adapter's data.
        FbBookInfoActivity.start(this, adapter.getItem(pos).getBid());
    }

    public static void start(Context context, String rankType) {
        // The rank type string is passed through as given and is not checked here.
        context.startActivity(new Intent(context, FbSingleRankActivity.class).putExtra("extra_rank_type", rankType));
    }
}
