/*
 * Binds one download task row: the task name, a status label looked up in the download_status
 * string array, and progress as the current chapter over the total chapter count.
 */
package ui.holder;

import android.widget.TextView;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.db.DownloadTaskBean;

import adapter.BaseHolder;

public class DownloadTaskHolder extends BaseHolder<DownloadTaskBean> {

    private TextView mTvTitle;
    private TextView mTvStatus;
    private TextView mTvProgress;

    @Override
    public void initViews() {
        mTvTitle = (TextView) findViewById(R.id.item_download_tv_title);
        mTvStatus = (TextView) findViewById(R.id.item_download_tv_status);
        mTvProgress = (TextView) findViewById(R.id.item_download_tv_progress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_download;
    }

    /** Status codes run from 1 to 5, in the order of the download_status labels. */
    @Override
    public void bindData(DownloadTaskBean task, int position) {
        mTvTitle.setText(task.getTaskName());
        // The status is 1-based, so status 3 reads array index 2. A value outside 1 to the array's
        // length has no label to read here.
        mTvStatus.setText(getContext().getResources().getStringArray(R.array.download_status)[task.getStatus() - 1]);
        // For example, current chapter 3 of a 20-chapter list shows "3/20".
        mTvProgress.setText(task.getCurrentChapter() + "/" + task.getBookChapters().size());
    }
}
