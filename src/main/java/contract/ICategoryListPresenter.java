/*
 * Category list presenter, with one call to reload and one to load more books for a gender, site,
 * cate and start offset.
 */
package contract;

import app.base.Presenter;

public interface ICategoryListPresenter extends Presenter<ICategoryListView> {
    void reloadBooks(String gender, String site, String cate, int offset);

    void loadMoreBooks(String gender, String site, String cate, int offset);
}
