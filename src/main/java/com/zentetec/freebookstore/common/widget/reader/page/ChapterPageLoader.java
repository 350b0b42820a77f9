/*
 * Reads a book's chapters from locally cached files and asks the page-change listener to fetch the
 * missing ones. loadChapters turns the book's chapter beans into the chapterList shared with the
 * base loader and opens the current chapter. After each flip handled by the base class, the status
 * field decides what is requested near chapterPos: a range in the flip direction once loading has
 * finished, or the chapter and its neighbours while it is still loading.
 */
package com.zentetec.freebookstore.common.widget.reader.page;

import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

import app.local.BookCache;
import app.codec.ChapterStore;
import util.Constant;
import app.codec.TimeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class ChapterPageLoader extends BasePageLoader {
    public ChapterPageLoader(PageView pageView, CollBookBean collBookBean) {
        super(pageView, collBookBean);
    }

    /**
     * Copies only book id, title and link; other bean fields are not carried into ChapterInfo.
     */
    private List<ChapterInfo> toChapterItems(List<BookChapterBean> bookChapterBeans) {
        List<ChapterInfo> chapterInfos = new ArrayList<>(bookChapterBeans.size());
        ChapterInfo chapterInfo;
        for (BookChapterBean chapterBean : bookChapterBeans) {
            chapterInfo = new ChapterInfo();
            chapterInfo.bookId = chapterBean.getBookId();
            chapterInfo.title = chapterBean.getTitle();
            chapterInfo.link = chapterBean.getLink();
            chapterInfos.add(chapterInfo);
        }
        return chapterInfos;
    }

    private void preloadNext() {
        if (pageChangeListener != null) {
            int nextChapter = chapterPos + 1;
            // Covers the next two chapters: with 10 chapters and chapterPos 7 this asks for 8..9;
            // at chapterPos 8, end is 10 and preloadRange clamps it to 9.
            int end = nextChapter + 1;
            if (nextChapter >= chapterList.size()) return;
            if (end > chapterList.size()) end = chapterList.size() - 1;
            preloadRange(nextChapter, end);
        }
    }

    private void preloadPrev() {
        if (pageChangeListener != null) {
            // The range ends at chapterPos inclusive: chapterPos 5 gives 3..5, and chapterPos 1
            // gives 0..1.
            int preChapter = chapterPos - 2;
            preloadRange(preChapter < 0 ? 0 : preChapter, chapterPos);
        }
    }

    // Requests the current chapter together with its direct neighbours
    private void loadAroundCurrent() {
        if (pageChangeListener != null) {
            int start = chapterPos;
            int end = chapterPos;
            // With 5 chapters, chapterPos 0 gives 0..1 and chapterPos 4 gives 3..4; a chapterPos
            // past the end is left for preloadRange to clamp.
            if (chapterPos < chapterList.size()) {
                end++;
                if (end >= chapterList.size()) {
                    end = chapterList.size() - 1;
                }
            }
            if (chapterPos != 0) {
                start--;
                if (start < 0) {
                    start = 0;
                }
            }
            preloadRange(start, end);
        }
    }

    // Asks the listener to fetch every chapter in the range that is not cached yet
    private void preloadRange(int start, int end) {
        // Bounds are inclusive and clamped here; an empty chapterList makes end -1, so nothing is
        // requested. Callers check pageChangeListener first because it is used here without a null
        // check.
        if (start < 0) {
            start = 0;
        }
        if (end >= chapterList.size()) {
            end = chapterList.size() - 1;
        }
        List<ChapterInfo> wait = new ArrayList<>();
        ChapterInfo chapterInfo;
        for (int i = start; i <= end; i++) {
            chapterInfo = chapterList.get(i);
            if (!isChapterCached(chapterInfo)) {
                wait.add(chapterInfo);
            }
        }
        if (!wait.isEmpty()) {
            pageChangeListener.requestChapters(wait);
        }
    }

    @Override boolean onFlipStart() {
        boolean move = super.onFlipStart();
        // While the status is loading, the current chapter and its neighbours are requested
        // instead of a range in the flip direction.
        if (status == STATUS_LOADING) {
            loadAroundCurrent();
        }
        return move;
    }

    @Override boolean onFlipNext() {
        boolean move = super.onFlipNext();
        if (status == STATUS_FINISH) {
            preloadNext();
        } else if (status == STATUS_LOADING) {
            loadAroundCurrent();
        }
        return move;
    }

    @Override boolean onFlipPrev() {
        boolean move = super.onFlipPrev();
        if (status == STATUS_FINISH) {
            preloadPrev();
        } else if (status == STATUS_LOADING) {
            loadAroundCurrent();
        }
        return move;
    }

    @Override public void loadChapters() {
        // Without chapter beans, the list and the prepared flag stay unchanged and nothing is
        // opened.
        if (collBook.getBookChapters() == null) return;
        chapterList = toChapterItems(collBook.getBookChapters());
        isChapterListPrepare = true;
        if (pageChangeListener != null) {
            pageChangeListener.onChaptersLoaded(chapterList);
        }
        // Skipped when a chapter is already open, so a reload does not reopen it.
        if (!isChapterOpen()) {
            openChapter();
        }
    }

    @Override public void saveReadProgress() {
        super.saveReadProgress();
        if (collBook != null) {
            // Book metadata is written only once the chapter list is prepared; the base progress
            // save runs either way.
            if (isChapterListPrepare) {
                collBook.setIsUpdate(false);
                collBook.setLastRead(TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                BookCache.getInstance().saveCollBook(collBook);
            }
        }
    }

    @Override protected BufferedReader openChapterReader(ChapterInfo chapterInfo) throws FileNotFoundException {
        if (chapterInfo == null) {
            return null;
        }
        // The cache path is BOOK_CACHE_PATH, then the book id, then the chapter title with a .tnb
        // extension.
        File file = new File(Constant.BOOK_CACHE_PATH + collBook.get_id() + File.separator + chapterInfo.title + ".tnb");
        if (!file.exists()) {
            return null;
        }
        // The reader is not closed here; the caller must close it.
        return new BufferedReader(new FileReader(file));
    }


    @Override protected boolean isChapterCached(ChapterInfo chapterInfo) {
        if (collBook != null && chapterInfo != null) {
            return ChapterStore.hasChapterFile(collBook.get_id(), chapterInfo.title);
        }
        return false;
    }

}
