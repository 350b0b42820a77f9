package contract;

import app.base.Presenter;
import app.contract.IBookSortView;

/**
 * The category tab's presenter. BookSortPresenter is one through IBookSortPresenter.
 */
public interface ICategoryPresenter extends Presenter<IBookSortView> {
    void loadSort();
}
