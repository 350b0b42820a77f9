/*
 * Lays out one discover section as a grid of book cells, each a container holding a title, author
 * text and cover. initViews collects eight views of each kind into four lists, and bindData hides
 * all eight containers, then reveals eight, four or none depending on how many books the section
 * holds. Each revealed cell gets localized text, a Glide cover and a click listener that opens the
 * book's detail screen by its bid.
 */
package ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbBookInfoActivity;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbDiscover;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseHolder;
import imageload.CoverOptions;
import transition.CoverTransition;
import app.codec.TimeUtils;

public class DiscoverGridHolder extends BaseHolder<NewFbDiscover.MixData.BooksBean> {
    private TextView mTvSection;
    /****************展示大图******************/
    private List<TextView> mTvTitles = new ArrayList<>();
    /**
     * bindData reads all four lists with the same index, so the add order in initViews decides
     * which title, author, cover and container form one cell.
     */
    private List<TextView> mTvAuthors = new ArrayList<>();
    private List<ImageView> mIvCovers = new ArrayList<>();
    private List<LinearLayout> mLlContents = new ArrayList<>();


    /**
     * Exactly eight views go into each list; bindData indexes 0 to 7, so dropping a lookup here
     * makes those reads throw IndexOutOfBoundsException and adding one shifts the cells.
     */
    @Override
    public void initViews() {

        //分类标题
        mTvSection = (TextView) findViewById(R.id.item_discover_tv_section);

        //封面以及文字
        mTvTitles.add((TextView) findViewById(R.id.item_discover_tv_title));
        mTvTitles.add((TextView) findViewById(R.id.item_discover_tv_title_first));
        mTvTitles.add((TextView) findViewById(R.id.item_discover_tv_title_second));
        mTvTitles.add((TextView) findViewById(R.id.item_discover_tv_title_third));
        mTvTitles.add((TextView) findViewById(R.id.item_discover_tv_small_title_firstf));
        mTvTitles.add((TextView) findViewById(R.id.item_discover_tv_small_title_second));
        mTvTitles.add((TextView) findViewById(R.id.item_discover_tv_small_title_third));
        mTvTitles.add((TextView) findViewById(R.id.item_discover_tv_small_title_fourth));


        mTvAuthors.add((TextView) findViewById(R.id.tv_desc));
        mTvAuthors.add((TextView) findViewById(R.id.item_discover_tv_desc_first));
        mTvAuthors.add((TextView) findViewById(R.id.item_discover_tv_desc_second));
        mTvAuthors.add((TextView) findViewById(R.id.item_discover_tv_desc_third));
        mTvAuthors.add((TextView) findViewById(R.id.item_discover_tv_small_author_firstf));
        mTvAuthors.add((TextView) findViewById(R.id.item_discover_tv_small_author_second));
        mTvAuthors.add((TextView) findViewById(R.id.item_discover_tv_small_author_third));
        mTvAuthors.add((TextView) findViewById(R.id.item_discover_tv_small_author_fourth));

        mIvCovers.add((ImageView) findViewById(R.id.item_discover_iv_book));
        mIvCovers.add((ImageView) findViewById(R.id.item_discover_iv_book_first));
        mIvCovers.add((ImageView) findViewById(R.id.item_discover_iv_book_second));
        mIvCovers.add((ImageView) findViewById(R.id.item_discover_iv_book_third));
        mIvCovers.add((ImageView) findViewById(R.id.item_discover_iv_small_cover_firstf));
        mIvCovers.add((ImageView) findViewById(R.id.item_discover_iv_small_cover_second));
        mIvCovers.add((ImageView) findViewById(R.id.item_discover_iv_small_cover_third));
        mIvCovers.add((ImageView) findViewById(R.id.item_discover_iv_small_cover_fourth));

        mLlContents.add((LinearLayout) findViewById(R.id.item_discover_ll_content_first));
        mLlContents.add((LinearLayout) findViewById(R.id.item_discover_ll_content_second));
        mLlContents.add((LinearLayout) findViewById(R.id.item_discover_ll_content_third));
        mLlContents.add((LinearLayout) findViewById(R.id.item_discover_ll_content_fourth));
        mLlContents.add((LinearLayout) findViewById(R.id.item_discover_ll_small_content_firstf));
        mLlContents.add((LinearLayout) findViewById(R.id.item_discover_ll_small_content_second));
        mLlContents.add((LinearLayout) findViewById(R.id.item_discover_ll_small_content_third));
        mLlContents.add((LinearLayout) findViewById(R.id.item_discover_ll_small_content_fourth));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_discover_grid;
    }

    @Override
    public void bindData(NewFbDiscover.MixData.BooksBean booksBean, int position) {
        //设置标题
        mTvSection.setText(TimeUtils.localize(booksBean.getTitle()));

        //初始化界面
        for (int i = 0; i < 8; i++) {
            // Every container starts hidden so a reused row that earlier showed eight books does
            // not keep its last four when the new section has fewer.
            mLlContents.get(i).setVisibility(View.GONE);
        }

        //获取所有的条目
        int size = booksBean.getBookList().size();
        // Sizes map to cells shown: 8 or more shows the first eight, 4 to 7 shows the first four,
        // and 0 to 3 leaves all hidden. Example: six books show books 0 to 3, and books 4 and 5
        // are not displayed.
        if (size >= 8) {
            //默认展示8本
            for (int i = 0; i < 8; i++) {
                mLlContents.get(i)
                        .setVisibility(View.VISIBLE);
                // Declared inside the loop, so each click listener captures its own book rather
                // than a shared variable.
                final NewFbDiscover.MixData.BooksBean.Book book = booksBean.getBookList().get(i);
                mTvTitles.get(i)
                        .setText(TimeUtils.localize(book.getTitle()));
                mTvAuthors.get(i)
                        .setText(TimeUtils.localize(book.getAuthor()));

                // Each call targets one cover view, so Glide replaces that view's pending request
                // from an earlier bind.
                Glide.with(getContext())
                        .load(book.getCover())
                        .apply(new CoverOptions()
                                .placeholder(R.drawable.ic_loadding)
                                .error(R.drawable.ic_load_error)
                                .build())
                        .transition(CoverTransition.create())
                        .into(mIvCovers.get(i));
                //点击打开书籍详情
                mLlContents.get(i).setOnClickListener(view -> {
                    // getContext is read when the tap happens, not when the listener is set.
                    FbBookInfoActivity.start(getContext(), book.getBid());
                });
            }
        } else if (size >= 4) {
            //默认展示4本
            for (int i = 0; i < 4; i++) {
                // Only containers 0 to 3 are revealed; 4 to 7 stay hidden from the reset above,
                // and any listeners left on them from an earlier bind get no taps while the views
                // are gone.
                mLlContents.get(i).setVisibility(View.VISIBLE);
                final NewFbDiscover.MixData.BooksBean.Book book = booksBean.getBookList().get(i);
                mTvTitles.get(i).setText(TimeUtils.localize(book.getTitle()));
                mTvAuthors.get(i).setText(TimeUtils.localize(book.getAuthor()));

                Glide.with(getContext())
                        .load(book.getCover())
                        .apply(new CoverOptions()
                                .placeholder(R.drawable.ic_loadding)
                                .error(R.drawable.ic_load_error)
                                .build())
                        .transition(CoverTransition.create())
                        .into(mIvCovers.get(i));
                //点击打开书籍详情
                mLlContents.get(i).setOnClickListener(view -> {
                    // Opens the same detail screen as the eight-book branch, keyed by the book's
                    // bid.
                    FbBookInfoActivity.start(getContext(), book.getBid());
                });
            }
        }
    }
}
