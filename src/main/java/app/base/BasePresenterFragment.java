package app.base;

public abstract class BasePresenterFragment<T extends Presenter> extends BaseFragment implements BaseView {
    protected T presenter;

    @Override
    protected void initPresenter() {
        presenter = createPresenter();
        presenter.attach(this);
    }

    protected abstract T createPresenter();

    // initPresenter runs for each view the fragment makes, so its presenter goes with that view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }
}
