/*
 * Shows an author's books in a RecyclerView list, each row bound by a new AuthorBookHolder.
 */
package adapter;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbAuthorBooks;

import ui.holder.AuthorBookHolder;

public class AuthorBooksAdapter extends BaseRecyclerAdapter<NewFbAuthorBooks.Book> {
    @Override
    protected BaseHolder<NewFbAuthorBooks.Book> createHolder(int viewType) {
        return new AuthorBookHolder();
    }
}
