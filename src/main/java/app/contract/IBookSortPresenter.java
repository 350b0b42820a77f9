/*
 * Presenter for the book sort page, with only ICategoryPresenter's calls.
 */
package app.contract;

import contract.ICategoryPresenter;

public interface IBookSortPresenter extends ICategoryPresenter {
}
