/*
 * Holds the parts of one page: a scout info component, a speed panel, and top and bottom
 * containers. All four are set in the constructor and read through getters, and this class offers
 * no way to replace them.
 */
package com.fenlerix.android.viewfactory.main;

import android.view.ViewGroup;

import com.fenlerix.android.jump.view.component.scout.ExpertScoutInfo;
import com.fenlerix.android.jump.view.component.speedpanel.ExpertSpeedPanel;

public final class CoyotePageView {

    private final ExpertScoutInfo scoutInfo;

    private final ExpertSpeedPanel speedPanel;

    private final ViewGroup topContainer;

    /**
     * This field is not final, unlike the other three, but nothing in this class assigns it after
     * the constructor.
     */
    private ViewGroup bottomContainer;

    /**
     * Stores the four references as given and checks none of them, so a null argument comes back
     * as null from its getter.
     */
    public CoyotePageView(ExpertScoutInfo scoutInfo, ExpertSpeedPanel speedPanel, ViewGroup topContainer, ViewGroup bottomContainer) {
        this.scoutInfo = scoutInfo;
        this.speedPanel = speedPanel;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    public ExpertScoutInfo getScoutInfo() {
        return scoutInfo;
    }

    public ExpertSpeedPanel getSpeedPanel() {
        return speedPanel;
    }

    public ViewGroup getTopContainer() {
        return topContainer;
    }

    public ViewGroup getBottomContainer() {
        return bottomContainer;
    }
}
