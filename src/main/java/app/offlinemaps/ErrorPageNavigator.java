/*
 * Shows an error page; OfflineMapsErrorHandler passes a package name that may be null.
 */
package app.offlinemaps;

import com.fenlerix.coyote.pages.PageId;

public interface ErrorPageNavigator {
    void showErrorPage(String name, String message, Class activityClass, PageId pageId);
}
