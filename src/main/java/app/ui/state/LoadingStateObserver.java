/*
 * Observer that hides a shared loading view when a request ends and shows an empty view for one
 * error code. Both views are looked up in the current activity at construction, so it must be
 * created while the target activity is current. onNext hides loading and hands the value to
 * onSuccess, which subclasses override. onError hides loading and shows the empty view only for
 * code 1002.
 */
package app.ui.state;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allqj.network.R;

import app.client.common.activity.CurrentActivityProvider;

import app.client.network.error.ApiErrors;

import io.reactivex.disposables.Disposable;

// 网络请求状态监听
public abstract class LoadingStateObserver<T> extends BaseObserver<T> {

    private ConstraintLayout loadingLayout;
    private FrameLayout emptyLayout;

    public LoadingStateObserver() {
        loadingLayout = CurrentActivityProvider.getInstance().getCurrentActivity().findViewById(R.id.ll_loading);
        // The empty view may be missing from the layout, so onError checks it for null, while
        // loadingLayout is used unchecked.
        emptyLayout = CurrentActivityProvider.getInstance().getCurrentActivity().findViewById(R.id.fl_empty);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        loadingLayout.setVisibility(View.GONE);
        if (emptyLayout != null) {
            // The error is cast to ApiErrors.ApiError to read its code, and any other code hides
            // the empty view.
            if (1002 == ((ApiErrors.ApiError) e).code){
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t){
        // Loading is hidden before onSuccess runs, so subclass code sees the view already gone.
        loadingLayout.setVisibility(View.GONE);
        onSuccess(t);

    }

    @Override
    public void onSuccess(T t){

    }

}
