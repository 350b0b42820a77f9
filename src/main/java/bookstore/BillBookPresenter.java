package bookstore;

import app.remote.RemoteRepository;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbRankList;

import app.codec.RxUtils;

import java.util.List;

import contract.IBillBookPresenter;
import contract.IBillBookView;

import app.base.BasePresenter;

/**
 * Loads the rank tags of every source and gender, and the books of one tag.
 */
public class BillBookPresenter extends BasePresenter<IBillBookView>
		implements IBillBookPresenter {

	@Override
	public void loadRank() {
		// A failed request leaves the view's own tags, as a null rank does.
		addDisposable(RemoteRepository.getInstance()
				.getRank()
				.compose(RxUtils::applySchedulers)
				.subscribe(rank -> view.showRank(rank), e -> view.showRank(null)));
	}

	@Override
	public void loadBooks(String tagId) {
		addDisposable(RemoteRepository.getInstance()
				.getRankBooks(tagId)
				.compose(RxUtils::applySchedulers)
				.subscribe(this::onBooksLoaded, e -> view.complete()));
	}

	private void onBooksLoaded(List<NewFbRankList.Book> books) {
		view.showBooks(books);
		view.complete();
	}
}
