package app.profile;

import com.fenlerix.android.data.common.AppProfileDocument;

import io.reactivex.m_2;

/**
 * Declares methods to retrieve an {@link AppProfileDocument}.
 */
public interface AppProfileProvider {

    /**
     * Get the {@link AppProfileDocument} on success.
     * @return m_2 awaiting profile.
     */
    m_2<AppProfileDocument> getProfile();
}
