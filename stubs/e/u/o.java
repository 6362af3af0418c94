package e.u;

import androidx.lifecycle.LifecycleOwner;

/** Obfuscated-name stand-in for androidx LifecycleOwner. */
public interface o extends LifecycleOwner {
}
