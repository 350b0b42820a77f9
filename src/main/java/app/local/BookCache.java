package app.local;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.freebookstore.App;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;
import com.zentetec.freebookstore.common.model.bean.db.DownloadTaskBean;
import com.zentetec.freebookstore.common.model.bean.db.FbBookRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.codec.ChapterStore;
import app.codec.FileUtils;
import app.remote.ChapterApi;
import data.DownloadResult;
import io.reactivex.Observable;
import io.reactivex.Single;
import util.Constant;

/**
 * The books on the shelf (with their chapter lists), the reading records and the download tasks,
 * each kept as a JSON file in the app's files folder; chapter texts are files under
 * Constant.BOOK_CACHE_PATH.
 */
public class BookCache {
    private static final BookCache instance = new BookCache();

    private final Gson gson = new Gson();

    public static BookCache getInstance() {
        return instance;
    }

    /**
     * Replaces the stored book with the same id, or adds it at the end of the shelf.
     */
    public synchronized void saveCollBook(CollBookBean book) {
        List<CollBookBean> books = getBooks();
        int index = books.indexOf(book);
        if (index >= 0) {
            books.set(index, book);
        } else {
            books.add(book);
        }
        write("books", books);
    }

    /**
     * Returns null when the book is not on the shelf.
     */
    public synchronized CollBookBean getCollBook(String bookId) {
        for (CollBookBean book : getBooks()) {
            if (book.get_id().equals(bookId)) {
                return book;
            }
        }
        return null;
    }

    public synchronized List<CollBookBean> getBooks() {
        return read("books", new TypeToken<List<CollBookBean>>() {}.getType());
    }

    /**
     * Takes the book off the shelf and deletes its stored chapters.
     */
    public synchronized void deleteCollBook(String bookId) {
        List<CollBookBean> books = getBooks();
        books.remove(getCollBook(bookId));
        write("books", books);
        FileUtils.deleteFile(Constant.BOOK_CACHE_PATH + bookId);
    }

    /**
     * Written in the default charset, the one ChapterPageLoader reads it with.
     */
    public void saveChapterInfo(String bookId, String name, String body) {
        File file = FileUtils.createFile(Constant.BOOK_CACHE_PATH + bookId + File.separator + name + ".tnb");
        try (Writer writer = new FileWriter(file)) {
            writer.write(body);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Latest first.
     */
    public synchronized List<FbBookRecord> getBookRecords() {
        return read("records", new TypeToken<List<FbBookRecord>>() {}.getType());
    }

    /**
     * Puts the record first, replacing an older record of the same book.
     */
    public synchronized void saveBookRecord(FbBookRecord record) {
        List<FbBookRecord> records = getBookRecords();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).getBookId().equals(record.getBookId())) {
                records.remove(i);
            }
        }
        records.add(0, record);
        write("records", records);
    }

    public synchronized void clearBookRecords() {
        write("records", new ArrayList<>());
    }

    /**
     * Stores every chapter of the book that is not stored yet.
     */
    public Single<DownloadResult> download(String bookId) {
        return ChapterApi.getInstance().getBookChapters(bookId)
                .flatMap(chapters -> Observable.fromIterable(chapters)
                        .filter(chapter -> !ChapterStore.hasChapterFile(bookId, chapter.getTitle()))
                        .concatMapSingle(chapter -> ChapterApi.getInstance()
                                .getChapterInfo(bookId, chapter.getLink())
                                .doOnSuccess(info -> saveChapterInfo(bookId, chapter.getTitle(), info.getBody())))
                        .count())
                .map(count -> new DownloadResult(count.intValue()));
    }

    public synchronized List<DownloadTaskBean> getDownloadTasks() {
        return read("tasks", new TypeToken<List<DownloadTaskBean>>() {}.getType());
    }

    /**
     * Replaces the stored task with the same name, or adds it at the end.
     */
    public synchronized void saveDownloadTask(DownloadTaskBean task) {
        List<DownloadTaskBean> tasks = getDownloadTasks();
        int index = 0;
        while (index < tasks.size() && !tasks.get(index).getTaskName().equals(task.getTaskName())) {
            index++;
        }
        if (index < tasks.size()) {
            tasks.set(index, task);
        } else {
            tasks.add(task);
        }
        write("tasks", tasks);
    }

    private File file(String name) {
        return new File(App.getInstance().getFilesDir(), name + ".json");
    }

    private <T> List<T> read(String name, Type type) {
        File file = file(name);
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                List<T> list = gson.fromJson(reader, type);
                if (list != null) {
                    return list;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    private void write(String name, List<?> list) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file(name)), StandardCharsets.UTF_8)) {
            gson.toJson(list, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
