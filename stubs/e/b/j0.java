package e.b;

/** Obfuscated-name stand-in for androidx.annotation.NonNull. */
public @interface j0 {
}
