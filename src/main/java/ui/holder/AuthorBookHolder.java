/*
 * Binds one author book into the item_author_book row. The cover loads asynchronously through
 * Glide with loading and error drawables, while title, author and intro each pass through
 * TimeUtils.localize before display; initViews finds the views once, and bindData refills them for
 * whichever book the reused row shows.
 */
package ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbAuthorBooks;

import adapter.BaseHolder;
import imageload.CoverOptions;
import transition.CoverTransition;
import app.codec.TimeUtils;

public class AuthorBookHolder extends BaseHolder<NewFbAuthorBooks.Book> {

    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvAuthor;
    private TextView mTvDesc;
    private TextView mTvBlank;

    @Override
    public void initViews() {
        mIvCover = (ImageView) findViewById(R.id.item_author_book_iv_cover);
        mTvTitle = (TextView) findViewById(R.id.item_author_book_tv_title);
        mTvAuthor = (TextView) findViewById(R.id.item_author_book_tv_author);
        mTvDesc = (TextView) findViewById(R.id.item_author_book_tv_desc);
        mTvBlank = (TextView) findViewById(R.id.item_author_book_tv_blank);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_author_book;
    }

    @Override
    public void bindData(NewFbAuthorBooks.Book book, int position) {
        // A new Glide load into the same ImageView replaces any request still pending from the
        // row's previous book, so an old cover does not land here.
        Glide.with(getContext())
                .load(book.getCover())
                .apply(new CoverOptions()
                        .placeholder(R.drawable.ic_loadding)
                        .error(R.drawable.ic_load_error)
                        .build())
                .transition(CoverTransition.create())
                .into(mIvCover);
        mTvTitle.setText(TimeUtils.localize(book.getTitle()));
        mTvAuthor.setText(TimeUtils.localize(book.getAuthor()));
        mTvDesc.setText(TimeUtils.localize(book.getIntro()));
        // Reset on every bind so no text carries over from an earlier use of the row.
        mTvBlank.setText("");
    }
}
