package adapter;

import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

import java.util.ArrayList;
import java.util.List;

import ui.holder.CollBookHolder;

/**
 * The shelf grid: one CollBookHolder cell per collected book.
 */
public class ShelfAdapter extends BaseRecyclerAdapter<CollBookBean> {

    @Override
    protected BaseHolder<CollBookBean> createHolder(int viewType) {
        return new CollBookHolder();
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
