/*
 * Shows a ranked book in the shared item_author_book row: a Glide cover, localized title and
 * intro, and an author line that also names the category.
 */
package ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbRankList;

import adapter.BaseHolder;
import imageload.CoverOptions;
import transition.CoverTransition;
import app.codec.TimeUtils;

public class RankBookHolder extends BaseHolder<NewFbRankList.Book> {

    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvAuthor;
    private TextView mTvBlank;

    @Override
    public void initViews() {
        mIvCover = (ImageView) findViewById(R.id.item_author_book_iv_cover);
        mTvTitle = (TextView) findViewById(R.id.item_author_book_tv_title);
        mTvDesc = (TextView) findViewById(R.id.item_author_book_tv_desc);
        mTvBlank = (TextView) findViewById(R.id.item_author_book_tv_blank);
        mTvAuthor = (TextView) findViewById(R.id.item_author_book_tv_author);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_author_book;
    }

    @Override
    public void bindData(NewFbRankList.Book book, int position) {
        // The cover request starts first and the text is set while it loads; a new load into
        // mIvCover replaces any pending one from the row's previous book.
        Glide.with(getContext())
                .load(book.getCover())
                .apply(new CoverOptions()
                        .placeholder(R.drawable.ic_loadding)
                        .error(R.drawable.ic_load_error)
                        .build())
                .transition(CoverTransition.create())
                .into(mIvCover);
        // 设置标题
        mTvTitle.setText(TimeUtils.localize(book.getTitle()));
        // 设置作者与分类
        mTvAuthor.setText(TimeUtils.localize(book.getAuthor()+" · "+book.getCategory()));

        // The author line above reads like "Li · History", built from the author and category
        // before localizing; the intro fills the description view.
        mTvDesc.setText(TimeUtils.localize(book.getIntro()));
        // Emptied on each bind so a reused row carries no earlier text here.
        mTvBlank.setText("");
    }
}
