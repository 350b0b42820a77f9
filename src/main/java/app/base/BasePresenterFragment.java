package app.base;

public abstract class BasePresenterFragment<T extends Presenter> extends BaseFragment implements BaseView {
    protected T presenter;

    @Override
    protected void initPresenter() {
        presenter = createPresenter();
        presenter.attach(this);
    }

    protected abstract T createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
