/*
 * Creates a SearchBookHolder for every row; results come in through the base class's replaceData
 * or addItems.
 */
package adapter;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbSearchBook;

import ui.holder.SearchBookHolder;

/** The search results. */
public class SearchBookAdapter extends BaseRecyclerAdapter<NewFbSearchBook.Book> {

    @Override
    protected BaseHolder<NewFbSearchBook.Book> createHolder(int viewType) {
        return new SearchBookHolder();
    }
}
