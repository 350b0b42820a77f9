/*
 * Lists a book's hot comments, one HotCommentHolder per comment.
 */
package adapter;

import com.zentetec.freebookstore.common.model.bean.FbHotComment;

import ui.holder.HotCommentHolder;

public class HotCommentAdapter extends BaseRecyclerAdapter<FbHotComment.CommentInfo> {
    @Override
    protected BaseHolder<FbHotComment.CommentInfo> createHolder(int viewType) {
        return new HotCommentHolder();
    }
}
