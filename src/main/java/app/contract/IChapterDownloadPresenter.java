/*
 * Presenter of chapter downloads: loads a book's chapter list, then downloads the given chapters
 * of that book.
 */
package app.contract;

import com.zentetec.freebookstore.common.widget.reader.page.ChapterInfo;

import java.util.List;

import app.base.Presenter;

public interface IChapterDownloadPresenter extends Presenter<IChapterDownloadView> {
    void loadChapters(String bookId);

    void downloadChapters(String bookId, List<ChapterInfo> chapters);
}
