/*
 * Binds a single discover-feed book into the item_discover_single row: localized title, intro and
 * author text, a cleared blank field, then a Glide cover load with placeholder and error
 * drawables.
 */
package ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbDiscover;

import adapter.BaseHolder;
import imageload.CoverOptions;
import transition.CoverTransition;
import app.codec.TimeUtils;

public class DiscoverBookHolder extends BaseHolder<NewFbDiscover.MixData.BooksBean.Book> {

    private ImageView mIvBook;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvAuthor;
    private TextView mTvBlank;


    @Override
    public void initViews() {
        mIvBook = (ImageView) findViewById(R.id.item_discover_iv_book);
        mTvTitle = (TextView) findViewById(R.id.item_discover_tv_title);
        mTvDesc = (TextView) findViewById(R.id.item_discover_tv_desc);
        mTvBlank = (TextView) findViewById(R.id.item_discover_tv_blank);
        mTvAuthor = (TextView) findViewById(R.id.item_discover_tv_author);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_discover_single;
    }

    /**
     * Text is set before the cover request starts; the image arrives later, so the row shows the
     * placeholder until Glide delivers the cover or fails to the error drawable.
     */
    @Override
    public void bindData(NewFbDiscover.MixData.BooksBean.Book book, int position) {
        //设置书名
        mTvTitle.setText(TimeUtils.localize(book.getTitle()));
        //设置介绍
        mTvDesc.setText(TimeUtils.localize(book.getIntro()));
        //设置作者
        mTvAuthor.setText(TimeUtils.localize(book.getAuthor()));
        // Reset on each bind so text left from the row's previous book never shows.
        mTvBlank.setText("");
        //加载书籍封面
        Glide.with(getContext())
                .load(book.getCover())
                .apply(new CoverOptions()
                        .placeholder(R.drawable.ic_loadding)
                        .error(R.drawable.ic_load_error)
                        .build())
                .transition(CoverTransition.create())
                .into(mIvBook);
    }
}
