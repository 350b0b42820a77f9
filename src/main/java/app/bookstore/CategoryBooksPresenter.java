/*
 * Loads ranked books for a rank type, keyed by the user's gender flag so that male and female
 * lists are cached separately. A cached list is shown at once; otherwise the rank type is mapped
 * to a rank id, and the fetched list is cached under the same key and then shown.
 */
package app.bookstore;

import user.UserManager;

import app.remote.RemoteRepository;

import app.codec.RankCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.contract.ICategoryBooksPresenter;
import app.contract.ICategoryBooksView;

import app.base.BasePresenter;

public class CategoryBooksPresenter extends BasePresenter<ICategoryBooksView>
		implements ICategoryBooksPresenter {
	@Override
	public void loadBooks(String rankType) {
		boolean female = UserManager.getInstance().isFemale();
		// For example, "new" for a female user gives the key "female_new"; the key uses rankType,
		// not the rank id, so each unknown type gets its own entry.
		String cacheKey = female ? "female_" + rankType : "male_" + rankType;
		if (RankCache.getInstance().getRankList(cacheKey) != null) {
			view.showBooks(RankCache.getInstance().getRankList(cacheKey));
			view.complete();
		} else {
			String rankId;
			if ("new".equals(rankType)) {
				rankId = female ? "24" : "20";
			} else if ("over".equals(rankType)) {
				rankId = female ? "28" : "16";
			} else if ("press".equals(rankType)) {
				rankId = female ? "26" : "17";
			} else {
				// Any unmatched type, including null, uses "20", the same id that "new" uses for
				// male users.
				rankId = "20";
			}
			addDisposable(RemoteRepository.getInstance()
					.getRankBooks(rankId)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(list -> onBooksLoaded(cacheKey, list), this::onLoadError));
		}
	}

	private void onBooksLoaded(String key, List list) {
		// Cached before showing, so the next call for this key skips the network.
		RankCache.getInstance()
				.putRankList(key, list);
		view.showBooks(list);
		view.complete();
	}

	private void onLoadError(Throwable e) {
		view.showError();
	}
}
