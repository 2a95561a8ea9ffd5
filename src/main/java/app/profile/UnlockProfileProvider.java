package app.profile;

import com.fenlerix.android.data.account.UnlockProfileDocument;

import io.reactivex.Observable;

/**
 * Declares methods to retrieve an {@link UnlockProfileDocument}.
 */
public interface UnlockProfileProvider {

    /**
     * Get the {@link UnlockProfileDocument} on success.
     * @return Observable awaiting profile.
     */
    Observable<UnlockProfileDocument> getProfile();
}
