/*
 * Builds the settings screen: it wires five rows to click handlers, fills the language label, the
 * version and the cache size, and reacts to the user's choices. The language row opens a
 * two-option dialog that writes the hide-ads flag of the shared Settings instance. A real change
 * asks the host FbMainActivity to recreate itself, and onResume redraws the label from that flag
 * so the two stay in step. The other rows open the reading record, clear the image cache, send a
 * feedback mail or share the app through the system chooser.
 */
package com.zentetec.freebookstore.business.fragment;

import data.Settings;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbMainActivity;
import com.zentetec.freebookstore.business.activity.FbReadRecordActivity;

import app.codec.GlideCacheUtils;
import app.codec.PreferenceHelper;
import app.codec.TimeUtils;

import app.base.BaseFragment;

public class FbSettingFragment extends BaseFragment {

    @BindView(R.id.setting_rl_language)
    RelativeLayout mRlLanguage;
    @BindView(R.id.setting_tv_language)
    TextView mTvLanguage;
    @BindView(R.id.setting_rl_feedback)
    RelativeLayout mRlFeedback;
    @BindView(R.id.setting_rl_read_record)
    RelativeLayout mRlReadRecord;
    @BindView(R.id.setting_rl_clear_cache)
    RelativeLayout mClearCacheRl;
    @BindView(R.id.setting_tv_cache)
    TextView mCacheTv;
    @BindView(R.id.shareApp_rl)
    RelativeLayout mShareAppRl;
    @BindView(R.id.setting_tv_version)
    TextView mVersionTv;

    /**
     * Shared singleton whose hide-ads flag is the single source for both the dialog's checked item
     * and the language label.
     */
    private Settings settings = Settings.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.settings_frament_after;
    }

    @Override
    protected void initViews() {
        // Every handler is a method reference that takes the clicked View, used or not; all five
        // rows must already be bound when initViews runs.
        mRlLanguage.setOnClickListener(this::showLanguageDialog);
        mRlFeedback.setOnClickListener(this::onFeedbackClick);
        mRlReadRecord.setOnClickListener(this::openReadRecord);
        mClearCacheRl.setOnClickListener(this::showClearCacheDialog);
        mShareAppRl.setOnClickListener(this::onShareClick);
    }

    @Override
    protected void onReadArguments(Bundle arguments) {
        super.onReadArguments(arguments);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLanguageAndVersion();
        // The size string comes straight from GlideCacheUtils and is not measured again later;
        // clearCache blanks it instead.
        mCacheTv.setText(GlideCacheUtils.getCacheSize(getContext()));
    }

    // 显示语言选择对话框
    private void showLanguageDialog(View view) {
        // The checked row comes from getLanguageChoice, and picking either row both sets the label
        // and applies the flag through applyLanguage.
        new AlertDialog.Builder(getContext()).setTitle(R.string.setting_language)
                .setSingleChoiceItems(getResources().getStringArray(R.array.settings_language), getLanguageChoice(),
                        (dialog, which) -> applyLanguage(dialog, which)).create().show();
    }

    // 隐藏广告时选中第0项，否则第1项
    private int getLanguageChoice() {
        return settings.isHideAds() ? 0 : 1;
    }

    private void applyLanguage(DialogInterface dialog, int which) {
        // which indexes the same settings_language array the dialog lists, so it stays within that
        // array's bounds.
        mTvLanguage.setText(getResources().getStringArray(R.array.settings_language)[which]);
        setHideAds(which);
        dialog.dismiss();
    }

    private void onFeedbackClick(View v) {
        sendFeedbackEmail();
    }

    private void openReadRecord(View v) {
        Intent intent = new Intent(getContext(), FbReadRecordActivity.class);
        startActivity(intent);
    }

    // 显示清除缓存对话框
    private void showClearCacheDialog(View v) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.setting_dialog_clearCache_title));
        builder.setMessage(getString(R.string.setting_dialog_clearCache_message));
        builder.setPositiveButton(getString(R.string.setting_dialog_clearCache_clear), this::clearCache);
        builder.setNegativeButton(getString(R.string.setting_dialog_clearCache_cancel), null);
        builder.show();
    }

    private void clearCache(DialogInterface dialog, int which) {
        GlideCacheUtils.clearCacheAsync(getContext());
        // The label is blanked at once instead of reading the new size back from GlideCacheUtils.
        mCacheTv.setText("");
        Toast.makeText(getActivity(), getString(R.string.setting_cache_clear_success), Toast.LENGTH_SHORT).show();
    }

    private void onShareClick(View v) {
        shareApp();
    }

    private void notifyMainActivity() {
        if (getActivity() != null) {
            // The cast requires the host to be FbMainActivity; the null check only covers a
            // fragment with no attached activity.
            FbMainActivity activity = (FbMainActivity) getActivity();
            activity.recreateActivity();
        }
    }

    // 根据选择设置广告展示
    private void setHideAds(int which) {
        // recreateActivity fires only on a real change. Re-picking the active option just updates
        // the label. Any which other than 0 means ads are shown.
        if (which == 0) {
            if (!settings.isHideAds()) {
                settings.setHideAds(true);
                notifyMainActivity();
            }
        } else {
            if (settings.isHideAds()) {
                settings.setHideAds(false);
                notifyMainActivity();
            }
        }
    }

    // 分享应用
    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, TimeUtils.localize("推荐"));
            // The store link is built from this build's package name, so it follows whatever id
            // the app is installed under.
            shareIntent.putExtra(Intent.EXTRA_TEXT, TimeUtils.localize("这里的小说完全免费哟\n") + "https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
            startActivity(Intent.createChooser(shareIntent, TimeUtils.localize("应用")));
            // Written only after createChooser and startActivity return normally; any exception
            // skips this write and is only logged.
            PreferenceHelper.getInstance().putString("HideScreenAds", "1");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void refreshLanguageAndVersion() {
        // Same mapping as getLanguageChoice: true shows options[0], false shows options[1].
        boolean isInternal = settings.isHideAds();
        final String[] options = getResources().getStringArray(R.array.settings_language);
        mTvLanguage.setText(options[1]);
        if (isInternal) {
            mTvLanguage.setText(options[0]);
        }
        // The version label is a fixed literal, not read from the package info.
        mVersionTv.setText("v2.1.2");
    }

    // 发送邮件反馈问题
    private void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "【Feedback】" + getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(intent, "Feedback..."));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the label on every resume, for example after notifyMainActivity recreates the
        // host and this fragment comes back.
        refreshLanguageAndVersion();
    }
}
