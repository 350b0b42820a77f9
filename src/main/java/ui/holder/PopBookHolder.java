package ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbPopBooks;

import adapter.BaseHolder;
import imageload.CoverOptions;
import transition.CoverTransition;
import util.TextConverter;

public class PopBookHolder extends BaseHolder<NewFbPopBooks.Book> {

    private ImageView mIvBookCover;
    private TextView mTvBookTitle;
    private TextView mTvBookCat;

    @Override
    public void initViews() {
        mIvBookCover = (ImageView) findViewById(R.id.item_pop_book_iv_book);
        mTvBookTitle = (TextView) findViewById(R.id.item_pop_book_tv_title);
        mTvBookCat = (TextView) findViewById(R.id.item_pop_book_tv_cat);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pop_book;
    }

    /**
     * Every bind sets the cover, title and category together, so a reused holder shows only the
     * current book.
     */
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
        // The title and category both go through TextConverter before display, like the other book
        // holders.
        mTvBookTitle.setText(TextConverter.convert(book.getTitle()));
        mTvBookCat.setText(TextConverter.convert(book.getCategory()));
    }
}
