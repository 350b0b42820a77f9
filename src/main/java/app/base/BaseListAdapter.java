package app.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseHolder;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private List<T> items = new ArrayList<>();

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen. A null list throws from addAll.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    /**
     * The id is the position, so ids change when items move.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row creates its holder by view type, stores it as the tag and runs initViews once.
        // Recycled rows reuse that tag and only bind again.
        BaseHolder<T> holder;
        if (view == null) {
            holder = createViewHolder(getItemViewType(position));
            view = holder.createView(viewGroup);
            view.setTag(holder);
            holder.initViews();
        } else {
            holder = (BaseHolder<T>) view.getTag();
        }

        holder.bindData(getItem(position), position);
        return view;
    }

    protected abstract BaseHolder<T> createViewHolder(int type);
}
