package com.zentetec.freebookstore.common.widget.reader.page;

/**
 * One entry of the reader's chapter list. A chapter is stored under its title, so the title is
 * also its id.
 */
public class ChapterInfo {
    String bookId;
    String title;
    String link;

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getChapterId() {
        return title;
    }
}
