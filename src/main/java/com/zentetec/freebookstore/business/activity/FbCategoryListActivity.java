/*
 * Shows the book list of one category. The gender, site and category arrive as intent extras from
 * start, or from the saved state after recreation, and are passed to a single
 * FbCategoryListFragment as the only tab. The tag row and tab strip are built but hidden, and the
 * toolbar title is the localized category.
 */
package com.zentetec.freebookstore.business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.TagAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.fragment.FbCategoryListFragment;
import com.zentetec.freebookstore.common.base.FbBaseTabActivity;
import com.zentetec.freebookstore.common.widget.NoCrashGridLayoutManager;

import event.CategorySelectEvent;

import app.codec.RxBus;
import app.codec.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 分类界面
 */

public class FbCategoryListActivity extends FbBaseTabActivity {
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;
    @BindView(R.id.tl_tag)
    TabLayout mTlTag;

    /**
     * These three values are read in initData, saved in onSaveInstanceState and passed to the
     * fragment, all under the same extra keys.
     */
    private String gender;
    private String site;
    private String category;
    private TagAdapter tagAdapter;
    /*****************************view******************************/
    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_list;
    }



    @Override
    protected void bindEvent() {
        super.bindEvent();
        // tagAdapter is created in initTagList during initView, so this needs initView to have run
        // first.
        tagAdapter.setOnItemClickListener((view, pos) -> onTagClick(view, pos));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Saved state wins over the intent, so a recreated page uses the values written by
        // onSaveInstanceState.
        if(savedInstanceState != null){
            gender = savedInstanceState.getString("extra_gender");
            site = savedInstanceState.getString("extra_site");
            category = savedInstanceState.getString("extra_cate");
        } else {
            gender = getIntent().getStringExtra("extra_gender");
            site = getIntent().getStringExtra("extra_site");
            category = getIntent().getStringExtra("extra_cate");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initTagList();
        mTlTag.setVisibility(View.GONE);
    }


    /**************************************view end*******************************************/


    private void initTagList() {
        tagAdapter = new TagAdapter();
        // A one-span grid turned horizontal lays the tags out in a single row; the whole list is
        // then hidden.
        LinearLayoutManager manager = new NoCrashGridLayoutManager(this, 1);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTag.setLayoutManager(manager);
        mRvTag.setAdapter(tagAdapter);
        mRvTag.setVisibility(View.GONE);
    }



    /*************** onXXX event ****************/
    private static void onTagClick(View view, int pos) {
        // Posts the same empty-category event whatever tag was tapped; the position is not used.
        RxBus.getInstance().post(new CategorySelectEvent(""));
    }

    /**
     * fast start
     * @param gender gender
     * @param site site
     * @param cate cate
     */
    public static void start(Context context, String gender, String site, String cate) {
        Intent starter = new Intent(context, FbCategoryListActivity.class);
        starter.putExtra("extra_gender", gender);
        starter.putExtra("extra_site", site);
        starter.putExtra("extra_cate", cate);
        context.startActivity(starter);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        // category comes from initData, so that must have run before the toolbar is set up.
        Objects.requireNonNull(getSupportActionBar()).setTitle(TimeUtils.localize(category));
    }

    @Override
    protected List<Fragment> createTabFragments() {
        // Exactly one fragment, matching the single title in createTitles.
        List<Fragment> mBookListFragments = new ArrayList<>();
        mBookListFragments.add(FbCategoryListFragment.newInstance(gender, site, category));
        return mBookListFragments;
    }

    @Override
    protected List<String> createTitles() {
        List<String> mTitles = new ArrayList<>();
        // The one title is empty, paired with the single fragment.
        mTitles.add("");
        return mTitles;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_gender", gender);
        outState.putString("extra_site", site);
        outState.putString("extra_cate", category);
    }
}
