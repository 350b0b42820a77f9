/*
 * Shows a saved book record in the shared item_author_book row: a Glide cover and localized title,
 * author and introduction.
 */
package ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.db.FbBookRecord;

import adapter.BaseHolder;
import imageload.CoverOptions;
import transition.CoverTransition;
import app.codec.TimeUtils;

public class RecordBookHolder extends BaseHolder<FbBookRecord> {
    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvAuthor;
    private TextView mTvIntro;

    @Override
    public void initViews() {
        mIvCover = (ImageView) findViewById(R.id.item_author_book_iv_cover);
        mTvTitle = (TextView) findViewById(R.id.item_author_book_tv_title);
        mTvAuthor = (TextView) findViewById(R.id.item_author_book_tv_author);
        mTvIntro = (TextView) findViewById(R.id.item_author_book_tv_desc);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_author_book;
    }

    @Override
    public void bindData(FbBookRecord book, int position) {
       // A new load into mIvCover replaces any request left from the row's previous record, so an
       // old cover does not land on this row.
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
        // The record supplies this text through getIntroduction, and it fills the description view
        // that the other holders fill from getIntro.
        mTvIntro.setText(TimeUtils.localize(book.getIntroduction()));
    }
}
