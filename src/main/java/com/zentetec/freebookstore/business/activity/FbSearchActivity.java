/*
 * The presenter supplies three kinds of data, hot words, suggestions for the current input and
 * search results, and each reaches the screen through one of the view methods here. hotWords keeps
 * the last hot list so an emptied input can show it again without a new request. Every search goes
 * through searchBooks, whether it starts from the search icon, the keyboard's search action or a
 * tapped tag. The results area is a RefreshLayout that switches between loading, finished, empty
 * and error states.
 */
package com.zentetec.freebookstore.business.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.FbKeyWord;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbSearchBook;
import com.zentetec.freebookstore.common.widget.ItemDividerDecoration;
import com.zentetec.freebookstore.common.widget.NoCrashGridLayoutManager;
import com.zentetec.freebookstore.common.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import adapter.SearchBookAdapter;
import app.base.BasePresenterActivity;
import app.bookstore.SearchKeywordPresenter;
import app.contract.ISearchKeywordPresenter;
import app.contract.ISearchKeywordView;
import me.gujun.android.taggroup.TagGroup;

/**
 * Search screen. The tag group shows the server's hot words, or suggestions while the user types;
 * tapping a tag searches for it. Results cover the tags until the input changes again.
 */
public class FbSearchActivity extends BasePresenterActivity<ISearchKeywordPresenter> implements ISearchKeywordView {
    @BindView(R.id.activity_search_iv_back)
    ImageView mIvBack;
    @BindView(R.id.activity_search_et_input)
    EditText mEtInput;
    @BindView(R.id.activity_search_iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.activity_search_iv_search)
    ImageView mIvSearch;
    @BindView(R.id.activity_search_tv_refresh_hot)
    TextView mTvRefreshHot;
    @BindView(R.id.activity_search_tg_Hot)
    TagGroup mTgHot;
    @BindView(R.id.activity_fs_bg_rl_main)
    RefreshLayout mRlRefresh;
    @BindView(R.id.activity_fs_bg_rv_content)
    RecyclerView mRvSearch;

    /**
     * Result list; openBook reads the tapped book from it by position.
     */
    private SearchBookAdapter adapter;
    /**
     * Texts of the latest hot words, restored to the tag group whenever the input becomes empty.
     */
    private final List<String> hotWords = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new SearchBookAdapter();
        mRvSearch.setLayoutManager(new NoCrashGridLayoutManager(this, 1));
        mRvSearch.addItemDecoration(new ItemDividerDecoration(this));
        mRvSearch.setAdapter(adapter);
        // Tapping a result opens its detail page by bid.
        adapter.setOnItemClickListener((view, pos) -> openBook(view, pos));

        mIvBack.setOnClickListener(v -> finish());
        // Clearing the text also fires afterTextChanged, which hides the results and restores the
        // hot words.
        mIvDelete.setOnClickListener(v -> mEtInput.setText(""));
        mIvSearch.setOnClickListener(v -> searchBooks(mEtInput.getText().toString()));
        mEtInput.setOnEditorActionListener(this::onEditorAction);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is trimmed before choosing between hot words and suggestions, so an input
                // of only spaces counts as empty.
                onInputChanged(s.toString().trim());
            }
        });
        // Reloads the hot words on demand; initPresenter also loads them once at start.
        mTvRefreshHot.setOnClickListener(v -> presenter.loadHotBooks());
        mTgHot.setOnTagClickListener(this::onTagClick);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter.loadHotBooks();
    }

    @Override
    protected ISearchKeywordPresenter createPresenter() {
        return new SearchKeywordPresenter();
    }

    @Override
    public void showLoading() {
        mRlRefresh.showLoading();
    }

    @Override
    public void complete() {
        mRlRefresh.showFinish();
    }

    @Override
    public void showHotBooks(List<FbKeyWord.SearchKeywordInfo> words) {
        // The list is rebuilt rather than appended to, so each refresh replaces the old words.
        hotWords.clear();
        for (FbKeyWord.SearchKeywordInfo word : words) {
            hotWords.add(word.getText());
        }
        mTgHot.setTags(hotWords);
    }

    @Override
    public void showKeywords(List<String> keywords) {
        // Suggestions go to the tag group without touching hotWords, so the hot list survives
        // while the user types.
        mTgHot.setTags(keywords);
    }

    @Override
    public void showSearchError() {
        mRlRefresh.showError();
    }

    @Override
    public void showSearchResults(List<NewFbSearchBook.Book> books) {
        adapter.replaceData(books);
        // An empty result shows the empty state; any other result just ends loading.
        if (books.isEmpty()) {
            mRlRefresh.showEmpty();
        } else {
            complete();
        }
    }

    /** Results stay hidden while the user edits; an empty input brings the hot words back. */
    private void onInputChanged(String query) {
        mRlRefresh.setVisibility(View.GONE);
        if (query.isEmpty()) {
            mTgHot.setTags(hotWords);
        } else {
            presenter.loadKeywords(query);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchBooks(v.getText().toString());
            return true;
        }
        return false;
    }

    private void onTagClick(String tag) {
        // Setting the text fires onInputChanged, which hides the results and asks for suggestions;
        // searchBooks below then shows the results area again.
        mEtInput.setText(tag);
        // Puts the cursor after the last character of the tag.
        mEtInput.setSelection(tag.length());
        searchBooks(tag);
    }

    private void searchBooks(String query) {
        // A query such as three spaces trims to empty and is ignored, so the results area stays
        // hidden.
        query = query.trim();
        if (query.isEmpty()) {
            return;
        }
        // The results area is made visible here because every input change hides it.
        mRlRefresh.setVisibility(View.VISIBLE);
        showLoading();
        presenter.searchBooks(query);
    }

    private void openBook(View view, int pos) {
        FbBookInfoActivity.start(this, adapter.getItem(pos).getBid());
    }
}
