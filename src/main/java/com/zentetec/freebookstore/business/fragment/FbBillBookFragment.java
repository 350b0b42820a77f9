/*
 * Shows a ranked book list under a horizontal row of filter tags, driven by an IBillBookPresenter.
 * Argument reading fills filterItems with a default tag set chosen by UserManager's female flag,
 * and setupRecyclers builds both adapters and shows those tags. initPresenter then selects the
 * first tag and asks the presenter for the rank and for that tag's books. When showRank arrives it
 * may replace filterItems with entries from the matching rank group and rebuild the tag row. Click
 * positions index filterItems and the content adapter directly, so the tag adapter must keep the
 * same order as filterItems.
 */
package com.zentetec.freebookstore.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbBookInfoActivity;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbRank;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbRankList;
import com.zentetec.freebookstore.common.widget.ItemDividerDecoration;
import com.zentetec.freebookstore.common.widget.NoCrashGridLayoutManager;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

import adapter.BillBookAdapter;
import adapter.TagAdapter;
import app.base.BasePresenterFragment;
import bookstore.BillBookPresenter;
import app.codec.TimeUtils;
import contract.IBillBookPresenter;
import contract.IBillBookView;
import user.UserManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FbBillBookFragment extends BasePresenterFragment<IBillBookPresenter> implements IBillBookView {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;

    /**
     * Holds one label per FilterItem in filterItems order, which onTagClick relies on.
     */
    private TagAdapter tagAdapter;
    private BillBookAdapter contentAdapter;
    private String billId;
    private List<FilterItem> filterItems = new ArrayList<>();
    /**
     * Tag id of the book list last requested; starts empty, is set to the first tag in
     * initPresenter, and lets onTagClick skip reloading the same tag.
     */
    private String selectedTagId = "";
    /**
     * Set to 2 after the initial load and back to 1 on a tag change.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_book;
    }

    @Override
    protected void initViews() {
        super.initViews();
        contentAdapter.setOnItemClickListener((view, pos) -> onBookClick(view, pos));
        tagAdapter.setOnItemClickListener((view, pos) -> onTagClick(view, pos));
    }

    @Override
    protected void onReadArguments(@Nullable Bundle bundle) {
        super.onReadArguments(bundle);
        // The id comes from the bundle built in newInstance; requireArguments throws if the
        // fragment has no arguments.
        billId = requireArguments().getString("extra_bill_id");
        // Default tags used until a rank reply arrives; each pairs a localized title with the id
        // later sent to presenter.loadBooks, and the branches differ in ids and count (ten entries
        // for female, nine for male).
        if (UserManager.getInstance().isFemale()) {
            filterItems.add(new FilterItem(getString(R.string.rank_tag_popular), "6"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_romance), "7"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_scifi), "8"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_mystery),"9"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_martial),"10"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_city),"25"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_ancient),"27"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_campus),"29"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_new),"30"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_finished),"31"));
        } else {
            filterItems.add(new FilterItem(getString(R.string.rank_tag_popular), "1"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_romance), "2"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_mystery), "4"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_martial), "5"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_scifi), "18"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_ancient), "19"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_fantasy),"21"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_history),"22"));
            filterItems.add(new FilterItem(getString(R.string.rank_tag_hot),"23"));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setupRecyclers();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Puts the refresh indicator into its refreshing state before the requests start;
        // complete() stops it.
        mRefreshLayout.resetAndRefresh();
        // onReadArguments adds nine or ten entries, so index 0 is present here.
        selectedTagId = filterItems.get(0).tagId;
        // loadBooks uses the default first tag id; if showRank later replaces filterItems,
        // selectedTagId still holds that default id.
        presenter.loadRank();
        presenter.loadBooks(selectedTagId);
        page = 2;
    }

    @Override
    protected IBillBookPresenter createPresenter() {
        return new BillBookPresenter();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.startRefresh();
    }

    @Override
    public void showBooks(List<NewFbRankList.Book> books) {
        // Replaces the whole list each time; nothing is appended.
        contentAdapter.replaceData(books);
    }

    @Override
    public void complete() {
        mRefreshLayout.stopRefresh();
    }

    @Override
    public void showRank(NewFbRank rank) {
        // A null reply, code 0 or an empty data list returns early, keeping the current tags.
        if (rank ==null || rank.getCode() ==0 || rank.getData().size() == 0) {
            return;
        }
        // the rank source alternates with the parity of the day of month
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Example: on day 14 with the female flag set, type is "lieying_female"; on day 15 with it
        // clear, "cread_male".
        String type = day % 2 == 0 ? "lieying" : "cread";
        type += "_" + (UserManager.getInstance().isFemale()? "female" : "male");
        // Only the first group whose gender equals type replaces filterItems; if none matches, the
        // earlier items stay and are re-added below.
        for (NewFbRank.DataBean billData : rank.getData()) {
            if (type.equals(billData.getGender())) {
                filterItems.clear();
                for (NewFbRank.DataBean.ListBean datum : billData.getList()) {
                    filterItems.add(new FilterItem(TimeUtils.localize(datum.getTitle()), datum.getId()));
                }
                break;
            }
        }
        // Rebuilding from filterItems keeps tag positions aligned with the indexes onTagClick
        // uses.
        tagAdapter.clear();
        for (FilterItem item : filterItems) {
            tagAdapter.addTag(item.title);
        }
    }

    private void setupRecyclers() {
        // A span count of 1 gives a single vertical column.
        mRvContent.setLayoutManager(new NoCrashGridLayoutManager(getContext(), 1));
        mRvContent.addItemDecoration(new ItemDividerDecoration(requireContext()));
        contentAdapter = new BillBookAdapter();
        mRvContent.setAdapter(contentAdapter);

        tagAdapter = new TagAdapter();
        // A one-span grid turned horizontal lays the tags out in one scrolling row; the variable
        // is typed as LinearLayoutManager, which GridLayoutManager extends.
        LinearLayoutManager layoutManager = new NoCrashGridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvTag.setLayoutManager(layoutManager);
        mRvTag.setAdapter(tagAdapter);
        // Shows the defaults from onReadArguments, so it depends on arguments having been read
        // first.
        for (FilterItem item : filterItems) {
            tagAdapter.addTag(item.title);
        }
    }

    private void onBookClick(View view, int pos) {
        NewFbRankList.Book book = contentAdapter.getItem(pos);
        FbBookInfoActivity.start(getContext(), book.getBid());
    }

    private void onTagClick(View view, int pos) {
        FilterItem item = filterItems.get(pos);
        // Tapping the tag already selected sends no request.
        if (selectedTagId.equals(item.tagId)) {
            return;
        }
        mRefreshLayout.resetAndRefresh();
        page = 1;
        presenter.loadBooks(item.tagId);
        selectedTagId = item.tagId;
    }

    /**
     * Stores billId under the key onReadArguments reads back.
     */
    public static Fragment newInstance(String billId) {
        Bundle args = new Bundle();
        args.putString("extra_bill_id", billId);
        Fragment frag = new FbBillBookFragment();
        frag.setArguments(args);
        return frag;
    }

    class FilterItem {
        public String title;
        public String tagId;

        public FilterItem(String title, String tagId) {
            this.title = title;
            this.tagId = tagId;
        }
    }
}
