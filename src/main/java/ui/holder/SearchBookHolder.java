/*
 * Shows a search result in the shared item_author_book row: a Glide cover, localized title and
 * intro, and an info line joining author and category.
 */
package ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbSearchBook;

import adapter.BaseHolder;
import imageload.CoverOptions;
import transition.CoverTransition;
import app.codec.TimeUtils;

public class SearchBookHolder extends BaseHolder<NewFbSearchBook.Book> {

    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvInfo;
    private TextView mTvDesc;
    private TextView mTvBlank;

    @Override
    public void initViews() {
        mIvCover = (ImageView) findViewById(R.id.item_author_book_iv_cover);
        mTvTitle = (TextView) findViewById(R.id.item_author_book_tv_title);
        // In this holder the author view id holds the combined info line, not the author alone.
        mTvInfo = (TextView) findViewById(R.id.item_author_book_tv_author);
        mTvDesc = (TextView) findViewById(R.id.item_author_book_tv_desc);
        mTvBlank = (TextView) findViewById(R.id.item_author_book_tv_blank);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_author_book;
    }

    @Override
    public void bindData(NewFbSearchBook.Book book, int position) {
        Glide.with(getContext())
                .load(book.getCover())
                .apply(new CoverOptions()
                        .placeholder(R.drawable.ic_loadding)
                        .error(R.drawable.ic_load_error)
                        .build())
                .transition(CoverTransition.create())
                .into(mIvCover);
        mTvTitle.setText(TimeUtils.localize(book.getTitle()));
        // Author and category are joined with " · " before localizing, so "Wu" and "Poetry"
        // display as "Wu · Poetry".
        mTvInfo.setText(TimeUtils.localize(book.getAuthor()+" · "+book.getCategory()));
        mTvDesc.setText(TimeUtils.localize(book.getIntro()));
        // Cleared on each bind so a reused row carries no earlier text.
        mTvBlank.setText("");
    }
}
