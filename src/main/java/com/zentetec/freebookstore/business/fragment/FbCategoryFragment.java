/*
 * Shows book categories in two two-column grids, one for "male" and one for "female", and opens a
 * category list when a cell is tapped. initPresenter starts the refresh indicator and asks the
 * presenter for the sort data; showBookSort keeps the reply in sortData and fills each adapter
 * with the group whose gender string matches. The click handlers look the list up again from
 * sortData with the same gender key and index it by adapter position, so adapter contents and
 * sortData must stay in step. The search icon opens FbSearchActivity.
 */
package com.zentetec.freebookstore.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbCategoryListActivity;
import com.zentetec.freebookstore.business.activity.FbSearchActivity;
import com.zentetec.freebookstore.common.model.bean.FbBookSubSortBean;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbBookSort;
import com.zentetec.freebookstore.common.widget.NoCrashGridLayoutManager;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

import adapter.CatelogueAdapter;
import app.base.BasePresenterFragment;
import app.bookstore.BookSortPresenter;
import contract.ICategoryPresenter;
import contract.ICategoryView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FbCategoryFragment extends BasePresenterFragment<ICategoryPresenter> implements ICategoryView {

    @BindView(R.id.rv_category_boy)
    RecyclerView mRvBoy;
    @BindView(R.id.rv_category_girl)
    RecyclerView mRvGirl;
    @BindView(R.id.category_refresh)
    RefreshLayout mRlRefresh;
    @BindView(R.id.iv_search2)
    ImageView mSearchIv;

    private CatelogueAdapter maleAdapter;
    private CatelogueAdapter femaleAdapter;
    /**
     * Last non-empty reply; findCatelogues reads it both for display and for clicks.
     */
    private NewFbBookSort sortData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSearchIv.setOnClickListener(this::openSearch);
        maleAdapter.setOnItemClickListener((view, pos) -> onMaleItemClick(view, pos));
        femaleAdapter.setOnItemClickListener((view, pos) -> onFemaleItemClick(view, pos));
    }

    @Override
    protected void initData(Bundle bundle) {
        setupRecyclers();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mRlRefresh.resetAndRefresh();
        presenter.loadSort();
    }

    @Override
    protected ICategoryPresenter createPresenter() {
        return new BookSortPresenter();
    }

    @Override
    public void showLoading() {
        mRlRefresh.startRefresh();
    }

    @Override
    public void complete() {
        mRlRefresh.stopRefresh();
    }

    @Override
    public void showBookSort(NewFbBookSort sort) {
        // A null or empty reply shows the no-more-data state and keeps the earlier sortData and
        // adapter contents.
        if (sort == null || sort.getCatelogueData() == null || sort.getCatelogueData().size() == 0) {
            mRlRefresh.showNoMoreData();
            return;
        }
        sortData = sort;
        // findCatelogues returns null when no group has that gender, and that null is what the
        // adapter then receives.
        maleAdapter.replaceData(findCatelogues("male"));
        femaleAdapter.replaceData(findCatelogues("female"));
    }

    @Override
    public void showError() {
        complete();
    }

    private void setupRecyclers() {
        maleAdapter = new CatelogueAdapter();
        femaleAdapter = new CatelogueAdapter();
        mRvBoy.setLayoutManager(new NoCrashGridLayoutManager(getActivity(), 2));
        mRvBoy.setAdapter(maleAdapter);
        mRvGirl.setLayoutManager(new NoCrashGridLayoutManager(getActivity(), 2));
        mRvGirl.setAdapter(femaleAdapter);

        // Both grids stop dispatching nested scroll events to a parent.
        mRvBoy.setNestedScrollingEnabled(false);
        mRvGirl.setNestedScrollingEnabled(false);
    }
    
    /**
     * Scans groups in order and returns the first list whose gender equals type; returns null for
     * an empty type, before any reply, or when no group matches.
     */
    private List<NewFbBookSort.CatelogueList.Catelogue> findCatelogues(String type) {
        if (!TextUtils.isEmpty(type)
                && sortData != null) {
            for (NewFbBookSort.CatelogueList catelogueList : sortData.getCatelogueData()) {
                if (type.equals(catelogueList.getGender())) {
                    return catelogueList.getList();
                }
            }
        }
        return null;
    }

    private void openSearch(View v) {
        Intent intent = new Intent(getContext(), FbSearchActivity.class);
        startActivity(intent);
    }
    
    private void onMaleItemClick(View view, int pos) {
        List<NewFbBookSort.CatelogueList.Catelogue> catelogues = findCatelogues("male");
        // Throws NullPointerException at once if no "male" group exists.
        Objects.requireNonNull(catelogues);
        // pos comes from maleAdapter, which showBookSort filled from this same list.
        NewFbBookSort.CatelogueList.Catelogue catelogue = catelogues.get(pos);
        FbBookSubSortBean bookSubSortBean = new FbBookSubSortBean();
        bookSubSortBean.setMajor(catelogue.getName());
        bookSubSortBean.setId(catelogue.getId() + "");
        bookSubSortBean.setMins(new ArrayList<>());
        bookSubSortBean.setMinIds(new ArrayList<>());
        // Passes the gender key and the category's info and name to the list screen.
        FbCategoryListActivity.start(getActivity(), "male", catelogue.getInfo(), catelogue.getName());
    }

    private void onFemaleItemClick(View view, int pos) {
        // Same steps as onMaleItemClick with the "female" key and femaleAdapter positions.
        List<NewFbBookSort.CatelogueList.Catelogue> catelogues = findCatelogues("female");
        Objects.requireNonNull(catelogues);
        NewFbBookSort.CatelogueList.Catelogue catelogue = catelogues.get(pos);
        FbBookSubSortBean bookSubSortBean = new FbBookSubSortBean();
        bookSubSortBean.setMajor(catelogue.getName());
        bookSubSortBean.setId(catelogue.getId() + "");
        bookSubSortBean.setMins(new ArrayList<>());
        bookSubSortBean.setMinIds(new ArrayList<>());
        FbCategoryListActivity.start(getActivity(), "female", catelogue.getInfo(), catelogue.getName());
    }
}
