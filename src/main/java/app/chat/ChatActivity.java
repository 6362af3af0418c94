/*
 * Plain Activity that supplies its own Lifecycle and ViewModelStore so androidx lifecycle
 * components work on it, then shows ChatFragment in the content view with the intent extras as its
 * arguments.
 */
package app.chat;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/** The start: hosts ChatFragment with this intent's extras as its arguments. */
public class ChatActivity extends Activity implements ViewModelStoreOwner, LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ReportFragment forwards this activity's lifecycle events into the registry; without it
        // the registry would stay INITIALIZED and observers bound to this owner would never become
        // active.
        ReportFragment.injectIfNeededIn(this);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(getIntent().getExtras());
        getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
