package com.here.android.mpa.routing;

import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.Signpost (not served by any
 * registry); written from the app's calls. The signs at a motorway exit. This engine has no road
 * data, so maneuvers carry no signpost.
 */
public class Signpost {
    public static class LocalizedLabel {
        private final String text;
        private final String routeName;
        private final String routeDirection;

        LocalizedLabel(String text, String routeName, String routeDirection) {
            this.text = text;
            this.routeName = routeName;
            this.routeDirection = routeDirection;
        }

        public String getText() {
            return text;
        }

        public String getRouteName() {
            return routeName;
        }
    }

    private final String exitNumber;
    private final String exitText;
    private final List<LocalizedLabel> exitDirections;

    Signpost(String exitNumber, String exitText, List<LocalizedLabel> exitDirections) {
        this.exitNumber = exitNumber;
        this.exitText = exitText;
        this.exitDirections = exitDirections;
    }

    public String getExitNumber() {
        return exitNumber;
    }

    public String getExitText() {
        return exitText;
    }

    public List<LocalizedLabel> getExitDirections() {
        return exitDirections;
    }
}
