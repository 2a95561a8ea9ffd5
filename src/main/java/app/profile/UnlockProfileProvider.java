package app.profile;

import com.fenlerix.android.data.account.UnlockProfileDocument;

import io.reactivex.m_2;

/**
 * Declares methods to retrieve an {@link UnlockProfileDocument}.
 */
public interface UnlockProfileProvider {

    /**
     * Get the {@link UnlockProfileDocument} on success.
     * @return m_2 awaiting profile.
     */
    m_2<UnlockProfileDocument> getProfile();
}
