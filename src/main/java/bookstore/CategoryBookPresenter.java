/*
 * Both public loads share one request pipeline from loadPage, which runs on the schedulers from
 * RxUtils, and differ only in how a result reaches the view. A reload replaces the list and ends
 * the refresh. A load-more appends and may flag the end. A failed request of either kind only ends
 * the refresh. Each subscription goes to addDisposable.
 */
package bookstore;

import app.remote.RemoteRepository;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbCategoryList;

import app.codec.RxUtils;

import io.reactivex.Single;

import java.util.List;

import contract.ICategoryListPresenter;
import contract.ICategoryListView;

import app.base.BasePresenter;

/**
 * Loads a category's books a page of 20 at a time, starting at the offset the view passes.
 */
public class CategoryBookPresenter extends BasePresenter<ICategoryListView>
		implements ICategoryListPresenter {

	@Override
	public void reloadBooks(String gender, String site, String cate, int offset) {
		addDisposable(loadPage(gender, site, cate, offset)
				.subscribe(this::onBooksLoaded, e -> view.complete()));
	}

	@Override
	public void loadMoreBooks(String gender, String site, String cate, int offset) {
		addDisposable(loadPage(gender, site, cate, offset)
				.subscribe(this::onMoreLoaded, e -> view.complete()));
	}

	private Single<List<NewFbCategoryList.Book>> loadPage(String gender, String site, String cate, int offset) {
		return RemoteRepository.getInstance()
				.getCategoryBooks(gender, site, cate, offset)
				.compose(RxUtils::applySchedulers);
	}

	private void onBooksLoaded(List<NewFbCategoryList.Book> books) {
		view.showBooks(books);
		view.complete();
	}

	// A page shorter than 20 is the last one.
	private void onMoreLoaded(List<NewFbCategoryList.Book> books) {
		view.appendBooks(books);
		// For example, a full page of 20 leaves loading open, while 13 books or an empty page call
		// showNoMore.
		if (books.size() < 20) {
			view.showNoMore();
		}
	}
}
