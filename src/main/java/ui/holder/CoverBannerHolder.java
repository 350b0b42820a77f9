/*
 * Shows a drawable as a preview cell's background with its overlay image hidden; the overlay stays
 * hidden until showCover is called after binding.
 */
package ui.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.zentetec.freebookstore.R;

import adapter.BaseHolder;

public class CoverBannerHolder extends BaseHolder<Drawable> {

    private View mRlPreview;
    private ImageView mIvPreview;

    @Override
    public void initViews() {
        mRlPreview = findViewById(R.id.item_preview_rl_preview);
        mIvPreview = (ImageView) findViewById(R.id.item_preview_iv_preview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_preview;
    }

    @Override
    public void bindData(Drawable drawable, int position) {
        mRlPreview.setBackground(drawable);
        // Hiding here resets a reused cell, so only a cell given showCover after its latest bind
        // shows the overlay.
        mIvPreview.setVisibility(View.GONE);
    }

    /**显示封面预览图*/
    public void showCover(){
        mIvPreview.setVisibility(View.VISIBLE);
    }
}
