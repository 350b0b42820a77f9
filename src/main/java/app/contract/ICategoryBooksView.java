/*
 * View of a ranked book list: shows the loaded books or an error.
 */
package app.contract;

import app.base.BaseView;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbRankList;

import java.util.List;

public interface ICategoryBooksView extends BaseView {
    void showBooks(List<NewFbRankList.Book> books);

    void showError();
}
