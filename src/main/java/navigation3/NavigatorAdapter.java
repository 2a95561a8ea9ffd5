/*
 * Adapts a ForegroundNotificationService to ErrorPageNavigator: showErrorPage passes its two
 * strings, the class and the page id to the service's show method unchanged and in the same order.
 */
package navigation3;

import com.fenlerix.coyote.pages.PageId;

import app.notification.ForegroundNotificationService;

import app.offlinemaps.ErrorPageNavigator;

public final class NavigatorAdapter implements ErrorPageNavigator {
    private ForegroundNotificationService pageNavigator;

    public NavigatorAdapter(ForegroundNotificationService pageNavigator2) {
        this.pageNavigator = pageNavigator2;
    }

    @Override
    public final void showErrorPage(String str, String str2, Class cls, PageId pageId) {
        this.pageNavigator.show(str, str2, cls, pageId);
    }
}
