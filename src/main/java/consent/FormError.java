/*
 * Carries a numeric code and a message, both fixed at construction, that the load-failure and
 * dismissal listeners receive.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @RecentlyNonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    @RecentlyNonNull
    public String getMessage() {
        return this.message;
    }
}
