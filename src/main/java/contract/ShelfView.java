package contract;

import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

import java.util.List;

import app.base.BaseView;

/**
 * The shelf screen as its presenter sees it.
 */
public interface ShelfView extends BaseView {
    void showBooks(List<CollBookBean> collBooks);

    void loadLocalBooks();

    void showTip(String msg);
}
