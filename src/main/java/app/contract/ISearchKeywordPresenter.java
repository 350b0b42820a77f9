package app.contract;

import app.base.Presenter;

public interface ISearchKeywordPresenter extends Presenter<ISearchKeywordView> {
    void searchBooks(String query);

    /** Each call shows the next batch of hot words. */
    void loadHotBooks();

    /** Suggestions for what the user is typing. */
    void loadKeywords(String query);
}
