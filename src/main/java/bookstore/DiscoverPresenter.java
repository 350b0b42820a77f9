/*
 * Fetches the discover sections for one gender on the schedulers from RxUtils and hands the books
 * to the view. The subscription is handed to addDisposable, which keeps it with the base
 * presenter.
 */
package bookstore;

import app.remote.RemoteRepository;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbDiscover;

import app.codec.RxUtils;

import java.util.List;

import contract.IDiscoverPresenter;
import contract.IDiscoverView;

import app.base.BasePresenter;

public class DiscoverPresenter extends BasePresenter<IDiscoverView>
		implements IDiscoverPresenter {

	@Override
	public void loadBooks(String gender) {
		// Success shows the sections; either way the refresh ends.
		addDisposable(RemoteRepository.getInstance()
				.getDiscoverBooks(gender)
				.compose(RxUtils::applySchedulers)
				.subscribe(this::onBooksLoaded, e -> view.complete()));
	}

	private void onBooksLoaded(List<NewFbDiscover.MixData.BooksBean> books) {
		view.showBooks(books);
		view.complete();
	}
}
