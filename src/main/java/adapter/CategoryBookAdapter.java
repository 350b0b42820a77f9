/*
 * Pages a category's books with a footer row at index items.size(). Binding the footer runs the
 * load-more Runnable until showNoMoreFooter sets noMore, and replaceData clears that flag for a
 * fresh list. The footer has its own view type and an inner FooterHolder that reads noMore to pick
 * its text.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbCategoryList;

import java.util.List;

import ui.BookItemFactory;

/**
 * The books of a category with a footer row after them: reaching the footer asks for the next
 * page until showNoMoreFooter, after which it reads "no more".
 */
public class CategoryBookAdapter extends BaseRecyclerAdapter<NewFbCategoryList.Book> {
    private static final int TYPE_FOOTER = 1;

    private final BookItemFactory factory;
    private Runnable loadMoreListener;
    private boolean noMore;

    public CategoryBookAdapter(Context context, BookItemFactory factory) {
        this.factory = factory;
    }

    public void setOnLoadMoreListener(Runnable listener) {
        loadMoreListener = listener;
    }

    public List<NewFbCategoryList.Book> getData() {
        return items;
    }

    public void addData(List<NewFbCategoryList.Book> books) {
        addItems(books);
    }

    public void showNoMoreFooter() {
        noMore = true;
        // The footer sits right after the last book, so with 20 books it is position 20; rebinding
        // it switches its text to no more.
        notifyItemChanged(items.size());
    }

    @Override
    public void replaceData(List<NewFbCategoryList.Book> books) {
        // A new list may have further pages, so the footer must go back to loading.
        noMore = false;
        super.replaceData(books);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no footer either, so no load-more request fires before the first
        // page arrives.
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @Override
    protected BaseHolder<NewFbCategoryList.Book> createHolder(int viewType) {
        return viewType == TYPE_FOOTER ? new FooterHolder() : factory.createHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<NewFbCategoryList.Book> holder, int position) {
        if (position < items.size()) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // The footer ignores its data, hence null; the click listener from onCreateViewHolder is
        // removed so a tap cannot report a position past the last book.
        holder.holder.bindData(null, position);
        holder.itemView.setOnClickListener(null);
        // Each bind of the footer while more pages may come asks for the next page.
        if (!noMore && loadMoreListener != null) {
            loadMoreListener.run();
        }
    }

    private class FooterHolder extends BaseHolder<NewFbCategoryList.Book> {
        @Override
        protected int getLayoutId() {
            return R.layout.item_load_more;
        }

        @Override
        public void bindData(NewFbCategoryList.Book book, int position) {
            ((TextView) findViewById(R.id.item_load_more_tv))
                    .setText(noMore ? R.string.category_no_more : R.string.category_loading_more);
        }
    }
}
