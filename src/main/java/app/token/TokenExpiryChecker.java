/*
 * Token timing helper that compares a token's issuedAt plus lifetime, in seconds, against the
 * current time; TokenResultHandler calls it before handing out a token.
 */
package app.token;

import common.TokenStore;

import state.TokenState;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {

    public static TokenExpiryChecker instance;
    /**
     * 3600 seconds, the look-ahead window used by isValid.
     */
    public static final long expirySeconds = TimeUnit.HOURS.toSeconds(1L);
    public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public final TokenStore store;

    public TokenExpiryChecker(TokenStore tokenStore) {
        store = tokenStore;
    }

    // True when the token is missing or ends within the next hour.
    public final boolean isValid(TokenState tokenState) {
        if (TextUtils.isEmpty(tokenState.token)) {
            return true;
        }

        long issuedAt = tokenState.issuedAt;
        long lifetime = tokenState.lifetime;
        long secondsSinceEpoch = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Example: issuedAt 1000 and lifetime 3600 give expiry 4600. At now 1000 the check is 4600
        // < 4600, which is false; at now 1001 it becomes true.
        return issuedAt + lifetime < secondsSinceEpoch + expirySeconds;
    }
}
