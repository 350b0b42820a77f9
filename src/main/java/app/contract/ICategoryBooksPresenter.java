package app.contract;

import app.base.Presenter;

public interface ICategoryBooksPresenter extends Presenter<ICategoryBooksView> {
    /** rankType is "new", "over" or "press". */
    void loadBooks(String rankType);
}
