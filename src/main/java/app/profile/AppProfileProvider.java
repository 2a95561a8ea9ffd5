package app.profile;

import com.fenlerix.android.data.common.AppProfileDocument;

import io.reactivex.Observable;

/**
 * Declares methods to retrieve an {@link AppProfileDocument}.
 */
public interface AppProfileProvider {

    /**
     * Get the {@link AppProfileDocument} on success.
     * @return Observable awaiting profile.
     */
    Observable<AppProfileDocument> getProfile();
}
