/*
 * Fills a category tile with its localized name and the first two entries of a comma-separated
 * cover list. Each cover is loaded by Glide with placeholder and error images, and the second slot
 * is either loaded or emptied so a reused tile never keeps a stale image.
 */
package ui.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbBookSort;

import adapter.BaseHolder;
import imageload.CoverOptions;
import transition.CoverTransition;
import app.codec.TimeUtils;

public class CategoryCoverHolder extends BaseHolder<NewFbBookSort.CatelogueList.Catelogue> {
    private TextView mTvName;
    private ImageView mIvCoverFirst;
    private ImageView mIvCoverSecond;

    @Override
    public void initViews() {
        mTvName = (TextView) findViewById(R.id.item_bookstore_sort_tv_name);
        mIvCoverFirst = (ImageView) findViewById(R.id.item_bookstore_sort_iv_cover_first);
        mIvCoverSecond = (ImageView) findViewById(R.id.item_bookstore_sort_iv_cover_second);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bookstore_sort;
    }

    @Override
    public void bindData(NewFbBookSort.CatelogueList.Catelogue cover, int position) {
        mTvName.setText(TimeUtils.localize(cover.getName()));
        // getCovers must not be null. Example: "u1,u2,u3" splits into three entries, of which only
        // u1 and u2 are used and u3 is ignored.
        String[] covers = cover.getCovers().split(",");
        Glide.with(getContext())
                .load(covers[0])
                .apply(new CoverOptions()
                        .placeholder(R.drawable.ic_loadding)
                        .error(R.drawable.ic_load_error)
                        .build())
                .transition(CoverTransition.create())
                .into(mIvCoverFirst);
        // The second image loads only when a second, non-empty entry exists, and is emptied
        // otherwise. "a," splits to just ["a"] because trailing empty strings are dropped.
        if (covers.length > 1 && !TextUtils.isEmpty(covers[1])) {
            Glide.with(getContext())
                    .load(covers[1])
                    .apply(new CoverOptions()
                            .placeholder(R.drawable.ic_loadding)
                            .error(R.drawable.ic_load_error)
                            .build())
                    .transition(CoverTransition.create())
                    .into(mIvCoverSecond);
        } else {
            // Clearing cancels any load still running from the tile's previous category before the
            // drawable is dropped, so a late result cannot fill the now-unused second slot.
            Glide.with(getContext()).clear(mIvCoverSecond);
            mIvCoverSecond.setImageDrawable(null);
        }
    }
}
