package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One list item: createView inflates getLayoutId(), initViews looks up its views once, and
 * bindData fills them for each item shown. Used by the RecyclerView adapters (BaseRecyclerAdapter)
 * and by app.base.BaseListAdapter.
 */
public abstract class BaseHolder<T> {

    private View itemView;

    public View createView(ViewGroup parent) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return itemView;
    }

    public void initViews() {
    }

    protected abstract int getLayoutId();

    public abstract void bindData(T data, int position);

    protected View findViewById(int id) {
        return itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
