package e.u;

import androidx.lifecycle.ViewModelStoreOwner;

/** Obfuscated-name stand-in for androidx ViewModelStoreOwner. */
public interface g0 extends ViewModelStoreOwner {
}
