package q4;

import com.zentetec.freebookstore.common.model.bean.db.DownloadTaskBean;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseHolder;
import adapter.BaseRecyclerAdapter;
import ui.holder.DownloadTaskHolder;

/**
 * Shows the download service's own task list, so positions reported by the service index into
 * it. getItem gives null for a position the list does not hold.
 */
public class DownloadAdapter extends BaseRecyclerAdapter<DownloadTaskBean> {
    private List<DownloadTaskBean> tasks = new ArrayList<>();

    public void setData(List<DownloadTaskBean> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    @Override
    public DownloadTaskBean getItem(int pos) {
        return pos < tasks.size() ? tasks.get(pos) : null;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    protected BaseHolder<DownloadTaskBean> createHolder(int viewType) {
        return new DownloadTaskHolder();
    }
}
