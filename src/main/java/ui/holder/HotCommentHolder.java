/*
 * Binds one hot comment row: the commenter's nickname and the comment text, into two views found
 * once in initViews from item_hot_comment.
 */
package ui.holder;

import android.widget.TextView;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.FbHotComment;

import adapter.BaseHolder;

public class HotCommentHolder extends BaseHolder<FbHotComment.CommentInfo> {

    private TextView mTvName;
    private TextView mTvContent;

    /**
     * Looks up the views once per holder, so each bindData call only sets text.
     */
    @Override
    public void initViews() {
        mTvName = (TextView) findViewById(R.id.item_hot_comment_tv_name);
        mTvContent = (TextView) findViewById(R.id.item_hot_comment_tv_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_hot_comment;
    }

    /**
     * Both getters already localise the text they return.
     */
    @Override
    public void bindData(FbHotComment.CommentInfo comment, int position) {
        mTvName.setText(comment.getUser().getNickName());
        mTvContent.setText(comment.getContent());
    }
}
