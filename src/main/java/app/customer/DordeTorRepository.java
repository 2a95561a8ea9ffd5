/*
 * Contract for a repository that hands out a stream of strings and tells registered listeners
 * about a string value, a status code, customer info or an error.
 */
package app.customer;

import io.reactivex.Observable;

public interface DordeTorRepository {
    void retrieveCustomerInfos();

    Observable<String> getDordeTorObservable();

    interface CustomerInfoListener {
        void onDordeTor(String dordeTor);

        void onStatus(int statusCode);

        void onCustomerInfo(String trackSys, String url, boolean showConsent);

        void onError();
    }

    void addListener(CustomerInfoListener cil);

    void removeListener(CustomerInfoListener cil);
}
