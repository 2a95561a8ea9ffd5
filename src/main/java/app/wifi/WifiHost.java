package app.wifi;

import statemachine2.StateMachine;

/**
 * The step in front of a partner bonus check (PartnerRefreshHandler when the main activity is
 * ready, BonusPartnerRequestHandler once the login state has started its bonus check): it hands
 * the flow on to the given action at once. The wifi condition itself is checked inside the bonus
 * requests (CheckWifiBeforeRequest), not here.
 */
public final class WifiHost {

    public WifiHost(StateMachine stateMachine, Runnable action) {
        action.run();
    }
}
