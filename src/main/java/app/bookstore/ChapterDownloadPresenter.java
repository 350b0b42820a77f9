package app.bookstore;

import app.local.BookCache;

import app.remote.ChapterApi;

import com.zentetec.freebookstore.common.model.bean.FbChapterInfoBean;
import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.widget.reader.page.ChapterInfo;

import app.codec.Md5Utils;
import app.codec.RxUtils;

import j5.j_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import l5.a_2;

import app.contract.IChapterDownloadPresenter;
import app.contract.IChapterDownloadView;

import app.base.BasePresenter;

public class ChapterDownloadPresenter extends BasePresenter<IChapterDownloadView>
		implements IChapterDownloadPresenter {
	/**
	 * Gives each chapter an id from the short hash of its link and tags it with the book id.
	 */
	private static void prepareChapters(String bookId, List<BookChapterBean> beans) {
		for (BookChapterBean bean : beans) {
			bean.setId(Md5Utils.md5Short(bean.getLink()));
			bean.setBookId(bookId);
		}
	}

	private b7.c_2 subscription;

	@Override
	public void loadChapters(String id) {
		addDisposable(ChapterApi.getInstance()
				.getBookChapters(id)
				.h(list -> ChapterDownloadPresenter.prepareChapters(id,list))
				.b(RxUtils::applySchedulers)
				.l(this::showChapters));
	}

	@Override
	public void detach() {
		super.detach();
		// Cancels any running download so results stop reaching the detached view.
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

		// Only one download runs at a time; a new request cancels the previous one.
		if (subscription != null) {
			subscription.cancel();
		}


		List sources = new ArrayList<>(list.size());
		// Ids queue in list order, and each delivered result pairs with the next id polled.
		ArrayDeque<String> ids = new ArrayDeque<>(list.size());

		for (int i = 0; i < selCount; ++i) {
			ChapterInfo chapterInfo = list.get(i);
			sources.add(ChapterApi.getInstance().getChapterInfo(chapterInfo.getBookId(), chapterInfo.getLink()));
			ids.add(chapterInfo.getChapterId());
		}

		j_2.e(sources)
				.n(d6.a_2.b())
				.d(a_2.a())
				.a(new b7.b_2<FbChapterInfoBean>() {

					private String currentId;

					{
						// The first id is taken up front, and f() polls the next one after each
						// save.
						currentId = ids.poll();
					}

					@Override
					public void f(FbChapterInfoBean bean) {
						BookCache.getInstance()
								.saveChapterInfo(bookId, currentId, bean.getBody());
						view.onChapterDownloaded();
						currentId = ids.poll();
					}

					@Override
					public void c() {

					}

					@Override
					public void e(b7.c_2 s) {
						// Asks for Integer.MAX_VALUE items, far above any chapter count, so no
						// further requests are needed.
						s.request(Integer.MAX_VALUE);
						subscription = s;
					}

					@Override
					public void onError(Throwable e) {
						// Reports the error only if no chapter has been saved yet, while currentId
						// still holds the first id.
						if (list.get(0).getChapterId().equals(currentId)) {
							view.onDownloadError();
						}
					}
				});
	}
}
