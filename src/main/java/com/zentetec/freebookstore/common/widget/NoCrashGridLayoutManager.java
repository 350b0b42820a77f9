package com.zentetec.freebookstore.common.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager that survives RecyclerView's "Inconsistency detected" error, raised when
 * the adapter's data changed without a matching notify; the next layout shows the new data.
 */
public class NoCrashGridLayoutManager extends GridLayoutManager {

    public NoCrashGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("NoCrashGridLayoutManager", e);
        }
    }
}
