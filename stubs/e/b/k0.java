package e.b;

/** Obfuscated-name stand-in for androidx.annotation.Nullable. */
public @interface k0 {
}
