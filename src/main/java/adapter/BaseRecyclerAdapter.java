/*
 * Subclasses fill the shown items through replaceData, addItems or the protected items field, and
 * supply a BaseHolder for each view type. onCreateViewHolder inflates that holder's view, lets it
 * find its child views, wraps both in a Holder and attaches the tap listeners. onBindViewHolder
 * then hands each position's item to the wrapped BaseHolder. Listeners are read only when a tap
 * happens, so setting them after rows exist still works.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, each shown by the BaseHolder that createHolder
 * gives for its view type. Item taps go to the click listeners with the item view and position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder<T>> {

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int pos);
    }

    protected final List<T> items = new ArrayList<>();
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    protected abstract BaseHolder<T> createHolder(int viewType);

    @NonNull
    @Override
    public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder<T> baseHolder = createHolder(viewType);
        Holder<T> holder = new Holder<>(baseHolder.createView(parent), baseHolder);
        // createView must run first, since BaseHolder.findViewById reads the item view that
        // createView stores; in the other order the lookups would hit a null view.
        baseHolder.initViews();
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured here, because a recycled
            // holder later shows other items; NO_POSITION, such as while the row is being removed,
            // drops the tap.
            int pos = holder.getAdapterPosition();
            if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(v, pos);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // With no listener or no position the long press returns false and is not consumed.
            return longClickListener != null && pos != RecyclerView.NO_POSITION
                    && longClickListener.onItemLongClick(v, pos);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
        holder.holder.bindData(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int pos) {
        return items.get(pos);
    }

    /** Shows exactly these items. */
    public void replaceData(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** Appends these items after the ones shown. */
    public void addItems(List<T> list) {
        // The old size is the first inserted index: 10 items plus a list of 3 notifies positions
        // 10 to 12.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public static class Holder<T> extends RecyclerView.ViewHolder {
        public final BaseHolder<T> holder;

        public Holder(View itemView, BaseHolder<T> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
