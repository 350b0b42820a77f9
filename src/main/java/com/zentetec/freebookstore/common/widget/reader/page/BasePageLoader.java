package com.zentetec.freebookstore.common.widget.reader.page;

import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.codec.PreferenceHelper;

/**
 * Opens the chapter at chapterPos, splits its text into pages that fit the PageView and moves
 * through them. Where the book was left (chapter and page) is kept per book in the preferences.
 */
public abstract class BasePageLoader {
    static final int STATUS_LOADING = 1;
    static final int STATUS_FINISH = 2;
    static final int STATUS_ERROR = 3;

    public interface OnPageChangeListener {
        /** Asks for the chapters that are not on the device yet. */
        void requestChapters(List<ChapterInfo> chapters);

        void onChaptersLoaded(List<ChapterInfo> chapters);

        void onPageChange(int pos, int count);
    }

    protected CollBookBean collBook;
    OnPageChangeListener pageChangeListener;
    List<ChapterInfo> chapterList = new ArrayList<>();
    int chapterPos;
    int status = STATUS_LOADING;
    boolean isChapterListPrepare;

    private final PageView pageView;
    private int pagePos;
    private List<List<String>> pages = Collections.emptyList();
    private boolean chapterOpen;

    public BasePageLoader(PageView pageView, CollBookBean collBook) {
        this.pageView = pageView;
        this.collBook = collBook;
        pageView.setPageLoader(this);
        chapterPos = PreferenceHelper.getInstance().getInt("read_chapter_" + collBook.get_id(), 0);
        pagePos = PreferenceHelper.getInstance().getInt("read_page_" + collBook.get_id(), 0);
    }

    public abstract void loadChapters();

    protected abstract BufferedReader openChapterReader(ChapterInfo chapterInfo) throws FileNotFoundException;

    protected abstract boolean isChapterCached(ChapterInfo chapterInfo);

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public void saveReadProgress() {
        PreferenceHelper.getInstance().putInt("read_chapter_" + collBook.get_id(), chapterPos);
        PreferenceHelper.getInstance().putInt("read_page_" + collBook.get_id(), pagePos);
    }

    boolean isChapterOpen() {
        return chapterOpen;
    }

    void openChapter() {
        onFlipStart();
    }

    /** Opens the chapter at chapterPos; true when its text is on the device. */
    boolean onFlipStart() {
        openCurrent();
        return status == STATUS_FINISH;
    }

    /** Turns to the next page, or to the first page of the next chapter. */
    boolean onFlipNext() {
        if (status == STATUS_FINISH && pagePos < pages.size() - 1) {
            pagePos++;
            onPageChanged();
            return true;
        }
        if (chapterPos + 1 >= chapterList.size()) return false;
        chapterPos++;
        pagePos = 0;
        openCurrent();
        return true;
    }

    /** Turns to the previous page, or to the last page of the previous chapter. */
    boolean onFlipPrev() {
        if (status == STATUS_FINISH && pagePos > 0) {
            pagePos--;
            onPageChanged();
            return true;
        }
        if (chapterPos == 0) return false;
        chapterPos--;
        pagePos = Integer.MAX_VALUE;
        openCurrent();
        return true;
    }

    public void skipToChapter(int pos) {
        if (pos < 0 || pos >= chapterList.size()) return;
        chapterPos = pos;
        pagePos = 0;
        onFlipStart();
    }

    public void skipToPage(int pos) {
        if (status != STATUS_FINISH || pos >= pages.size()) return;
        pagePos = pos;
        onPageChanged();
    }

    /** Shows the current chapter once it has been downloaded. */
    public void reloadChapter() {
        if (chapterOpen && status == STATUS_LOADING) openCurrent();
    }

    /** The current chapter could not be had from the device or the server. */
    public void chapterError() {
        if (status != STATUS_LOADING) return;
        status = STATUS_ERROR;
        pageView.invalidate();
    }

    List<String> getPage() {
        return pages.isEmpty() ? Collections.emptyList() : pages.get(pagePos);
    }

    // Pages follow the view's size; a chapter still loading or failed stays as it is.
    void onSizeChanged() {
        if (status == STATUS_FINISH) openCurrent();
    }

    private void openCurrent() {
        chapterOpen = true;
        try (BufferedReader reader = openChapterReader(chapterList.get(chapterPos))) {
            pages = reader == null ? Collections.emptyList() : paginate(reader);
            status = reader == null ? STATUS_LOADING : STATUS_FINISH;
        } catch (IOException e) {
            pages = Collections.emptyList();
            status = STATUS_ERROR;
        }
        if (!pages.isEmpty()) pagePos = Math.min(pagePos, pages.size() - 1);
        onPageChanged();
    }

    // No pages while the view has no size yet; onSizeChanged opens the chapter again.
    private List<List<String>> paginate(BufferedReader reader) throws IOException {
        List<List<String>> result = new ArrayList<>();
        int width = pageView.getTextWidth();
        int lineCount = Math.max(1, pageView.getLineCount());
        if (width <= 0) return result;
        List<String> lines = new ArrayList<>();
        lines.add(chapterList.get(chapterPos).getTitle());
        String paragraph;
        while ((paragraph = reader.readLine()) != null) {
            paragraph = paragraph.trim();
            if (paragraph.isEmpty()) continue;
            paragraph = "\u3000\u3000" + paragraph;
            while (!paragraph.isEmpty()) {
                if (lines.size() == lineCount) {
                    result.add(lines);
                    lines = new ArrayList<>();
                }
                int end = Math.max(1, pageView.getTextPaint().breakText(paragraph, true, width, null));
                lines.add(paragraph.substring(0, end));
                paragraph = paragraph.substring(end);
            }
        }
        result.add(lines);
        return result;
    }

    private void onPageChanged() {
        pageView.invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(pages.isEmpty() ? 0 : pagePos, pages.size());
        }
    }
}
