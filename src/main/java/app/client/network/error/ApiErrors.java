/*
 * ApiError is the unchecked error API calls fail with, keeping a numeric code beside the message.
 */
package app.client.network.error;

public class ApiErrors {

    public static class ApiError extends RuntimeException {

        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
