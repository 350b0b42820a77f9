/*
 * Exercises BookCache against a test server started by TestEnv, with storage reset before each
 * test. It checks that shelf books, downloaded chapter files, reading records and download tasks
 * written through the singleton are read back by a newly constructed BookCache, and that deletes
 * and clears persist too.
 */
package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;
import com.zentetec.freebookstore.common.model.bean.db.DownloadTaskBean;
import com.zentetec.freebookstore.common.model.bean.db.FbBookRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.codec.ChapterStore;
import app.remote.ChapterApi;
import app.remote.RemoteRepository;
import testing.TestEnv;

/** What the app keeps on the device outlives the BookCache that wrote it. */
@RunWith(RobolectricTestRunner.class)
public class BookCacheTest {

    @Before
    public void setUp() {
        // The counts asserted below, such as one shelf book and two records, assume each test
        // starts from the reset state.
        TestEnv.startServer();
        TestEnv.reset();
    }

    @Test
    public void shelfBookAndItsDownloadedChaptersSurviveANewInstance() {
        CollBookBean book = RemoteRepository.getInstance().getBookInfo("cread_1001").blockingGet().getData().convert();
        book.setBookChapters(ChapterApi.getInstance().getBookChapters("cread_1001").blockingGet());
        // Saved twice, before and after setIsUpdate(true). The single book read back, with
        // isUpdate set, shows that a second save of the same id replaces the first instead of
        // adding a book.
        BookCache.getInstance().saveCollBook(book);
        book.setIsUpdate(true);
        BookCache.getInstance().saveCollBook(book);
        // The first download stores all 5 chapters the server lists for this id.
        assertEquals(5, BookCache.getInstance().download("cread_1001").blockingGet().getChapters());
        // a second download fetches only the chapters still missing
        assertEquals(0, BookCache.getInstance().download("cread_1001").blockingGet().getChapters());

        // A new instance rather than the singleton, so reads must come from storage and not from
        // the object that wrote them.
        BookCache restarted = new BookCache();
        assertEquals(1, restarted.getBooks().size());
        CollBookBean stored = restarted.getCollBook("cread_1001");
        assertTrue(stored.isUpdate());
        List<BookChapterBean> chapters = stored.getBookChapters();
        assertEquals("第1章 少年出山", chapters.get(0).getTitle());
        // Index 4 is the fifth and last chapter, checked in storage to show the download wrote
        // every chapter.
        assertTrue(ChapterStore.hasChapter("cread_1001", chapters.get(4).getTitle()));
        assertNull(restarted.getCollBook("cread_1002"));

        restarted.deleteCollBook("cread_1001");
        assertTrue(new BookCache().getBooks().isEmpty());
        // Deleting the book also removes its chapter files, not only the shelf entry.
        assertFalse(ChapterStore.hasChapterFile("cread_1001", chapters.get(0).getTitle()));
    }

    @Test
    public void recordsLatestFirstAndTasksByNameSurviveANewInstance() {
        BookCache.getInstance().saveBookRecord(record("cread_1001"));
        BookCache.getInstance().saveBookRecord(record("lieying_2003"));
        // cread_1001 is saved again; the records stay at 2 with that id first, so a repeat save
        // moves a record to the front instead of duplicating it.
        BookCache.getInstance().saveBookRecord(record("cread_1001"));
        DownloadTaskBean task = new DownloadTaskBean();
        task.setTaskName("星河剑帝");
        task.setStatus(2);
        BookCache.getInstance().saveDownloadTask(task);
        // Same task name saved with status 2 and then 5. One task with status 5 is read back, so
        // tasks are matched by name and the later save wins.
        task.setStatus(5);
        BookCache.getInstance().saveDownloadTask(task);

        BookCache restarted = new BookCache();
        List<FbBookRecord> records = restarted.getBookRecords();
        assertEquals(2, records.size());
        assertEquals("cread_1001", records.get(0).getBookId());
        assertEquals(1, restarted.getDownloadTasks().size());
        assertEquals(5, restarted.getDownloadTasks().get(0).getStatus());

        // The clear must persist, as the next new instance shows.
        restarted.clearBookRecords();
        assertTrue(new BookCache().getBookRecords().isEmpty());
    }

    private static FbBookRecord record(String bookId) {
        FbBookRecord record = new FbBookRecord();
        record.setBookId(bookId);
        return record;
    }
}
