package adapter;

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
     * A cell made or rebound while edit mode is on missed the mode's events, so it is shown the
     * mode here, ticked if its book is selected.
     */
    @Override
    public void onBindViewHolder(Holder<CollBookBean> holder, int position) {
        super.onBindViewHolder(holder, position);
        if (selectedBooks != null) {
            ((CollBookHolder) holder.holder).showSelectMode(selectedBooks.contains(getItem(position)));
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
