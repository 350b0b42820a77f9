/*
 * Serves search screens: search results come from RemoteRepository.searchBooks, hot books from
 * RemoteRepository.getHotBooks, and keyword suggestions from BookRepository.getSearchKeywords.
 * Each load runs through RxUtils.applySchedulers and is handed to addDisposable.
 */
package app.bookstore;

import app.remote.BookRepository;
import app.remote.RemoteRepository;

import com.zentetec.freebookstore.common.model.bean.FbKeyWord;

import app.codec.RxUtils;

import java.util.ArrayList;
import java.util.List;

import app.contract.ISearchKeywordPresenter;
import app.contract.ISearchKeywordView;

import app.base.BasePresenter;

public class SearchKeywordPresenter extends BasePresenter<ISearchKeywordView>
		implements ISearchKeywordPresenter {

	@Override
	public void searchBooks(String query) {
		// Search failures go to the view's showSearchError.
		addDisposable(RemoteRepository.getInstance()
				.searchBooks(query)
				.compose(RxUtils::applySchedulers)
				.subscribe(this::showSearchResults, this::onSearchError));
	}

	private void showHotBooks(List books) {
		view.showHotBooks(books);
	}

	/**
	 * Reduces each keyword entry to its text and keeps the order; an empty response shows an empty
	 * list.
	 */
	private void showSearchKeywords(List<FbKeyWord.SearchKeywordInfo> info) {
		List<String> keywords = new ArrayList<>();
		for (FbKeyWord.SearchKeywordInfo key : info) {
			keywords.add(key.getText());
		}
		view.showKeywords(keywords);
	}

	private void onSearchError(Throwable e) {
		view.showSearchError();
	}

	private void showSearchResults(List list) {
		view.showSearchResults(list);
	}

	@Override
	public void loadHotBooks() {
		addDisposable(RemoteRepository.getInstance()
				.getHotBooks()
				.compose(RxUtils::applySchedulers)
				.subscribe(this::showHotBooks));
	}

	@Override
	public void loadKeywords(String query) {
		// Uses BookRepository rather than RemoteRepository, unlike the other two loads.
		addDisposable(BookRepository.getInstance()
				.getSearchKeywords(query)
				.compose(RxUtils::applySchedulers)
				.subscribe(this::showSearchKeywords));
	}
}
