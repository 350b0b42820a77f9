/*
 * Creates the presenter in onCreate's last hook and attaches it to the activity, then detaches it
 * after the base onDestroy has disposed the activity's subscriptions.
 */
package app.base;

public abstract class BasePresenterActivity<T extends Presenter> extends BaseActivity {
    protected T presenter;

    @Override
    protected void initPresenter() {
        bindPresenter(createPresenter());
    }

    private void bindPresenter(T presenter) {
        this.presenter = presenter;
        this.presenter.attach(this);
    }

    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
