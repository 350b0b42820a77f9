/*
 * Loads everything a book detail screen shows and saves a book to the local shelf. loadBookDetail
 * stores the id and fetches the book info, plus the chapter list when the id is non-empty. When
 * the info arrives, its author, category and site drive three follow-up requests for author books,
 * popular books and hot comments. Every request delivers on the main thread and hands its
 * Disposable to addDisposable. addToShelf fetches the chapters, stamps each one with an id and the
 * book id, stores the book in BookCache and tells the view.
 */
package app.bookstore;

import app.local.BookCache;

import android.text.TextUtils;

import app.remote.BookRepository;
import app.remote.ChapterApi;
import app.remote.RemoteRepository;

import app.codec.Md5Utils;

import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbAuthorBooks;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbBookInfo;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbPopBooks;

import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.contract.IBookDetailPresenter;
import app.contract.IBookDetailView;

import app.base.BasePresenter;

public class BookDetailPresenter extends BasePresenter<IBookDetailView>
		implements IBookDetailPresenter {
	/**
	 * Set by loadBookDetail and read later by loadBookInfo, loadChapterList, loadAuthorBooks and
	 * loadHotComments, which is why they take no id parameter.
	 */
	private String bookId;

	@Override
	public void loadBookDetail(String bookId) {
		this.bookId = bookId;
		// The info and chapter requests run independently, so either may finish first.
		loadBookInfo();

		// Without an id only the book info loads, and fails.
		if (!TextUtils.isEmpty(bookId)) {
			loadChapterList();
		}
	}

	private void loadChapterList() {
		// doOnSuccess runs before the list is passed to the main thread, so the view always
		// receives chapters that already carry their ids.
		addDisposable(BookRepository.getInstance()
				.getBookChapters(bookId)
				// Tagged with the book, as the reader fetches each chapter's text by it.
				.doOnSuccess(list -> ChapterDownloadPresenter.prepareChapters(bookId, list))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::showChapterList, e -> view.showError()));
	}

	private void showChapterList(List chapterList) {
		view.showChapterList(chapterList);
	}

	@Override
	public void addToShelf(CollBookBean collBookBean) {
		// The second subscribeOn sits below doOnSubscribe, so subscription, and with it
		// showLoading, happens on the main thread, while the first subscribeOn keeps the fetch on
		// io; onBookSaved or onBookSaveError then follows.
		addDisposable(ChapterApi.getInstance().getBookChapters(collBookBean.get_id())
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(this::onDownloadStart)
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(chaptersBeans -> saveBookChapters(collBookBean, chaptersBeans),
						this::onChaptersError));
	}

	/**
	 * The throwable is dropped; the view only learns that saving failed.
	 */
	private void onChaptersError(Throwable e) {
		view.onBookSaveError();
	}

	/**
	 * Does the same stamping as ChapterDownloadPresenter.prepareChapters: each id is a short MD5
	 * of the chapter link, so chapters with the same link get the same id. The list is attached to
	 * the book before the book is saved, and onBookSaved comes last.
	 */
	private void saveBookChapters(CollBookBean collBookBean, List<BookChapterBean> beans) {
		for (BookChapterBean chapter : beans) {
			chapter.setId(Md5Utils.md5Short(chapter.getLink()));
			chapter.setBookId(collBookBean.get_id());
		}
		collBookBean.setBookChapters(beans);
		BookCache.getInstance().saveCollBook(collBookBean);
		view.onBookSaved();
	}

	private void onDownloadStart(Disposable disposable) {
		view.showLoading();
	}

	private void loadBookInfo() {
		// Not wrapped in addDisposable; onSubscribe() registers the handle when the subscription starts.
		RemoteRepository.getInstance()
				.getBookInfo(bookId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SingleObserver<NewFbBookInfo>() {
					@Override
					public void onSubscribe(Disposable d) {
						addDisposable(d);
					}

					@Override
					public void onSuccess(NewFbBookInfo value) {
						// The follow-ups start only here because author, category and site come
						// from this response; they are fired without waiting for one another, and
						// complete() is called once they have been started, not once they finish.
						view.showBookInfo(value);
						String author = value.getData()
								.getAuthor();
						String category = value.getData()
								.getCategory();
						String site = value.getData()
								.getSite();
						loadAuthorBooks(author);
						loadPopularBooks(category, site);
						loadHotComments();
						view.complete();
					}

					@Override
					public void onError(Throwable e) {
						view.showError();
					}
				});
	}

	private void loadAuthorBooks(String author) {
		RemoteRepository.getInstance()
				.getAuthorBooks(author)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SingleObserver<List<NewFbAuthorBooks.Book>>() {
					@Override
					public void onSubscribe(Disposable d) {
						addDisposable(d);
					}

					@Override
					public void onSuccess(List<NewFbAuthorBooks.Book> books) {
						// Keeps every book except the one being shown, in order; for example, bids
						// "7", "3", "9" while viewing "3" give "7", "9". Because bookId is the
						// receiver of equals, a null bid is kept.
						List<NewFbAuthorBooks.Book> list = new ArrayList<>();
						for (NewFbAuthorBooks.Book book : books) {
							if (bookId.equals(book.getBid()))
								continue;
							list.add(book);
						}
						view.showAuthorBooks(list);
					}

					@Override
					public void onError(Throwable e) {
						// A failure in any of the loads calls showError.
						view.showError();
					}
				});

	}

	private void loadPopularBooks(String category, String site) {
		RemoteRepository.getInstance()
				.getPopularBooks(category, site)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SingleObserver<List<NewFbPopBooks.Book>>() {
					@Override
					public void onSubscribe(Disposable d) {
						addDisposable(d);
					}

					@Override
					public void onSuccess(List<NewFbPopBooks.Book> books) {
						// Shown unfiltered, unlike the author list.
						view.showPopularBooks(books);
					}

					@Override
					public void onError(Throwable e) {
						view.showError();
					}
				});

	}

	private void loadHotComments() {
		// Uses the bookId field as it stands when this runs.
		addDisposable(RemoteRepository.getInstance()
				.getHotComments(bookId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(comments -> view.showHotComments(comments), e -> view.showError()));
	}
}
