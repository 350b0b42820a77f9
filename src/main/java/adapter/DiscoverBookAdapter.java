package adapter;

import androidx.annotation.NonNull;

import com.zentetec.freebookstore.business.activity.FbBookInfoActivity;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbDiscover;

import ui.holder.DiscoverBookHolder;
import ui.holder.DiscoverGridHolder;
import ui.holder.DiscoverMixHolder;

/**
 * One row a section, in the layout that shows most of its books: the mix a lead book and four
 * small ones (five to seven books), the grid four or eight, the single layout the first book of
 * a section of fewer than four.
 */
public class DiscoverBookAdapter extends BaseRecyclerAdapter<NewFbDiscover.MixData.BooksBean> {
    private static final int TYPE_MIX = 0;
    private static final int TYPE_GRID = 1;
    private static final int TYPE_SINGLE = 2;

    @Override
    public int getItemViewType(int position) {
        int size = getItem(position).getBookList().size();
        if (size < 4) {
            return TYPE_SINGLE;
        }
        return size > 4 && size < 8 ? TYPE_MIX : TYPE_GRID;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected BaseHolder<NewFbDiscover.MixData.BooksBean> createHolder(int viewType) {
        if (viewType == TYPE_MIX) {
            return new DiscoverMixHolder();
        }
        return viewType == TYPE_GRID ? new DiscoverGridHolder() : (BaseHolder) new DiscoverBookHolder();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull Holder<NewFbDiscover.MixData.BooksBean> holder, int position) {
        if (getItemViewType(position) != TYPE_SINGLE) {
            super.onBindViewHolder(holder, position);
            return;
        }
        NewFbDiscover.MixData.BooksBean.Book book = getItem(position).getBookList().get(0);
        ((BaseHolder) holder.holder).bindData(book, position);
        holder.itemView.setOnClickListener(v -> FbBookInfoActivity.start(v.getContext(), book.getBid()));
    }
}
