/*
 * Fetches the book category list on an io thread and, on the main thread, passes it to the view
 * and then calls complete(); any error calls showError instead.
 */
package app.bookstore;

import app.remote.RemoteRepository;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbBookSort;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.contract.IBookSortPresenter;
import app.contract.IBookSortView;

import app.base.BasePresenter;

public class BookSortPresenter extends BasePresenter<IBookSortView>
		implements IBookSortPresenter {


	@Override
	public void loadSort() {
		addDisposable(RemoteRepository.getInstance()
				.getBookSort()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onSortLoaded, this::onSortError));
	}

	private void onSortLoaded(NewFbBookSort sort) {
		view.showBookSort(sort);
		// Called after showBookSort, so the view has the data before it is told that loading has
		// ended.
		view.complete();
	}

	private void onSortError(Throwable e) {
		view.showError();
	}
}
