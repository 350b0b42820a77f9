/*
 * Presenter side of the ranking screen: loads the ranking and, for a tag id, its books, reporting
 * to IBillBookView.
 */
package contract;

import app.base.Presenter;

public interface IBillBookPresenter extends Presenter<IBillBookView> {
    void loadRank();

    void loadBooks(String tagId);
}
