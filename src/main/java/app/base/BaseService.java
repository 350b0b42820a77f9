/*
 * Gives services a single lazily created subscription set, which is disposed in onDestroy after
 * the platform teardown.
 */
package app.base;

import android.app.Service;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseService extends Service {
    private CompositeDisposable disposables;

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The set stays null if nothing was ever added, hence the check.
        if (disposables != null) disposables.dispose();
    }
}
