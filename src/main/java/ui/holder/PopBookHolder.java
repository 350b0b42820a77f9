/*
 * Binds a book from a popular list into the item_pop_book cell: a Glide cover with placeholder and
 * error drawables, plus title and category text.
 */
package ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbPopBooks;

import adapter.BaseHolder;
import imageload.CoverOptions;
import transition.CoverTransition;
import app.codec.TimeUtils;

public class PopBookHolder extends BaseHolder<NewFbPopBooks.Book> {

    private ImageView mIvBookCover;
    private TextView mTvBookTitle;
    private TextView mTvBookCat;

    @Override
    public void initViews() {
        // Views are found once here; bindData only refills them, so a reused cell keeps these
        // references.
        mIvBookCover = (ImageView) findViewById(R.id.item_pop_book_iv_book);
        mTvBookTitle = (TextView) findViewById(R.id.item_pop_book_tv_title);
        mTvBookCat = (TextView) findViewById(R.id.item_pop_book_tv_cat);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pop_book;
    }

    @Override
    public void bindData(NewFbPopBooks.Book book, int position) {
        /*************************加载封面*****************************/
        Glide.with(getContext())
                .load(book.getCover())
                .apply(new CoverOptions()
                        .placeholder(R.drawable.ic_loadding)
                        .error(R.drawable.ic_load_error)
                        .build())
                .transition(CoverTransition.create())
                .into(mIvBookCover);
        // The title and category both go through TimeUtils.localize before display, like the other book
        // holders.
        mTvBookTitle.setText(TimeUtils.localize(book.getTitle()));
        // Only the category is shown under the title; this cell binds no author or intro text.
        mTvBookCat.setText(TimeUtils.localize(book.getCategory()));
    }
}
