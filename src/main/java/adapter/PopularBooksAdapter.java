/*
 * Lists popular books, each row bound by a new PopBookHolder.
 */
package adapter;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbPopBooks;

import ui.holder.PopBookHolder;

public class PopularBooksAdapter extends BaseRecyclerAdapter<NewFbPopBooks.Book> {
    @Override
    protected BaseHolder<NewFbPopBooks.Book> createHolder(int viewType) {
        return new PopBookHolder();
    }
}
