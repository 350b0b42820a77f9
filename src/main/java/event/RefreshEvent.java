package event;

import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

import java.util.List;

/** Asks the shelf to refresh these books. */
public class RefreshEvent {
    public List<CollBookBean> books;

    public RefreshEvent(List<CollBookBean> books) {
        this.books = books;
    }
}
