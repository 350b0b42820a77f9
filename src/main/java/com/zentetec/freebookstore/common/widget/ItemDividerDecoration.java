package com.zentetec.freebookstore.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A thin line (the theme's list divider) under each item of a vertical list. */
public class ItemDividerDecoration extends DividerItemDecoration {

    public ItemDividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
