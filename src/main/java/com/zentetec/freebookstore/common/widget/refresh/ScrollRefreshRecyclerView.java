/*
 * Builds its own children in code: a SwipeRefreshLayout filling the frame holds a full-size
 * RecyclerView, and a TextView tip bar is added after it at the top, so the bar draws over the
 * list. Callers reach the list and the refresh spinner only through the delegating setters and the
 * start and stop methods. A tip is shown in two steps: setTip sets the text, then showTipView
 * makes the bar visible and posts mHideTip on this view's message queue to hide it after
 * TIP_SHOW_MS.
 */
package com.zentetec.freebookstore.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zentetec.freebookstore.R;

/**
 * A RecyclerView inside a pull-to-refresh layout, with a tip bar at the top that shows a short
 * message for a moment (for example the result of a refresh).
 */
public class ScrollRefreshRecyclerView extends FrameLayout {

    /**
     * Two seconds, counted again from zero by each showTipView call.
     */
    private static final long TIP_SHOW_MS = 2000;

    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final TextView mTipView;
    /**
     * Kept as one instance so that removeCallbacks can find and cancel the hide posted by an
     * earlier showTipView.
     */
    private final Runnable mHideTip;

    public ScrollRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public ScrollRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipView = new TextView(context);
        mTipView.setGravity(Gravity.CENTER);
        mTipView.setBackgroundColor(ContextCompat.getColor(context, R.color.common_tip_bg));
        mTipView.setTextColor(ContextCompat.getColor(context, R.color.common_tip_text));
        int pad = getResources().getDimensionPixelSize(R.dimen.common_tip_padding);
        mTipView.setPadding(pad, pad, pad, pad);
        mTipView.setVisibility(GONE);
        // Added last, so it sits above the refresh layout in drawing order; it stays GONE until
        // showTipView.
        addView(mTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mHideTip = () -> mTipView.setVisibility(GONE);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshLayout.setOnRefreshListener(listener);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void startRefreshing() {
        mRefreshLayout.setRefreshing(true);
    }

    public void stopRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    public boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    /**
     * Changes only the text and leaves visibility as it is, so a hidden bar stays hidden until
     * showTipView.
     */
    public void setTip(String tip) {
        mTipView.setText(tip);
    }

    public void showTipView() {
        mTipView.setVisibility(VISIBLE);
        // Cancelling the pending hide first means a second tip shown 1.5 s after the first stays a
        // full 2 s, instead of vanishing after 0.5 s.
        removeCallbacks(mHideTip);
        postDelayed(mHideTip, TIP_SHOW_MS);
    }

    /** Disabling blocks pull-to-refresh; the list still scrolls. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mRefreshLayout.setEnabled(enabled);
    }
}
