/*
 * The system property is read anew on every getBaseUrl call, so a change takes effect on the next
 * call.
 */
package app.net;

/** The API base URL is the api.url setting, by default production. */
public enum ApiHosts {
    CURRENT;

    public static final String SETTING = "api.url";

    public String getBaseUrl() {
        return System.getProperty(SETTING, "https://api.estate.example/");
    }

    public String getH5BaseUrl() {
        return "https://m.estate.example/";
    }
}
