package app.contract;

import app.base.BaseView;

import com.zentetec.freebookstore.common.model.bean.FbHotComment;
import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbAuthorBooks;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbBookInfo;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbPopBooks;

import java.util.List;

/**
 * The book detail page. showLoading (from BaseView) is the progress shown while a book is added
 * to the shelf; showError is the page's error state.
 */
public interface IBookDetailView extends BaseView {
    void showBookInfo(NewFbBookInfo bean);

    void showAuthorBooks(List<NewFbAuthorBooks.Book> books);

    void showPopularBooks(List<NewFbPopBooks.Book> books);

    void showHotComments(List<FbHotComment.CommentInfo> comments);

    void showChapterList(List<BookChapterBean> chapters);

    void onBookSaved();

    void onBookSaveError();

    void showDataError();

    void showError();
}
