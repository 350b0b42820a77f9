/*
 * Adapter whose refreshItems swaps every shown record at once through replaceData.
 */
package adapter;

import com.zentetec.freebookstore.common.model.bean.db.FbBookRecord;

import java.util.List;

import ui.holder.RecordBookHolder;

/**
 * The reading-record list: one RecordBookHolder row per record.
 */
public class BookRecordAdapter extends BaseRecyclerAdapter<FbBookRecord> {

    @Override
    protected BaseHolder<FbBookRecord> createHolder(int viewType) {
        return new RecordBookHolder();
    }

    /**
     * A full redraw, since the new list may differ from the old one anywhere.
     */
    public void refreshItems(List<FbBookRecord> records) {
        replaceData(records);
    }
}
