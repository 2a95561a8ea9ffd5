/*
 * Command holding a target, a payload and a type code that picks the call made on execute.
 */
package app.offlinemaps;

import com.fenlerix.navigation.activities.RouteDetailActivity;

import app.map.offline2.MapPackage2;
import app.navigation.state.NavigationState2;

import asset.copy.Command;

public final class DeferredAction implements Command {
    public final int type;
    public final Object target;
    public final Object payload;

    public DeferredAction(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        // Type 0 casts the target to OfflineMapsCallbackRouter and the payload to MapPackage2,
        // then passes the package on as ready. Any other type starts navigation on a
        // RouteDetailActivity. A mismatched target or payload throws ClassCastException.
        switch (type) {
            case 0:
                OfflineMapsCallbackRouter.forwardReady((OfflineMapsCallbackRouter) target, (MapPackage2) payload);
                return;
            default:
                RouteDetailActivity.startNavigationFromRoute((RouteDetailActivity) target, (NavigationState2) payload);
                return;
        }
    }
}
