/*
 * Presenter for the shelf. loadBooks hands the cached shelf to the view; saveBooks checks each
 * book's chapter list against ChapterApi and saves the books whose list grew. A BookRemovedEvent
 * subscription made in attach deletes the removed book from BookCache and reloads the view. Every
 * subscription goes through addDisposable. After a check, the view reloads from local storage,
 * shows a tip with the count and is told complete; on an error it is only told complete.
 */
package presenter;

import com.zentetec.freebookstore.App;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

import java.util.List;

import app.base.BasePresenter;
import app.bookstore.ChapterDownloadPresenter;
import app.codec.RxBus;
import app.local.BookCache;
import app.remote.ChapterApi;
import contract.ShelfPresenter;
import contract.ShelfView;
import event.BookRemovedEvent;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the books stored on the shelf, checks them against the server for new chapters, and takes
 * the books the shelf deletes out of storage.
 */
public class ShelfPresenterImpl extends BasePresenter<ShelfView> implements ShelfPresenter {

	@Override
	public void attach(ShelfView view) {
		super.attach(view);
		addDisposable(RxBus.getInstance().observe(BookRemovedEvent.class).subscribe(this::removeBook));
	}

	@Override
	public void loadBooks() {
		view.showBooks(BookCache.getInstance().getBooks());
	}

	/**
	 * concatMapSingle checks the books one request at a time, in list order. An error from any
	 * book ends the chain, so the books after it go unchecked and the view gets complete() but no
	 * reload and no tip.
	 */
	@Override
	public void saveBooks(List<CollBookBean> collBooks) {
		// Each book with more chapters on the server than stored is marked and saved; the tip
		// counts them.
		addDisposable(Observable.fromIterable(collBooks)
				.concatMapSingle(this::checkUpdate)
				.filter(updated -> updated)
				.count()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onBooksChecked, e -> view.complete()));
	}

	@Override
	public void updateBooks(List<CollBookBean> collBooks) {
		// Takes the same path as saveBooks.
		saveBooks(collBooks);
	}

	/**
	 * Maps the server's chapter list to whether the book was updated. A stored list of 10 against
	 * 12 from the server gives true and saves the book; 12 against 12 gives false. A book with no
	 * stored list always counts as updated.
	 */
	private Single<Boolean> checkUpdate(CollBookBean collBook) {
		return ChapterApi.getInstance().getBookChapters(collBook.get_id()).map(chapters -> {
			List<BookChapterBean> stored = collBook.getBookChapters();
			if (stored != null && chapters.size() <= stored.size()) {
				return false;
			}
			ChapterDownloadPresenter.prepareChapters(collBook.get_id(), chapters);
			// Mutates the bean from the caller's list in place, so those objects also carry the
			// new chapters and the update mark.
			collBook.setBookChapters(chapters);
			collBook.setIsUpdate(true);
			BookCache.getInstance().saveCollBook(collBook);
			return true;
		});
	}

	/**
	 * Runs on the main thread with the number of books found updated, for example 2 when 2 of 5
	 * checked books grew.
	 */
	private void onBooksChecked(long updated) {
		view.loadLocalBooks();
		view.showTip(App.getInstance().getString(R.string.shelf_update_tip, updated));
		view.complete();
	}

	private void removeBook(BookRemovedEvent event) {
		BookCache.getInstance().deleteCollBook(event.collBook.get_id());
		view.loadLocalBooks();
	}
}
