/*
 * Base for screens: onCreate inflates the layout from getLayoutId, binds views, styles an optional
 * toolbar, then calls the subclass hooks onReadArguments, initViews, initData and initPresenter in
 * that order. Subscriptions registered through addDisposable share one lazily created set, which
 * onDestroy disposes along with the view bindings.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.codec.StatusBarUtil;

import com.zentetec.freebookstore.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private Toolbar toolbar;
    protected CompositeDisposable disposables;

    @LayoutRes
    protected abstract int getLayoutId();

    protected void onReadArguments(Bundle args) {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initPresenter() {

    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    protected void onToolbarReady(Toolbar toolbar) {

    }

    /**
     * Layouts without a view whose id is toolbar skip all of the styling below, so the default
     * action bar and status bar stay untouched.
     */
    private void initToolbar() {
        toolbar = this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            setupToolbar(toolbar);
            onToolbarReady(toolbar);
            setStatusBarColor(R.color.colorPrimary);

            // On API 23 and later the title turns dark and the status bar asks for dark icons;
            // older devices skip both steps, since these calls need API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                toolbar.setTitleTextColor(getColor(R.color.dark));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Makes the toolbar the support action bar with an up arrow, and pressing its navigation icon
     * finishes the activity through navigateBack.
     */
    protected ActionBar setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // the listener goes on the activity's own toolbar field
        this.toolbar.setNavigationOnClickListener(this::navigateBack);
        return actionBar;
    }

    private void navigateBack(View v) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle args) {
        super.onCreate(args);
        // The content view must exist before ButterKnife.bind, or the bound fields could not be
        // found. onReadArguments receives the saved-state bundle, which is null on a first launch.
        setContentView(getLayoutId());
        onReadArguments(args);
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initViews();
        initData();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (disposables != null) disposables.dispose();
    }

    protected void setStatusBarColor(int color) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, color));
    }
}
