/*
 * Shows one category's books with pull-refresh and load-more paging in steps of 20, backed by an
 * ICategoryListPresenter. gender and site come from arguments or saved state and stay fixed, while
 * cate changes when a CategorySelectEvent arrives on the RxBus, which resets paging and reloads.
 * offset is the start of the next page: initPresenter and onCategorySelected request from 0 and
 * then set it to 20, and each appendBooks moves it on by 20. The adapter's load-more callback goes
 * through requestBooks, whose loadingMore flag lets one request run at a time until appendBooks or
 * complete clears it.
 */
package com.zentetec.freebookstore.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbBookInfoActivity;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbCategoryList;
import com.zentetec.freebookstore.common.widget.ItemDividerDecoration;
import com.zentetec.freebookstore.common.widget.NoCrashGridLayoutManager;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

import adapter.CategoryBookAdapter;
import app.base.BasePresenterFragment;
import bookstore.CategoryBookPresenter;
import app.codec.RxBus;
import contract.ICategoryListPresenter;
import contract.ICategoryListView;
import event.CategorySelectEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.BookItemFactory;

import java.util.ArrayList;
import java.util.List;

public class FbCategoryListFragment extends BasePresenterFragment<ICategoryListPresenter> implements ICategoryListView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private CategoryBookAdapter adapter;
    private String gender;
    private String site;
    private String cate;
    /**
     * Start index sent with the next loadMoreBooks request.
     */
    private int offset = 0;
    // True from a load-more request until its answer or error, so the footer asks for a page once.
    private boolean loadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener((view, pos) -> onBookClick(view, pos));
        // The adapter calls requestBooks when it wants the next page.
        adapter.setOnLoadMoreListener(this::requestBooks);
        // Results are observed on the main thread because the handler touches the refresh layout.
        // Registering with addDisposable ties the subscription to the fragment's view.
        addDisposable(RxBus.getInstance().observe(CategorySelectEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCategorySelected));
    }

    @Override
    protected void onReadArguments(@Nullable Bundle savedInstanceState) {
        super.onReadArguments(savedInstanceState);
        // After recreation the saved bundle holds what onSaveInstanceState wrote, including a cate
        // changed by an event; otherwise the newInstance arguments are used.
        if (savedInstanceState != null) {
            gender = savedInstanceState.getString("extra_gender");
            site = savedInstanceState.getString("extra_site");
        } else {
            gender = requireArguments().getString("extra_gender");
            site = requireArguments().getString("extra_site");
            // Reassigning the local makes the shared line below read cate from the arguments too.
            savedInstanceState = requireArguments();
        }
        cate = savedInstanceState.getString("extra_cate");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setupRecycler();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mRefreshLayout.resetAndRefresh();
        presenter.reloadBooks(gender, site, cate, offset);
        // Set after the first request so the first load-more asks from 20.
        offset = 20;
    }

    @Override
    protected ICategoryListPresenter createPresenter() {
        return new CategoryBookPresenter();
    }

    @Override
    public void showBooks(List<NewFbCategoryList.Book> books) {
        // An empty reply shows the no-more-data state and leaves the current list in place.
        if (books.isEmpty()) {
            mRefreshLayout.showNoMoreData();
        } else {
            adapter.replaceData(books);
        }
    }

    @Override
    public void complete() {
        // Clearing loadingMore here means a failed or finished request lets the footer ask again.
        loadingMore = false;
        mRefreshLayout.stopRefresh();
    }

    @Override
    public void appendBooks(List<NewFbCategoryList.Book> books) {
        loadingMore = false;
        List<NewFbCategoryList.Book> newBooks = new ArrayList<>();
        List<NewFbCategoryList.Book> oldBooks = adapter.getData();

        // keep only books that are not shown yet
        nextBook:
        for (NewFbCategoryList.Book newBook : books) {
            String bid = newBook.getBid();
            for (NewFbCategoryList.Book book : oldBooks) {
                // Example: shown bids {a, b} and a page {b, c} keep only c.
                if (bid.equals(book.getBid())) {
                    continue nextBook;
                }
            }
            newBooks.add(newBook);
        }
        // Adds when the page is short (under 20) or brings unseen books; a full page made only of
        // duplicates adds nothing.
        if (books.size() < 20 || newBooks.size() > 0) {
            adapter.addData(newBooks);
        }
        // Advances by a full page whatever was kept, so 20 becomes 40 after the first append.
        offset += 20;
    }

    @Override
    public void showNoMore() {
        adapter.showNoMoreFooter();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.startRefresh();
    }

    private void setupRecycler() {
        adapter = new CategoryBookAdapter(getContext(), new BookItemFactory.Default());
        mRvContent.setLayoutManager(new NoCrashGridLayoutManager(getContext(), 1));
        mRvContent.addItemDecoration(new ItemDividerDecoration(requireContext()));
        mRvContent.setAdapter(adapter);
    }

    private void onBookClick(View view, int pos) {
        NewFbCategoryList.Book book = adapter.getItem(pos);
        FbBookInfoActivity.start(getContext(), book.getBid());
    }

    /**
     * Saves the current values so onReadArguments restores them, including a cate changed by an
     * event.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_gender", gender);
        outState.putString("extra_site", site);
        outState.putString("extra_cate", cate);
    }

    private void requestBooks() {
        // A trigger while a request is still out is dropped.
        if (loadingMore) return;
        loadingMore = true;
        presenter.loadMoreBooks(gender, site, cate, offset);
    }

    private void onCategorySelected(CategorySelectEvent event) {
        mRefreshLayout.resetAndRefresh();
        // Zeroes offset, reloads from 0, then sets 20 for the next page.
        offset = 0;
        this.cate = event.cate;
        presenter.reloadBooks(gender, site, cate, 0);
        offset = 20;
    }

    public static Fragment newInstance(String gender, String site, String cate) {
        Bundle args = new Bundle();
        args.putString("extra_gender", gender);
        args.putString("extra_site", site);
        // Stored with putSerializable; onReadArguments reads it back with getString.
        args.putSerializable("extra_cate", cate);
        Fragment frag = new FbCategoryListFragment();
        frag.setArguments(args);
        return frag;
    }
}
