/*
 * Maps BaseActivity's callbacks onto its own hooks: onReadArguments calls initData, onToolbarReady
 * calls initToolbar, and initViews runs initView and then bindEvent. initView asks the subclass
 * once for its fragments and titles and wires them to the ViewPager and the TabLayout.
 */
package com.zentetec.freebookstore.common.base;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zentetec.freebookstore.R;

import java.util.List;

/**
 * Tab host: the pages from createTabFragments under a TabLayout with the titles from createTitles.
 * A subclass's hooks run in the order initData, initToolbar, initView, bindEvent.
 */
public abstract class FbBaseTabActivity extends BaseActivity {

    @BindView(R.id.tl_indicator)
    protected TabLayout mTlIndicator;
    @BindView(R.id.vp)
    protected ViewPager mVp;

    protected abstract List<Fragment> createTabFragments();

    protected abstract List<String> createTitles();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initToolbar(Toolbar toolbar) {
    }

    protected void initView() {
        // The two lists must be the same length, because the pager counts the fragments but reads
        // a title for each of their positions.
        List<Fragment> fragments = createTabFragments();
        List<String> titles = createTitles();
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tabs are built from the pager's adapter, so the adapter has to be set first.
        mTlIndicator.setupWithViewPager(mVp);
    }

    protected void bindEvent() {
    }

    @Override
    protected void onReadArguments(Bundle args) {
        initData(args);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        initToolbar(toolbar);
    }

    @Override
    protected void initViews() {
        // bindEvent runs after initView, so its listeners can reach the pager that is already set
        // up.
        initView();
        bindEvent();
    }
}
