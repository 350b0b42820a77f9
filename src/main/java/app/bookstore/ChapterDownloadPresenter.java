/*
 * Fetches a book's chapter list and downloads the text of chosen chapters into BookCache.
 * loadChapters stamps each chapter with a link-derived id and its book id, then shows the list.
 * downloadChapters cancels any earlier batch, concatenates one request per chapter so bodies
 * arrive in list order, and saves each body under the matching chapter id before notifying the
 * view. The Subscription of the active batch is kept so a new batch or detach can cancel it.
 */
package app.bookstore;

import app.local.BookCache;

import app.remote.ChapterApi;

import com.zentetec.freebookstore.common.model.bean.FbChapterInfoBean;
import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.widget.reader.page.ChapterInfo;

import app.codec.Md5Utils;
import app.codec.RxUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import app.contract.IChapterDownloadPresenter;
import app.contract.IChapterDownloadView;

import app.base.BasePresenter;

public class ChapterDownloadPresenter extends BasePresenter<IChapterDownloadView>
		implements IChapterDownloadPresenter {
	/**
	 * Static so that BookDetailPresenter can reuse it; ids come from md5Short of the link, so
	 * identical links give identical ids.
	 */
	public static void prepareChapters(String bookId, List<BookChapterBean> beans) {
		for (BookChapterBean bean : beans) {
			bean.setId(Md5Utils.md5Short(bean.getLink()));
			bean.setBookId(bookId);
		}
	}

	/**
	 * Set in onSubscribe of the current download batch and null until the first batch starts.
	 */
	private Subscription subscription;

	@Override
	public void loadChapters(String id) {
		addDisposable(ChapterApi.getInstance()
				.getBookChapters(id)
				.doOnSuccess(list -> ChapterDownloadPresenter.prepareChapters(id,list))
				.compose(RxUtils::applySchedulers)
				.subscribe(this::showChapters, e -> view.onDownloadError()));
	}

	@Override
	public void detach() {
		// The batch is not registered with addDisposable, so it is cancelled here separately,
		// after the base detach.
		super.detach();
		if (subscription != null) {
			subscription.cancel();
		}
	}

	private void showChapters(List<BookChapterBean> list) {
		view.showChapters(list);
	}

	@Override
	public void downloadChapters(String bookId, List<ChapterInfo> list) {
		final int selCount = list.size();

		if (subscription != null) {
			subscription.cancel();
		}


		// sources and ids are filled in the same loop, so the n-th body from concat belongs to the
		// n-th id.
		List sources = new ArrayList<>(list.size());
		ArrayDeque<String> ids = new ArrayDeque<>(list.size());

		for (int i = 0; i < selCount; ++i) {
			ChapterInfo chapterInfo = list.get(i);
			sources.add(ChapterApi.getInstance().getChapterInfo(chapterInfo.getBookId(), chapterInfo.getLink()));
			ids.add(chapterInfo.getChapterId());
		}

		// concat subscribes to each request only after the previous one succeeds, which keeps
		// responses in order; the first error ends the batch and the remaining chapters are not
		// fetched. An empty list completes at once and saves nothing.
		Single.concat(sources)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<FbChapterInfoBean>() {

					private String currentId;

					{
						// The first id is taken up front, and onNext() polls the next one after each
						// save.
						currentId = ids.poll();
					}

					@Override
					public void onNext(FbChapterInfoBean bean) {
						// For chapters c1 and c2: the initializer polls c1, the first body is
						// saved as c1, then c2 is polled for the next body.
						BookCache.getInstance()
								.saveChapterInfo(bookId, currentId, bean.getBody());
						view.onChapterDownloaded();
						currentId = ids.poll();
					}

					@Override
					public void onComplete() {

					}

					@Override
					public void onSubscribe(Subscription s) {
						// Integer.MAX_VALUE asks for every chapter at once, so no further request
						// calls are needed.
						s.request(Integer.MAX_VALUE);
						subscription = s;
					}

					@Override
					public void onError(Throwable e) {
						// Reported whichever chapter failed; the reader shows it only while its current
						// chapter is still loading.
						view.onDownloadError();
					}
				});
	}
}
