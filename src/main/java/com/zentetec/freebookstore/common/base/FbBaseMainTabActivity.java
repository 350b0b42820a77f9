/*
 * Abstract base activity that pages through subclass-supplied fragments in a ViewPager and keeps
 * the pager in step with a bottom navigation bar. initViews runs setupViewPager, which fetches the
 * fragment and title lists once, rejects null or mismatched lists, and only then attaches an
 * adapter that reads those same lists by index. A tab tap moves the pager to a fixed page index,
 * and a page change checks the menu item at that position; both paths post a TabSwitchEvent
 * through RxBus.
 */
package com.zentetec.freebookstore.common.base;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentetec.freebookstore.R;

import app.codec.RxBus;

import java.util.List;

import event.TabSwitchEvent;

/**
 * Description:主标签页
 */
public abstract class FbBaseMainTabActivity extends BaseActivity {

    @BindView(R.id.vp)
    protected ViewPager mVp;
    @BindView(R.id.tl_indicator)
    protected BottomNavigationView mTlIndicator;

    /**
     * Shared with TabPagerAdapter, which indexes into it directly; its size is the page count.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected void initViews() {
        super.initViews();
        setupViewPager();
    }

    /**
     * Called once from setupViewPager; it must return a non-null list the same size as
     * createTitles, or validateLists throws IllegalArgumentException.
     */
    protected abstract List<Fragment> createFragments();

    protected abstract List<String> createTitles();

    private void setupViewPager() {
        fragments = createFragments();
        titles = createTitles();

        // Runs before the adapter exists because getCount, getItem and getPageTitle index both
        // lists with no checks of their own.
        validateLists();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(adapter);
        // The tabs reach pages 0 to 4, so a limit of 4 keeps every one of those pages created
        // while switching.
        mVp.setOffscreenPageLimit(4);
        //tabItem点击事件
        mTlIndicator.setOnNavigationItemSelectedListener(item -> onTabItemSelected(item));
        //viewPager页面切换事件
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Picks the menu item by its position in the menu, not by tab id, so menu order
                // decides which tab is checked for a page.
                mTlIndicator.getMenu().getItem(position).setChecked(true);
                RxBus.getInstance().post(new TabSwitchEvent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 底部标签选中时切换到对应页面
     */
    private boolean onTabItemSelected(MenuItem item) {
        // Posted before the switch, so it fires even for ids that reach the default branch.
        RxBus.getInstance().post(new TabSwitchEvent());
        // Each tab id sends the pager to a fixed page: tab_recommend 0, tab_categoty 1,
        // tab_free_book 2, tab_white 3, tab_rank 4.
        switch (item.getItemId()) {
            case R.id.tab_recommend:
                mVp.setCurrentItem(0);
                return true;
            case R.id.tab_free_book:
                mVp.setCurrentItem(2);
                return true;

            case R.id.tab_white:
                mVp.setCurrentItem(3);
                return true;

            case R.id.tab_categoty:
                mVp.setCurrentItem(1);
                return true;
            case R.id.tab_rank:
                mVp.setCurrentItem(4);
                return true;
            // Returning false tells the navigation view not to show the item as selected.
            default:
                return false;
        }
    }

    /**
     * For example, 5 fragments with 4 titles throws "Must equal".
     */
    private void validateLists() {
        if (fragments == null || titles == null) {
            throw new IllegalArgumentException("Doesn't have null");
        } else if (fragments.size() != titles.size()) {
            throw new IllegalArgumentException("Must equal");
        }
    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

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
    }
}
