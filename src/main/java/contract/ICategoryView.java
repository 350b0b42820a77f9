package contract;

import app.contract.IBookSortView;

/**
 * The category tab, the view BookSortPresenter reports to.
 */
public interface ICategoryView extends IBookSortView {
}
