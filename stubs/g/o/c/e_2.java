package g.o.c;

import com.google.gson.Gson;

/** Obfuscated-name stand-in for Gson (final, so wrapped): z = toJson. */
public class e_2 {

    private final Gson gson = new Gson();

    public String z(Object src) {
        return gson.toJson(src);
    }
}
