/*
 * Base for fragments: onCreateView inflates getLayoutId and keeps the root. onViewCreated then
 * binds views to that root and calls onReadArguments, initData, initViews and initPresenter in
 * that order. A single lazily created subscription set is cleared whenever the view is destroyed.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private View rootView = null;
    protected CompositeDisposable disposables;

    @LayoutRes
    protected abstract int getLayoutId();

    protected void onReadArguments(Bundle args) {
    }

    protected void initData(Bundle args) {
    }

    protected void initViews() {
    }

    protected void initPresenter() {
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept because onViewCreated binds to this field rather than to its own view
        // argument.
        return rootView = inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Unbinding waits until detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        unbinder.unbind();
    }

    /**
     * The subscriptions made for a view end with it. Here clear() empties the set, where the other
     * bases dispose it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) disposables.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle args) {
        super.onViewCreated(view, args);
        // Here args is the saved-state bundle given to onViewCreated, not getArguments(). Unlike
        // the activity base, initData runs before initViews and receives that bundle too.
        onReadArguments(args);
        unbinder = ButterKnife.bind(this, rootView);
        initData(args);
        initViews();
        initPresenter();
    }
}
