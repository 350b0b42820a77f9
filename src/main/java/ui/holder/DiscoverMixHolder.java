/*
 * Lays out one discover section as one large featured book followed by four small ones. initViews
 * finds the large cell's views one by one and gathers the small cells' views into four lists of
 * four; bindData puts the first book in the large cell and books 1 to 4 in the small cells, giving
 * each localized text, a Glide cover and a click listener that opens its detail screen by bid.
 */
package ui.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class DiscoverMixHolder extends BaseHolder<NewFbDiscover.MixData.BooksBean> {

    private TextView mTvSection;
    /*****************大图********************/
    private RelativeLayout mRlContent;
    private ImageView mIvBookCover;
    private TextView mTvTitle;
    private TextView mTvAuthor;
    private TextView mTvBlank;
    private TextView mTvDesc;
    /****************小图********************/
    private List<TextView> mTvSmallTitles = new ArrayList<>();
    /**
     * Each small-cell list holds four views in matching order, so one index reaches one cell's
     * title, author, cover and container.
     */
    private List<TextView> mTvSmallAuthors = new ArrayList<>();
    private List<ImageView> mIvSmallCovers = new ArrayList<>();
    private List<LinearLayout> mLlSmallContent = new ArrayList<>();

    @Override
    public void initViews() {
        //分类标题
        mTvSection = (TextView) findViewById(R.id.item_discover_tv_section);

        //大图
        mRlContent = (RelativeLayout) findViewById(R.id.item_discover_rl);
        mIvBookCover = (ImageView) findViewById(R.id.item_discover_iv_book);
        mTvTitle = (TextView) findViewById(R.id.item_discover_tv_title);
        mTvDesc = (TextView) findViewById(R.id.item_discover_tv_desc);
        mTvAuthor = (TextView) findViewById(R.id.item_discover_tv_author);
        mTvBlank = (TextView) findViewById(R.id.item_discover_tv_blank);

        //小图
        mTvSmallTitles.add((TextView) findViewById(R.id.item_discover_tv_small_title_firstf));
        mTvSmallTitles.add((TextView) findViewById(R.id.item_discover_tv_small_title_second));
        mTvSmallTitles.add((TextView) findViewById(R.id.item_discover_tv_small_title_third));
        mTvSmallTitles.add((TextView) findViewById(R.id.item_discover_tv_small_title_fourth));

        mTvSmallAuthors.add((TextView) findViewById(R.id.item_discover_tv_small_author_firstf));
        mTvSmallAuthors.add((TextView) findViewById(R.id.item_discover_tv_small_author_second));
        mTvSmallAuthors.add((TextView) findViewById(R.id.item_discover_tv_small_author_third));
        mTvSmallAuthors.add((TextView) findViewById(R.id.item_discover_tv_small_author_fourth));

        mIvSmallCovers.add((ImageView) findViewById(R.id.item_discover_iv_small_cover_firstf));
        mIvSmallCovers.add((ImageView) findViewById(R.id.item_discover_iv_small_cover_second));
        mIvSmallCovers.add((ImageView) findViewById(R.id.item_discover_iv_small_cover_third));
        mIvSmallCovers.add((ImageView) findViewById(R.id.item_discover_iv_small_cover_fourth));

        mLlSmallContent.add((LinearLayout) findViewById(R.id.item_discover_ll_small_content_firstf));
        mLlSmallContent.add((LinearLayout) findViewById(R.id.item_discover_ll_small_content_second));
        mLlSmallContent.add((LinearLayout) findViewById(R.id.item_discover_ll_small_content_third));
        mLlSmallContent.add((LinearLayout) findViewById(R.id.item_discover_ll_small_content_fourth));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_discover_mix;
    }

    @Override
    public void bindData(NewFbDiscover.MixData.BooksBean booksBean, int position) {
        //设置标题
        mTvSection.setText(TimeUtils.localize(booksBean.getTitle()));

        //设置主图显示
        final NewFbDiscover.MixData.BooksBean.Book firstBook = booksBean.getBookList().get(0);
        // The book list must hold at least five entries: get(0) here and get(1) to get(4) below
        // throw IndexOutOfBoundsException otherwise, and books past the fifth are not shown.
        mTvTitle.setText(TimeUtils.localize(firstBook.getTitle()));
        mTvDesc.setText(TimeUtils.localize(firstBook.getIntro()));
        mTvAuthor.setText(TimeUtils.localize(firstBook.getAuthor()));
        // Cleared on each bind so a reused row shows no earlier text there.
        mTvBlank.setText("");
        //加载主界面中的图书封面
        Glide.with(getContext())
                .load(firstBook.getCover())
                .apply(new CoverOptions()
                        .placeholder(R.drawable.ic_loadding)
                        .error(R.drawable.ic_load_error)
                        .build())
                .transition(CoverTransition.create())
                .into(mIvBookCover);


        //点击打开书籍详情
        mRlContent.setOnClickListener(view -> {
            // The lambda captures firstBook, so a tap opens the book from the latest bind;
            // rebinding replaces the listener.
            FbBookInfoActivity.start(getContext(), firstBook.getBid());
        });


        // Book i goes to small slot i - 1, so book 1 fills the first small cell and book 4 the
        // last; the featured book at index 0 is not repeated here.
        for (int i = 1; i < 5; i++) {
            // 获取当前需要显示内容的位置
            final NewFbDiscover.MixData.BooksBean.Book smallBook = booksBean.getBookList().get(i);
            mTvSmallTitles.get(i - 1)
                    .setText(TimeUtils.localize(smallBook.getTitle()));

            mTvSmallAuthors.get(i - 1)
                    .setText(TimeUtils.localize(smallBook.getAuthor()));

            //设置封面
            Glide.with(getContext())
                    .load(smallBook.getCover())
                    .apply(new CoverOptions()
                            .placeholder(R.drawable.ic_loadding)
                            .error(R.drawable.ic_load_error)
                            .build())
                    .transition(CoverTransition.create())
                    .into(mIvSmallCovers.get(i - 1));
            // Each listener captures its own smallBook, since the variable is declared inside the
            // loop.
            mLlSmallContent.get(i - 1)
                    .setOnClickListener(view -> {
                        FbBookInfoActivity.start(getContext(), smallBook.getBid());
                    });
        }
    }
}
