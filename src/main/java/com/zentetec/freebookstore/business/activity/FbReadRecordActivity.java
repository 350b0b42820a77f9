/*
 * Shows the user's reading history as a one-column list built from the book records in BookCache,
 * keeping only records whose book id contains an underscore. A toolbar menu action asks for
 * confirmation, then clears every stored record, empties the list and hides the action. Tapping a
 * row opens that book's info screen by its id. The click handler, the clear action and openBook
 * all share the adapter created in initViews, so initViews must run before initData.
 */
package com.zentetec.freebookstore.business.activity;

import app.local.BookCache;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import butterknife.BindView;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.db.FbBookRecord;
import com.zentetec.freebookstore.common.widget.ItemDividerDecoration;
import com.zentetec.freebookstore.common.widget.NoCrashGridLayoutManager;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import adapter.BookRecordAdapter;

public class FbReadRecordActivity extends BaseActivity {
    @BindView(R.id.activity_fs_bg_rl_main)
    RefreshLayout mMainRl;
    @BindView(R.id.activity_fs_bg_rv_content)
    RecyclerView mContentRv;

    private BookRecordAdapter adapter;
    private MenuItem clearMenuItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_screen_bg;
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener((view, pos) -> openBook(view, pos));
    }

    @Override
    protected void onReadArguments(Bundle arguments) {
        super.onReadArguments(arguments);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The loading state is finished up front because the records come straight back from the
        // cache; showEmpty below overrides it when nothing passes the filter.
        mMainRl.showFinish();
        //init contentRv
        adapter = new BookRecordAdapter();
        mContentRv.setLayoutManager(new NoCrashGridLayoutManager(this, 1));
        mContentRv.addItemDecoration(new ItemDividerDecoration(this));
        mContentRv.setAdapter(adapter);

        List<FbBookRecord> data = BookCache.getInstance().getBookRecords();
        List<FbBookRecord> filterData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            FbBookRecord record = data.get(i);
            // For example, an id of "12_34" is kept and "1234" is dropped; a null book id would
            // throw here.
            if (record.getBookId().contains("_")) {
                filterData.add(record);
            }
        }
        adapter.refreshItems(filterData);
        if (filterData.isEmpty()) {
            mMainRl.showEmpty();
        }
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        super.onToolbarReady(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.read_record));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_check_details, menu);
        clearMenuItem = menu.findItem(R.id.toolbar_check_top);
        // Visibility is decided from the unfiltered records, so the clear action still shows when
        // records exist but none passed the underscore filter.
        if (BookCache.getInstance().getBookRecords().isEmpty()) {
            clearMenuItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, whatever its id, opens the confirmation dialog. The method returns
        // the superclass result at once while the dialog waits for the user.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.clear))
                .setMessage(getString(R.string.sure_clean))
                .setPositiveButton(getString(R.string.sure), (dialog, which) -> {
                    // Clears all stored records, not only the listed ones, then reloads from the
                    // cache so the adapter matches what remains.
                    BookCache.getInstance().clearBookRecords();
                    List<FbBookRecord> data = BookCache.getInstance().getBookRecords();
                    adapter.refreshItems(data);
                    mMainRl.showEmpty();
                    clearMenuItem.setVisible(false);
                }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

                }).create().show();
        return super.onOptionsItemSelected(item);
    }

    private void openBook(View view, int pos) {
        // pos indexes the adapter's current items, which are the filtered records.
        FbBookInfoActivity.start(this, adapter.getItem(pos).getBookId());
    }
}
