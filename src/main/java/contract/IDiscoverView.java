/*
 * Discover tab as its presenter sees it: it receives the mixed data's book entries to display.
 */
package contract;

import app.base.BaseView;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbDiscover;

import java.util.List;

public interface IDiscoverView extends BaseView {
    void showBooks(List<NewFbDiscover.MixData.BooksBean> books);
}
