package adapter;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbBookSort;

import java.util.ArrayList;
import java.util.List;

import ui.holder.CategoryCoverHolder;

public class CatelogueAdapter extends BaseRecyclerAdapter<NewFbBookSort.CatelogueList.Catelogue> {

    @Override
    protected BaseHolder<NewFbBookSort.CatelogueList.Catelogue> createHolder(int viewType) {
        return new CategoryCoverHolder();
    }

    /**
     * A gender the sort has no list for comes as null and shows nothing.
     */
    @Override
    public void replaceData(List<NewFbBookSort.CatelogueList.Catelogue> list) {
        super.replaceData(list == null ? new ArrayList<>() : list);
    }
}
