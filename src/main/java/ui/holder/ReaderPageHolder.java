/*
 * Binds one entry in a chapter list, coloring its title by whether the chapter is stored for its
 * book; markSelected then highlights the current entry.
 */
package ui.holder;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.widget.reader.page.ChapterInfo;

import adapter.BaseHolder;
import app.codec.ChapterStore;

public class ReaderPageHolder extends BaseHolder<ChapterInfo> {

    private TextView mTvTitle;

    @Override
    public void initViews() {
        mTvTitle = (TextView) findViewById(R.id.chapter_tv_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_chapter;
    }

    @Override
    public void bindData(ChapterInfo chapterInfo, int position) {
        //设置章节名颜色
        if(chapterInfo.getLink() != null){
            // Only chapters with a link are colored: the author color when ChapterStore.hasChapter
            // reports this title for the book id, otherwise the d4b4b4b color. A null book id
            // skips the lookup.
            if(chapterInfo.getBookId() != null && ChapterStore.hasChapter(chapterInfo.getBookId(),chapterInfo.getTitle())){
                mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.authorColor));
            }
            else {
                mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.d4b4b4b));
            }
        }
        // Cleared on each bind, so a reused row loses the highlight; a chapter without a link
        // keeps whatever color the row last had.
        mTvTitle.setSelected(false);
        //设置标题
        mTvTitle.setText(chapterInfo.getTitle());
    }

    /**
     * Call after bindData, since binding clears the selected state and may repaint the color.
     */
    public void markSelected() {
        mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.nb_theme));
        mTvTitle.setSelected(true);
    }
}
