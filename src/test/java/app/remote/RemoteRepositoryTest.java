package app.remote;

import static org.junit.Assert.assertEquals;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbCategoryList;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbSearchBook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import testing.TestEnv;

/** The server's answers as the screens get them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {
    private final RemoteRepository repository = RemoteRepository.getInstance();

    @Before
    public void setUp() {
        TestEnv.startServer();
        TestEnv.reset();
    }

    @Test
    public void categoryBooksPageFromTheOffsetAndEndWithAShortPage() {
        // the three male cread books, most followed first; a cate narrows them, an offset skips
        assertEquals(List.of("cread_1001", "cread_1003", "cread_1002"), categoryBids("", 0));
        assertEquals(List.of("cread_1001", "cread_1002"), categoryBids("玄幻", 0));
        assertEquals(List.of("cread_1002"), categoryBids("", 2));
        // past the end: the empty page that stops loading more
        assertEquals(List.of(), categoryBids("", 20));
    }

    @Test
    public void searchMatchesTitleAuthorAndKeyword() {
        assertEquals(List.of("cread_1001"), searchBids("剑帝"));
        assertEquals(List.of("lieying_2003", "lieying_2004"), searchBids("苏小暖"));
        assertEquals(List.of("cread_1002", "lieying_2002"), searchBids("重生"));
        assertEquals(List.of(), searchBids("不存在的书"));
    }

    private List<String> categoryBids(String cate, int offset) {
        return repository.getCategoryBooks("male", "cread", cate, offset).blockingGet().stream()
                .map(NewFbCategoryList.Book::getBid).collect(Collectors.toList());
    }

    private List<String> searchBids(String keyword) {
        return repository.searchBooks(keyword).blockingGet().stream()
                .map(NewFbSearchBook.Book::getBid).collect(Collectors.toList());
    }
}
