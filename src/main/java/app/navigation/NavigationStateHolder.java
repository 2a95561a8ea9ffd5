/*
 * Wraps one NavigationState so that two holders compare equal exactly when they hold the same
 * state instance.
 */
package app.navigation;

import com.fenlerix.coyote.maps.services.navigation.NavigationState;

public class NavigationStateHolder {
    private NavigationState state;

    public NavigationState getState() {
        return this.state;
    }

    public NavigationStateHolder(NavigationState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        // The exact-class check means a subclass instance never equals a plain holder.
        if (obj == null || NavigationStateHolder.class != obj.getClass()) {
            return false;
        }
        NavigationStateHolder navigationStateHolder = (NavigationStateHolder) obj;
        // States are compared by reference, so two holders with a null state are equal and both
        // hash to 0.
        if (this.state != navigationStateHolder.state) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return this.state != null ? this.state.hashCode() : 0;
    }
}
