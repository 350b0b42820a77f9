/*
 * Runs the bookshelf screen: a three-column grid of saved books with pull-to-refresh, an edit mode
 * for multi-select delete, and handling of downloads. It is the view for a ShelfPresenter, which
 * it asks to load books on each resume and to save or update them; the results are pushed into
 * ShelfAdapter. Much of the traffic goes over the RxBus singleton. The fragment listens for
 * refresh, toast, download and edit-done events, and posts select-mode, select-all and
 * book-removed events, with each subscription registered through addDisposable. Edit state lives
 * in isEditMode, isAllSelected and selectedBooks, and setEditMode resets all three together.
 */
package com.zentetec.freebookstore.business.fragment;

import app.local.BookCache;
import data.DownloadResult;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.zentetec.freebookstore.App;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbDownloadActivity;
import com.zentetec.freebookstore.business.activity.FbMainActivity;
import com.zentetec.freebookstore.business.activity.FbReadBookActivity;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;
import com.zentetec.freebookstore.common.widget.NoCrashGridLayoutManager;
import com.zentetec.freebookstore.common.widget.refresh.ScrollRefreshRecyclerView;

import app.codec.RxBus;
import app.codec.RxUtils;
import app.codec.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import presenter.ShelfPresenterImpl;

import adapter.ShelfAdapter;

import contract.ShelfPresenter;
import contract.ShelfView;

import app.base.BasePresenterFragment;

import event.BookRemovedEvent;
import event.DownloadEvent;
import event.EditDoneEvent;
import event.SelectModeEvent;
import event.RefreshEvent;
import event.SelectAllEvent;
import event.ToastEvent;

public class FbShelfFragment extends BasePresenterFragment<ShelfPresenter> implements ShelfView {

    @BindView(R.id.shelf_empty_tv_addNow)
    TextView mEmptyAddTv;
    @BindView(R.id.refresh_rv_content)
    ScrollRefreshRecyclerView mRvContent;
    @BindView(R.id.shelf_download_iv)
    ImageView mDownloadIv;
    @BindView(R.id.shelf_edit_iv)
    ImageView mEditIv;
    @BindView(R.id.shelf_editTitle_tv_done)
    TextView mDoneTv;
    @BindView(R.id.shelf_editBar_ll)
    LinearLayout mEditBarLl;
    @BindView(R.id.shelf_editBar_tv_delete)
    TextView mEditDeleteTv;
    @BindView(R.id.shelf_editBar_tv_select)
    TextView mEditSelectTv;
    @BindView(R.id.shelf_editBar_tv_selectNum)
    TextView mEditSelectNumTv;

    private ShelfAdapter adapter;
    /**
     * Lets showBooks save the shelf only after the first data arrives.
     */
    private boolean isFirstLoad = true;
    // 当前是否是编辑模式
    private boolean isEditMode = false;
    private boolean isAllSelected = false;
    /**
     * Live set shared with the adapter while editing: setEditMode hands it over on entry and
     * passes null on exit. As a HashSet, membership relies on CollBookBean's equals and hashCode.
     */
    private Set<CollBookBean> selectedBooks = new HashSet<CollBookBean>();

    @Override
    protected int getLayoutId() {
        return R.layout.settings_fragment_before;
    }

    @Override
    protected void initViews() {
        super.initViews();
        addDisposable(RxBus.getInstance().observe(RefreshEvent.class)
                .subscribe(this::onRefreshEvent));
        addDisposable(RxBus.getInstance().observe(ToastEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FbShelfFragment::onToastEvent));

        addDisposable(RxBus.getInstance().observe(DownloadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDownloadEvent));

        // A pull-to-refresh saves the current list through the presenter rather than reloading it.
        mRvContent.setOnRefreshListener(this::onRefreshRequest);
        // These listeners use adapter, so initRecycler must have created it before this method
        // runs.
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        mEmptyAddTv.setOnClickListener(this::onEmptyAddClick);
        mDownloadIv.setOnClickListener(this::openDownload);
        mEditIv.setOnClickListener(this::onEditClick);
        mDoneTv.setOnClickListener(this::onDoneClick);
        mEditDeleteTv.setOnClickListener(this::onDeleteClick);
        mEditSelectTv.setOnClickListener(this::onSelectAllClick);
    }

    private void onSelectAllClick(View v) {
        // Toggles between select-all and clear-all. With 5 books on the shelf, the first tap adds
        // all 5 and the counter shows 5; the second tap empties the set and the counter shows 0.
        if (isAllSelected) {
            selectedBooks.clear();
            RxBus.getInstance().post(new SelectAllEvent(false));
            isAllSelected = false;
            mEditSelectTv.setText(getString(R.string.shelf_edit_selectAll));
        } else {
            // Adding into a set means books already picked one by one are not counted twice.
            selectedBooks.addAll(adapter.getBooks());
            RxBus.getInstance().post(new SelectAllEvent(true));
            isAllSelected = true;
            mEditSelectTv.setText(getString(R.string.shelf_edit_unSelect));
        }
        mEditSelectNumTv.setText(getString(R.string.shelf_edit_selectNum, selectedBooks.size()));
    }

    private void onDeleteClick(View v) {
        // With nothing selected the tap does nothing and no dialog appears.
        if (selectedBooks.size() > 0) {
            new AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.shelf_book_delete))
                    .setMessage(getString(R.string.shelf_delete_book_msg, selectedBooks.size()))
                    .setPositiveButton(getResources().getString(R.string.shelf_book_delete_yes),
                            (dialogInterface, i) -> {
                                // The loop must run before setEditMode, which clears
                                // selectedBooks; the removal itself is left to whatever listens
                                // for BookRemovedEvent.
                                for (CollBookBean collBook : selectedBooks) {
                                    postDeleteBook(collBook);
                                }
                                setEditMode(false);
                            })
                    .setNegativeButton(getResources().getString(R.string.shelf_book_delete_no), null)
                    .show();
        }
    }

    private void onDoneClick(View v) {
        setEditMode(false);
    }

    private boolean onItemLongClick(View v, int pos) {
        // A long press on any item enters edit mode without selecting that item.
        setEditMode(true);
        return true;
    }

    // 设置进入/退出编辑模式
    private void setEditMode(boolean edit) {
        // The edit and download icons swap places with the done label and the edit bar, so only
        // one group shows at a time.
        mEditIv.setVisibility(edit ? View.GONE : View.VISIBLE);
        mDoneTv.setVisibility(edit ? View.VISIBLE : View.GONE);
        mEditBarLl.setVisibility(edit ? View.VISIBLE : View.GONE);
        mDownloadIv.setVisibility(edit ? View.GONE : View.VISIBLE);
        isEditMode = edit;
        // The selection is reset both on entering and on leaving, so each edit session starts with
        // nothing selected and the counter at 0.
        isAllSelected = false;
        selectedBooks.clear();
        mEditSelectNumTv.setText(getString(R.string.shelf_edit_selectNum, selectedBooks.size()));
        mEditSelectTv.setText(getString(R.string.shelf_edit_selectAll));
        adapter.setSelectedBooks(edit ? selectedBooks : null);
        // 通过RxBus发出编辑模式变化
        RxBus.getInstance().post(new SelectModeEvent(edit));
        // Pull-to-refresh is disabled while editing and turned back on when editing ends.
        mRvContent.setEnabled(!edit);
    }

    private void onEditDoneEvent(EditDoneEvent event) {
        setEditMode(false);
    }

    // 根据事件结果显示进度框或提示对话框
    private void onDownloadEvent(DownloadEvent event) {
        // success decides the path: true downloads event.bookId behind a progress dialog, false
        // only shows an error dialog.
        if (event.success) {
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.shelf_download_loading));
            progressDialog.show();
            // Ends with the view, closing its dialog; a failed download only closes the dialog.
            addDisposable(BookCache.getInstance()
                    .download(event.bookId)
                    .compose(RxUtils::applySchedulers)
                    .doOnDispose(progressDialog::dismiss)
                    .subscribe(result -> onDownloadFinish(event, progressDialog, result),
                            e -> progressDialog.dismiss()));
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.shelf_download_info))
                    .setMessage(getString(R.string.shelf_download_error))
                    .setPositiveButton(getString(R.string.setting_dialog_clearCache_clear),
                            (dialog, which) -> dismissDialog(dialog, which))
                    .create();
            alertDialog.show();
        }
    }

    private void onDownloadFinish(DownloadEvent event, ProgressDialog progressDialog,
                                  DownloadResult result) {
        // On success the book is removed from the adapter by its id and the dialog is closed; the
        // DownloadResult is not read.
        adapter.removeBook(event.bookId);
        progressDialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Creates the adapter here; initViews and the presenter callbacks read it.
        initRecycler();
        addDisposable(RxBus.getInstance().observe(EditDoneEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEditDoneEvent));
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Shows the refresh spinner as soon as the presenter exists; complete stops it.
        mRvContent.startRefreshing();
    }

    @Override
    protected ShelfPresenter createPresenter() {
        return new ShelfPresenterImpl();
    }

    @Override
    public void showBooks(List<CollBookBean> collBooks) {
        adapter.setBooks(collBooks);
        // The add-now prompt is visible only when the adapter holds zero books.
        mEmptyAddTv.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        // 仅在第一次加载完数据之后执行
        if (isFirstLoad) {
            isFirstLoad = false;
            // Posting queues the save on the view's message loop, so it runs after this callback
            // returns; isFirstLoad limits it to once per fragment instance.
            mRvContent.post(this::submitShelfBooks);
        }
    }

    @Override
    public void loadLocalBooks() {
        // Fills the grid straight from BookCache, not from a list passed in by the presenter.
        adapter.setBooks(BookCache.getInstance().getBooks());
        mEmptyAddTv.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        mRvContent.startRefreshing();
    }

    @Override
    public void complete() {
        // Stops only when a refresh is showing, so a call to complete without an earlier
        // showLoading does nothing.
        if (mRvContent.isRefreshing()) {
            mRvContent.stopRefreshing();
        }
    }

    @Override
    public void showTip(String msg) {
        mRvContent.setTip(msg);
        mRvContent.showTipView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Books are reloaded on every resume, for example on return from the reader or the
        // download page.
        presenter.loadBooks();
    }

    private void submitShelfBooks() {
        presenter.saveBooks(adapter.getBooks());
    }

    private void onRefreshEvent(RefreshEvent event) {
        mRvContent.startRefreshing();
        // Shows the spinner before asking the presenter to update event.books; complete hides it
        // again.
        presenter.updateBooks(event.books);
    }

    // 打开已下载页面
    private void openDownload(View v) {
        startActivity(new Intent(getContext(), FbDownloadActivity.class));
    }

    // 进入编辑模式
    private void onEditClick(View v) {
        // 判断Item是否为空
        if (adapter.getCount() == 0) {
            Toast.makeText(getContext(), R.string.shelf_item_csn_long_click, Toast.LENGTH_SHORT).show();
        } else {
            setEditMode(true);
        }
    }

    // 空书架的添加按钮
    private void onEmptyAddClick(View v) {
        if (getActivity() != null) {
            FbMainActivity activity = (FbMainActivity) getActivity();
            // Switches the host to tab index 1; the cast requires the host to be FbMainActivity.
            activity.selectTab(1);
        }
    }

    // 封装的Toast
    private static void onToastEvent(ToastEvent event) {
        ToastUtils.showToast(event.message);
    }

    private void onRefreshRequest() {
        presenter.saveBooks(adapter.getBooks());
    }


    private void onItemClick(View v, int pos) {
        if (isEditMode) {
            ImageView imageView = v.findViewById(R.id.item_category_book_iv_check);
            // The check icon's tag holds its current drawable id, so the state is read back from
            // the tag. A tag equal to ic_book_uncheck means this tap selects the book.
            if ((int) imageView.getTag() == R.drawable.ic_book_uncheck) {
                imageView.setImageResource(R.drawable.ic_book_checked);
                imageView.setTag(R.drawable.ic_book_checked);

                selectedBooks.add(adapter.getItem(pos));
            } else {
                imageView.setImageResource(R.drawable.ic_book_uncheck);
                imageView.setTag(R.drawable.ic_book_uncheck);
                // Removing a book that is not in the set leaves the set unchanged.
                selectedBooks.remove(adapter.getItem(pos));
            }
            mEditSelectNumTv.setText(getString(R.string.shelf_edit_selectNum, selectedBooks.size()));
        } else {
            // Outside edit mode a tap opens the reader for that book and raises the app-wide ad
            // counter.
            FbReadBookActivity.start(requireContext(), adapter.getItem(pos), true);
            App.getInstance().incrementAdCount();
        }
    }

    private void postDeleteBook(CollBookBean collBook) {
        // 通过RxBus发出删除书籍事件
        RxBus.getInstance().post(new BookRemovedEvent(collBook));
    }

    private void initRecycler() {
        adapter = new ShelfAdapter();
        // Lays the books out in three columns per row.
        mRvContent.setLayoutManager(new NoCrashGridLayoutManager(getContext(), 3));
        mRvContent.setAdapter(adapter);
    }
}
