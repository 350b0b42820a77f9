/*
 * View of the search page: shows hot words, suggestions for typed text, search results, or an
 * error when a search fails.
 */
package app.contract;

import com.zentetec.freebookstore.common.model.bean.FbKeyWord;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbSearchBook;

import java.util.List;

import app.base.BaseView;

public interface ISearchKeywordView extends BaseView {
    void showHotBooks(List<FbKeyWord.SearchKeywordInfo> hotWords);

    void showKeywords(List<String> keywords);

    void showSearchError();

    void showSearchResults(List<NewFbSearchBook.Book> books);
}
