package com.zentetec.freebookstore.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentetec.freebookstore.R;

/**
 * Holds a screen's content (its children in the layout) and shows over it a loading indicator or
 * a message. Activities switch whole states (loading, finished, error, empty); list fragments show
 * the indicator while a request runs and a "no more data" note when a request returned nothing.
 */
public class RefreshLayout extends FrameLayout {

    private ProgressBar mProgress;
    private TextView mTip;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mProgress = new ProgressBar(getContext());
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTip = new TextView(getContext());
        mTip.setVisibility(GONE);
        int pad = getResources().getDimensionPixelSize(R.dimen.common_tip_padding);
        mTip.setPadding(pad, pad, pad, pad);
        addView(mTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading() {
        showState(false, true, 0);
    }

    public void showFinish() {
        showState(true, false, 0);
    }

    public void showError() {
        showState(false, false, R.string.common_load_error);
    }

    public void showEmpty() {
        showState(false, false, R.string.common_empty);
    }

    /** Clears any message and shows the indicator over the content for a new first load. */
    public void resetAndRefresh() {
        showState(true, true, 0);
    }

    public void startRefresh() {
        mProgress.setVisibility(VISIBLE);
    }

    public void stopRefresh() {
        mProgress.setVisibility(GONE);
    }

    public void showNoMoreData() {
        ((LayoutParams) mTip.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mTip.setText(R.string.common_no_more);
        mTip.setVisibility(VISIBLE);
    }

    private void showState(boolean content, boolean loading, int tip) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mProgress && child != mTip) {
                child.setVisibility(content ? VISIBLE : GONE);
            }
        }
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        ((LayoutParams) mTip.getLayoutParams()).gravity = Gravity.CENTER;
        mTip.setVisibility(tip != 0 ? VISIBLE : GONE);
        if (tip != 0) {
            mTip.setText(tip);
        }
    }
}
