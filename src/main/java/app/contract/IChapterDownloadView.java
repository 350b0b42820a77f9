/*
 * View of chapter downloads: shows the chapter list and hears when a download succeeds or fails.
 */
package app.contract;

import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;

import java.util.List;

import app.base.BaseView;

public interface IChapterDownloadView extends BaseView {
    void showChapters(List<BookChapterBean> chapters);

    void onChapterDownloaded();

    void onDownloadError();
}
