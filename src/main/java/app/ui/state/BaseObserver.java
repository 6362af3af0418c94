/*
 * Subclasses implement only onSuccess; subscription and completion are ignored, so the Disposable
 * is not kept and nothing here can cancel the call.
 */
package app.ui.state;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observer of an API call: a value goes to onSuccess; an error is only logged. */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.w("BaseObserver", e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);
}
