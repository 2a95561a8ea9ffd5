package app.settings.date;

import java.util.Date;

/**
 * Allows to store and retrieve a date.
 */
public interface DateStore {

    /**
     * Return the current token.
     *
     * @return the token.
     */
     String  getToken() ;

    /**
     * Retrieve the last stored date or null if no date has been stored.
     *
     * @return the last stored date
     */
    Date getStoredDate();

    /**
     * Set the current date has new one in the store.
     *
     * @param now current date
     */
    void setStoredDate(Date now);

    /**
     * Ensure the application's main activity is available, throwing otherwise.
     */
     void ensureApplicationReady() ;
}
