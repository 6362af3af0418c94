package g.e.a.b;

import android.text.TextUtils;

/** Obfuscated-name stand-in for a string utility: d = isEmpty. */
public class n_2 {

    public static boolean d(CharSequence s) {
        return TextUtils.isEmpty(s);
    }
}
