/*
 * Immutable pair of title and view ids with value equality. equals compares both ids, and hashCode
 * combines them as titleId * 31 + viewId. For example, (2, 5) hashes to 67, so equal pages always
 * hash alike, and int overflow wraps without breaking that.
 */
package settings;

public final class SettingsPage {
    private final int titleId;
    private final int viewId;

    public SettingsPage(int titleId, int viewId) {
        this.titleId = titleId;
        this.viewId = viewId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getViewId() {
        return viewId;
    }

    @Override
    public String toString() {
        return "SettingsPage(titleId=" + titleId + ", viewId=" + viewId + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsPage)) {
            return false;
        }
        SettingsPage other = (SettingsPage) o;
        if (titleId != other.titleId) {
            return false;
        }
        return viewId == other.viewId;
    }

    @Override
    public int hashCode() {
        return titleId * 31 + viewId;
    }
}
