/*
 * Ranking screen as its presenter sees it: it receives the ranking and, separately, the book list
 * for a tag.
 */
package contract;

import app.base.BaseView;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbRank;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbRankList;

import java.util.List;

public interface IBillBookView extends BaseView {
    void showRank(NewFbRank rank);

    void showBooks(List<NewFbRankList.Book> books);
}
