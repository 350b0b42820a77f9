/*
 * Shows the download tasks of FbDownloadService and lets the user pause, resume or open them.
 * initPresenter binds the service. Once it connects, the binder's task list fills the adapter and
 * the activity registers itself as the service's listener. After that, onStatusChanged and
 * onProgress update the item at the given position and redraw that row. Row taps go through
 * onItemClick, which sends status changes back to the service by task name, and onDestroy releases
 * the binding.
 */
package com.zentetec.freebookstore.business.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.db.DownloadTaskBean;
import com.zentetec.freebookstore.common.service.FbDownloadService;
import com.zentetec.freebookstore.common.widget.ItemDividerDecoration;
import com.zentetec.freebookstore.common.widget.NoCrashGridLayoutManager;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

import java.util.Objects;

import q4.DownloadAdapter;

import app.base.BaseActivity;

public class FbDownloadActivity extends BaseActivity implements FbDownloadService.DownloadListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    /**
     * Created in setupList; initData dereferences it to attach the click listener, so setupList
     * must have run first.
     */
    private DownloadAdapter adapter;
    private ServiceConnection serviceConnection;
    /**
     * Assigned only in onServiceConnected, so all uses of it assume the service is already bound.
     */
    private FbDownloadService.DownloadController downloadBinder;

    private void onItemClick(View view, int position) {
        DownloadTaskBean item = adapter.getItem(position);
        // A waiting task is paused, a paused or failed one waits again, and a loading or finished
        // one opens the book.
        switch (item.getStatus()) {
            case FbDownloadService.STATUS_WAIT:
                downloadBinder.controlTask(item.getTaskName(), FbDownloadService.STATUS_PAUSE);
                break;
            case FbDownloadService.STATUS_PAUSE:
            case FbDownloadService.STATUS_ERROR:
                downloadBinder.controlTask(item.getTaskName(), FbDownloadService.STATUS_WAIT);
                break;
            case FbDownloadService.STATUS_LOADING:
            case FbDownloadService.STATUS_FINISH:
                String bookId = item.getBookId();
                // Only ids containing an underscore open the book page. For example, an id with no
                // underscore shows the update_fail toast and nothing opens.
                if (!bookId.contains("_")) {
                    Toast.makeText(this, getString(R.string.update_fail), Toast.LENGTH_SHORT).show();
                    break;
                }
                FbBookInfoActivity.start(this, bookId);
                break;
        }
    }

    private void setupList() {
        adapter = new DownloadAdapter();
        mRvContent.addItemDecoration(new ItemDividerDecoration(this));
        // A grid with a span count of 1 lays the tasks out as a single column.
        mRvContent.setLayoutManager(new NoCrashGridLayoutManager(this,1));
        mRvContent.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.source_activity_download;
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupList();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                downloadBinder = (FbDownloadService.DownloadController) service;
                // Tasks are loaded here rather than in initData because the binder exists only
                // after connection. The listener is registered after the data, so later callbacks
                // find rows to update.
                adapter.setData(downloadBinder.getTasks());
                downloadBinder.setListener(FbDownloadActivity.this);
                mRefreshLayout.showFinish();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // BIND_AUTO_CREATE creates the service if needed. The connection is kept in a field so
        // onDestroy can unbind the same one.
        bindService(new Intent(this, FbDownloadService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        super.onToolbarReady(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.main_menu_download));
    }

    @Override
    public void onStatusChanged(int pos, int status) {
        // Only the status field changes; notifyItemChanged redraws just this row with the new
        // state.
        adapter.getItem(pos).setStatus(status);
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onProgress(int pos, int status, String msg) {
        DownloadTaskBean item = adapter.getItem(pos);
        // When the adapter returns null for the position, the update is dropped.
        if (item == null) {
            return;
        }
        item.setStatus(status);
        // While loading, msg carries the current chapter as a decimal integer; a non-numeric msg
        // makes Integer.parseInt throw NumberFormatException.
        if (FbDownloadService.STATUS_LOADING == status) {
            item.setCurrentChapter(Integer.parseInt(msg));
        }
        adapter.notifyItemChanged(pos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in initPresenter.
        unbindService(serviceConnection);
    }
}
