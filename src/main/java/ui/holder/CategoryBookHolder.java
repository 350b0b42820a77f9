/*
 * Reuses the item_author_book row and its view ids to show a book from a category listing: cover
 * through Glide, title and intro localized, and the author line joined with the category.
 */
package ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbCategoryList;

import adapter.BaseHolder;
import imageload.CoverOptions;
import transition.CoverTransition;
import app.codec.TimeUtils;

public class CategoryBookHolder extends BaseHolder<NewFbCategoryList.Book> {
    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvAuthor;
    private TextView mTvIntro;
    private TextView mTvBlank;

    @Override
    public void initViews() {
        mIvCover = (ImageView) findViewById(R.id.item_author_book_iv_cover);
        mTvTitle = (TextView) findViewById(R.id.item_author_book_tv_title);
        mTvAuthor = (TextView) findViewById(R.id.item_author_book_tv_author);
        mTvIntro = (TextView) findViewById(R.id.item_author_book_tv_desc);
        mTvBlank = (TextView) findViewById(R.id.item_author_book_tv_blank);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_author_book;
    }

    @Override
    public void bindData(NewFbCategoryList.Book book, int position) {
        Glide.with(getContext())
                .load(book.getCover())
                .apply(new CoverOptions()
                        .placeholder(R.drawable.ic_loadding)
                        .error(R.drawable.ic_load_error)
                        .build())
                .transition(CoverTransition.create())
                .into(mIvCover);
        mTvTitle.setText(TimeUtils.localize(book.getTitle()));
        // Author and category are joined with a middle dot before localizing, so author X in
        // category Fantasy shows "X · Fantasy"; a null part becomes the text "null" through string
        // concatenation.
        mTvAuthor.setText(TimeUtils.localize(book.getAuthor()+" · "+book.getCategory()));
        mTvIntro.setText(TimeUtils.localize(book.getIntro()));
        // Cleared on each bind because the row view is reused.
        mTvBlank.setText("");
    }
}
