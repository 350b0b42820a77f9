/*
 * Holds the attached view and a subscription set, which detach disposes after dropping the view.
 */
package app.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends BaseView> implements Presenter<T> {
    protected T view;
    protected CompositeDisposable disposables;

    @Override
    public void detach() {
        this.view = null;
        clearDisposables();
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    @Override
    public void attach(T view) {
        this.view = view;
    }

    protected void clearDisposables() {
        // The set is disposed rather than cleared and stays in the field, so anything added after
        // detach is disposed at once.
        if (disposables != null) disposables.dispose();
    }
}
