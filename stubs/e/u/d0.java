package e.u;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Obfuscated-name stand-in for androidx ViewModelProvider. */
public class d0 extends ViewModelProvider {

    public d0(g0 owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
