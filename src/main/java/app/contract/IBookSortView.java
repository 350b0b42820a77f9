/*
 * View of the book sort page: shows the loaded sort or an error.
 */
package app.contract;

import app.base.BaseView;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbBookSort;

public interface IBookSortView extends BaseView {
    void showBookSort(NewFbBookSort sort);

    void showError();
}
