/*
 * Hosts the main tabbed screen: createFragments and createTitles give the base class five
 * fragments and their titles. initViews sets a default gender preference, sets up ads and fetches
 * remote config. The config result stores an ad count and, when flagged, shows a promo dialog
 * whose button opens a store page. The options menu launches search, downloads and three rank
 * lists, and back must be pressed twice within two seconds to leave.
 */
package com.zentetec.freebookstore.business.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import b5.ConfigApi;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.fragment.FbBillBookFragment;
import com.zentetec.freebookstore.business.fragment.FbCategoryFragment;
import com.zentetec.freebookstore.business.fragment.FbDiscoverFragment;
import com.zentetec.freebookstore.business.fragment.FbSettingFragment;
import com.zentetec.freebookstore.business.fragment.FbShelfFragment;
import com.zentetec.freebookstore.common.base.FbBaseMainTabActivity;
import com.zentetec.freebookstore.common.model.bean.mix.FbConfigPackage;

import app.codec.PreferenceHelper;
import app.codec.RxBus;
import app.codec.RxUtils;
import app.codec.TimeUtils;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import o4.AdsManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import y4.GenderEvent;

public class FbMainActivity extends FbBaseMainTabActivity {

    /**
     * Filled by addFragments; its order is the tab order handed to the base class.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * True for two seconds after a first back press; a second press inside that window exits.
     */
    private boolean backPressedOnce = false;


    private void fetchConfig() {
        // Successful results go to applyConfig. Errors reach onConfigError, which does nothing, so
        // a failed fetch leaves the stored settings as they were.
        addDisposable(ConfigApi.instance()
                .fetch("com.zentetec.freebookstore", "2.1.2", "google")
                .doOnNext(FbMainActivity::onConfigSuccess)
                .compose(RxUtils::applySchedulers)
                .subscribe(this::applyConfig, FbMainActivity::onConfigError));
    }

    private void addFragments() {
        FbShelfFragment shelf = new FbShelfFragment();
        FbCategoryFragment cate = new FbCategoryFragment();
        FbDiscoverFragment disc = new FbDiscoverFragment();
        FbSettingFragment setting = new FbSettingFragment();
        // The rank tab is built by its factory with an empty argument and added last, so it is the
        // fifth tab.
        Fragment rank = FbBillBookFragment.newInstance("");

        fragments.add(shelf);
        fragments.add(cate);
        fragments.add(disc);
        fragments.add(setting);
        fragments.add(rank);
    }

    private void initAds() {
        // Init runs before setConfig, load and setListener. The config carries the tip dialog's
        // title, message and three button labels.
        AdsManager.init(this);

        AdsManager.AdsConfig config = new AdsManager.AdsConfig(2, 8);
        config.setTitleRes(R.string.hide_ads_tip_title);
        config.setMessageRes(R.string.hide_ads_tip);
        config.setPositiveRes(R.string.watch_ad);
        config.setNegativeRes(R.string.cancel);
        config.setNeutralRes(R.string.buy);
        AdsManager.setConfig(config);
        AdsManager.load(this);
        AdsManager.setListener(new AdsManager.AdsListener() {
            @Override
            public void onAdLoaded() {
                PreferenceHelper.getInstance().getString("HideScreenAds", "1");
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    private void openMarket(String pkg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + pkg));
            intent.setPackage("com.android.vending");
            // First tries the store app by package. If nothing resolves that intent, it falls back
            // to the web page, and if that also has no handler, it returns without starting
            // anything.
            if (intent.resolveActivity(getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
                if (intent.resolveActivity(getPackageManager()) == null) return;
            }
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private static void onConfigSuccess(FbConfigPackage fcp) {
    }

    private void applyConfig(FbConfigPackage fcp) {
        int ads = fcp.getAds();
        // Values below 1 fall back to 7. For example, 0 or -2 is stored as 7, while 3 is stored as
        // 3.
        if (ads < 1)
            ads = 7;
        PreferenceHelper.getInstance().putInt("AdsNum", ads);

        if (fcp.isT_update()) {
            // 提示下载应用
            showPromoDialog(fcp.getT_title(), fcp.getT_content(), fcp.getT_btn(), fcp.getT_package());
        }
    }

    private static void onConfigError(Throwable throwable) {
    }

    private void resetBackPressed() {
        backPressedOnce = false;
    }

    private void onPromoClick(String packageId, DialogPlus dialog, View view) {
        int viewId = view.getId();
        // Only the dismiss button opens the store; other clicks in the dialog do nothing here.
        if (viewId == R.id.dialogButtonDismiss) {
            openMarket(packageId);
        }
    }

    private static void markFemaleUser() {
        PreferenceHelper.getInstance().putString("sex", "girl");
        RxBus.getInstance().post(new GenderEvent("female"));
    }

    private void checkGenderPrompt() {
        // When the stored sex value is empty, then after 500 ms the user is marked female and a
        // GenderEvent is posted on the bus for listeners.
        if (PreferenceHelper.getInstance().getString("sex").equals("")) {
            mVp.postDelayed(FbMainActivity::markFemaleUser, 500L);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.source_activity_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        checkGenderPrompt();
        initAds();
        fetchConfig();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        super.onToolbarReady(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle(getString(R.string.main_menu_shelf));
        }
    }

    @Override
    protected List<Fragment> createFragments() {
        // Each call appends the five fragments to the same field list before returning it.
        addFragments();
        return fragments;
    }

    @Override
    protected List<String> createTitles() {
        return Arrays.asList(getResources().getStringArray(R.array.main_tab_arr));
    }

    public void recreateActivity() {
        // The current screen finishes and a fresh instance starts. overridePendingTransition(0, 0)
        // removes the animation, so the swap looks like an in-place reload.
        finish();
        Intent intent = new Intent(this, FbMainActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void selectTab(int tabIndex) {
        // Indices at or beyond the indicator's item count are ignored. Otherwise the pager and the
        // indicator's menu item are both moved so they stay in step.
        if (tabIndex >= mTlIndicator.getMaxItemCount()) {
            return;
        }
        mVp.setCurrentItem(tabIndex);
        mTlIndicator.getMenu().getItem(tabIndex).setChecked(true);
    }

    public void showPromoDialog(String title, String message, String ok, String pkg) {
        // Clicks are routed to onPromoClick with the package, and setCancelable(false) keeps back
        // presses and outside taps from closing it.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.source_dialog_promo))
                .setOnClickListener((promoDialog, dialogView) -> onPromoClick(pkg, promoDialog, dialogView))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .create();

        TextView titleView = dialog.getHolderView().findViewById(R.id.dialogTitle);
        TextView messageView = dialog.getHolderView().findViewById(R.id.dialogMessage);
        TextView buttonDismissView = dialog.getHolderView().findViewById(R.id.dialogButtonDismiss);

        // All three texts from the config pass through TimeUtils.localize before display.
        titleView.setText(TimeUtils.localize(title));
        messageView.setText(TimeUtils.localize(message));
        buttonDismissView.setText(TimeUtils.localize(ok));

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        if (!backPressedOnce) {
            // The reset is posted through the pager. Presses at 0 s and 1.5 s exit, while presses
            // at 0 s and 2.5 s show the toast twice.
            mVp.postDelayed(this::resetBackPressed, 2000L);
            backPressedOnce = true;
            Toast.makeText(this, getString(R.string.press_again_exit), Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.source_menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> target;
        // Search and download start their activity and still fall through to super. The three rank
        // items open FbSingleRankActivity with a key and consume the event, and other ids go
        // straight to super.
        switch (item.getItemId()) {
            case R.id.main_menu_search:
                target = FbSearchActivity.class;
                break;
            case R.id.main_menu_download:
                target = FbDownloadActivity.class;
                break;
            case R.id.main_menu_rank_new:
                FbSingleRankActivity.start(this, "new");
                return true;
            case R.id.main_menu_rank_over:
                FbSingleRankActivity.start(this, "over");
                return true;
            case R.id.main_menu_rank_press:
                FbSingleRankActivity.start(this, "press");
                return true;
            default:
                target = null;
        }
        if (target != null) {
            startActivity(new Intent(this, target));
        }
        return super.onOptionsItemSelected(item);
    }

    // Shows the icons of the overflow menu items
    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        if (menu instanceof MenuBuilder) {
            try {
                // setOptionalIconsVisible is not public on MenuBuilder, so it is called by
                // reflection. Any failure is printed and the panel still prepares normally.
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onPreparePanel(featureId, view, menu);
    }


}
