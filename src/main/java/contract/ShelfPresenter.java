package contract;

import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

import java.util.List;

import app.base.Presenter;

/**
 * loadBooks shows the stored shelf; saveBooks and updateBooks check books against the server for
 * new chapters.
 */
public interface ShelfPresenter extends Presenter<ShelfView> {
    void loadBooks();

    void saveBooks(List<CollBookBean> collBooks);

    void updateBooks(List<CollBookBean> collBooks);
}
