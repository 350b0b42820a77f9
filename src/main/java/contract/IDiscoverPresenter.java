/*
 * Discover tab presenter; loads its books for the given gender string and reports to
 * IDiscoverView.
 */
package contract;

import app.base.Presenter;

public interface IDiscoverPresenter extends Presenter<IDiscoverView> {
    void loadBooks(String gender);
}
