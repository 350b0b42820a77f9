/*
 * Category list screen: showBooks for a fresh list, appendBooks to add to it, and showNoMore when
 * nothing further comes.
 */
package contract;

import app.base.BaseView;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbCategoryList;

import java.util.List;

public interface ICategoryListView extends BaseView {
    void showBooks(List<NewFbCategoryList.Book> books);

    void appendBooks(List<NewFbCategoryList.Book> books);

    void showNoMore();
}
