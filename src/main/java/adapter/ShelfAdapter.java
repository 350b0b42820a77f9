package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ui.holder.CollBookHolder;

/**
 * The shelf grid: one CollBookHolder cell per collected book.
 */
public class ShelfAdapter extends BaseRecyclerAdapter<CollBookBean> {
    // The books ticked in edit mode, null outside it.
    private Set<CollBookBean> selectedBooks;

    @Override
    protected BaseHolder<CollBookBean> createHolder(int viewType) {
        return new CollBookHolder();
    }

    /**
     * A cell hears the mode's events only while it is in the window, so each time it is attached
     * it is shown the mode, ticked if its book is selected.
     */
    @Override
    public void onViewAttachedToWindow(Holder<CollBookBean> holder) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            ((CollBookHolder) holder.holder).showSelectMode(selectedBooks != null,
                    selectedBooks != null && selectedBooks.contains(getItem(position)));
        }
    }

    public void setSelectedBooks(Set<CollBookBean> books) {
        selectedBooks = books;
    }

    public void setBooks(List<CollBookBean> books) {
        replaceData(books);
    }

    /**
     * A copy, so a later setBooks does not change a list the caller still walks.
     */
    public List<CollBookBean> getBooks() {
        return new ArrayList<>(items);
    }

    public int getCount() {
        return getItemCount();
    }

    public void removeBook(String bookId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).get_id().equals(bookId)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }
}
