/*
 * Shows a discovery book list with male and female tabs and a search icon. initPresenter requests
 * the male list and clears UserManager's female flag. Each tab handler ignores a tap on the tab
 * already chosen; otherwise it stores the gender, starts the refresh indicator, asks the presenter
 * for that gender's books and restyles the tabs. showBooks replaces the list and, for a non-empty
 * reply only, sets the female flag from the current gender, which FbBillBookFragment reads to pick
 * its tag set.
 */
package com.zentetec.freebookstore.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbSearchActivity;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbDiscover;
import com.zentetec.freebookstore.common.widget.NoCrashGridLayoutManager;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

import adapter.DiscoverBookAdapter;
import app.base.BasePresenterFragment;
import bookstore.DiscoverPresenter;
import contract.IDiscoverPresenter;
import contract.IDiscoverView;
import user.UserManager;

import java.util.List;

public class FbDiscoverFragment extends BasePresenterFragment<IDiscoverPresenter> implements IDiscoverView {

    @BindView(R.id.rv_bang)
    RecyclerView mRvContent;
    @BindView(R.id.discover_refresh)
    RefreshLayout mRlRefresh;
    @BindView(R.id.tv_male)
    TextView mMaleTv;
    @BindView(R.id.tv_female)
    TextView mFemaleTv;
    @BindView(R.id.iv_search)
    ImageView mSearchIv;

    /**
     * Gender keys passed to presenter.loadBooks and compared in the tab handlers.
     */
    private static String MALE = "male";
    private static String FEMALE = "female";

    private DiscoverBookAdapter adapter;
    /**
     * Chosen tab; starts as MALE to match the first load in initPresenter.
     */
    private String gender = MALE;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initViews() {
        mSearchIv.setOnClickListener(this::openSearch);
        mMaleTv.setOnClickListener(this::selectMale);
        mFemaleTv.setOnClickListener(this::selectFemale);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupRecycler();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mRlRefresh.resetAndRefresh();
        presenter.loadBooks(MALE);
        // Sets the flag to match the initial male request before any reply.
        UserManager.getInstance().setFemale(false);
    }

    @Override
    protected IDiscoverPresenter createPresenter() {
        return new DiscoverPresenter();
    }

    @Override
    public void complete() {
        mRlRefresh.stopRefresh();
    }

    @Override
    public void showLoading() {
        mRlRefresh.startRefresh();
    }

    @Override
    public void showBooks(List<NewFbDiscover.MixData.BooksBean> books) {
        // A null or empty reply leaves the old list and the flag unchanged.
        if (books == null || books.size() == 0) {
            mRlRefresh.showNoMoreData();
            return;
        }
        adapter.replaceData(books);
        // Example: after choosing the female tab and receiving its books, the flag becomes true.
        UserManager.getInstance().setFemale(!gender.equals(MALE));
    }

    private void openSearch(View v) {
        Intent intent = new Intent(getContext(), FbSearchActivity.class);
        startActivity(intent);
    }

    private void selectMale(View v) {
        if (gender.equals(MALE)) {
            return;
        }
        gender = MALE;
        mRlRefresh.resetAndRefresh();
        presenter.loadBooks(MALE);
        highlightTab(mMaleTv, mFemaleTv);
    }

    private void selectFemale(View v) {
        if (gender.equals(FEMALE)) {
            return;
        }
        gender = FEMALE;
        mRlRefresh.resetAndRefresh();
        presenter.loadBooks(FEMALE);
        highlightTab(mFemaleTv, mMaleTv);
    }

    private void setupRecycler() {
        adapter = new DiscoverBookAdapter();
        mRvContent.setHasFixedSize(true);
        mRvContent.setLayoutManager(new NoCrashGridLayoutManager(getContext(), 1));
        mRvContent.setAdapter(adapter);
        mRvContent.setNestedScrollingEnabled(false);

        // This second layout manager replaces the first and refuses vertical scrolling, so the
        // list does not scroll by itself; setHasFixedSize and the disabled nested scrolling stay
        // in effect.
        mRvContent.setLayoutManager(new NoCrashGridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    private void highlightTab(TextView highlight, TextView toDim) {
        // The chosen tab gets 20sp in gender_tab_on, the other 16sp in gender_tab_off.
        highlight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        toDim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        highlight.setTextColor(getResources().getColor(R.color.gender_tab_on));
        toDim.setTextColor(getResources().getColor(R.color.gender_tab_off));
    }
}
