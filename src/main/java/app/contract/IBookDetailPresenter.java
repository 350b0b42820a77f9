/*
 * The detail page's presenter: loads a book by id and adds one to the shelf.
 */
package app.contract;

import app.base.Presenter;

import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

public interface IBookDetailPresenter extends Presenter<IBookDetailView> {
    void loadBookDetail(String bookId);

    void addToShelf(CollBookBean collBookBean);
}
