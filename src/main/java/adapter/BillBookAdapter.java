/*
 * Shows a rank list's books, each row bound by a RankBookHolder.
 */
package adapter;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbRankList;

import ui.holder.RankBookHolder;

public class BillBookAdapter extends BaseRecyclerAdapter<NewFbRankList.Book> {
    @Override
    protected BaseHolder<NewFbRankList.Book> createHolder(int viewType) {
        return new RankBookHolder();
    }
}
