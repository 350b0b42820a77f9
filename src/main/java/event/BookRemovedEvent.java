package event;

import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

/** The user deleted this book from the shelf. */
public class BookRemovedEvent {
    public CollBookBean collBook;

    public BookRemovedEvent(CollBookBean collBook) {
        this.collBook = collBook;
    }
}
