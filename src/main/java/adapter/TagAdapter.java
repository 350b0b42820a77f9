/*
 * Holds tag strings added one at a time; each row is an anonymous holder that puts its tag into
 * the item_tag text view.
 */
package adapter;

import android.widget.TextView;

import com.zentetec.freebookstore.R;

/**
 * A row of tag names; a tap reports the tag's position.
 */
public class TagAdapter extends BaseRecyclerAdapter<String> {

    public void addTag(String tag) {
        items.add(tag);
        // After the add, the new tag's index is size minus one: the fourth tag is inserted at 3.
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    protected BaseHolder<String> createHolder(int viewType) {
        return new BaseHolder<String>() {
            @Override
            protected int getLayoutId() {
                return R.layout.item_tag;
            }

            @Override
            public void bindData(String tag, int position) {
                ((TextView) findViewById(R.id.item_tag_tv_name)).setText(tag);
            }
        };
    }
}
