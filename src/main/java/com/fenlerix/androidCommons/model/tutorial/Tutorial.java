/*
 * Defines tutorials, each with a preference key id and two thresholds, and keeps two per-tutorial
 * counters in SharedPreferences under keys built from that id. One counter records how often the
 * tutorial was asked for, the other how many app launches passed. Both are read with a default of
 * 0 and written with apply, so the writes are asynchronous. The enum only stores and increments
 * these counts; comparing them with the thresholds is left to callers.
 */
package com.fenlerix.androidCommons.model.tutorial;

import android.content.SharedPreferences;

/**
 * Android Tutorial model.
 */

public enum Tutorial {

    TUTO_ROUTES("tuto_routes"),
    TUTO_SCOUT("tuto_scout", 2, 2),
    TUTO_FORECAST("tuto_forecast"),
    TUTO_MENU_EXPERT("tuto_menu_expert", 2),
    TUTO_EXPERT_FORECAST("tuto_expert_forecast"),
    TUTO_EXPERT_ZONE("tuto_expert_zone"),
    TUTO_SPEEDLIMIT("tuto_speedlimit", 2),
    TUTO_NAV_SPEEDLIMIT("tuto_nav_speedlimit",2),
    TUTO_DECLARATION("tuto_declaration", 3),
    TUTO_MY_STATS("tuto_mystats", 2, 2);

    private String mId;
    private int mCountBeforeShowing;
    private int mAppLaunchCountBeforeShowing;

    /**
     * A tutorial built with only an id gets both thresholds set to 0, so
     * incrementTutoLaunchAskedCount and the all-tutorial launch loop both skip it.
     */
    Tutorial(String mId) {
        this(mId, 0, 0);
    }

    Tutorial(String mId, int countBeforeShowing) {
        this(mId, countBeforeShowing, 0);
    }

    Tutorial(String mId, int countBeforeShowing, int appLaunchCountBeforeShowing) {
        this.mId = mId;
        this.mCountBeforeShowing = countBeforeShowing;
        this.mAppLaunchCountBeforeShowing = appLaunchCountBeforeShowing;
    }

    /**
     * Only tutorials with a positive launch threshold are counted. Among the current entries that
     * is TUTO_SCOUT and TUTO_MY_STATS, whose _launch keys each grow by one per call.
     */
    public static void incrementAppLaunchCountForAllTutorial(SharedPreferences preferences) {
        for (Tutorial tutorial : Tutorial.values()) {
            if (tutorial.getAppLaunchCountBeforeShowing() > 0) {
                tutorial.incrementAppLaunchCount(preferences);
            }
        }
    }

    public final String getId() {
        return mId;
    }

    public final int getCountBeforeShowing() {
        return mCountBeforeShowing;
    }

    /**
     * Read-modify-write on the id plus _count key: with id tuto_scout and a stored 1,
     * tuto_scout_count becomes 2. Nothing is written when the threshold is 0.
     */
    public final void incrementTutoLaunchAskedCount(SharedPreferences preferences) {
        if (mCountBeforeShowing > 0) {
            int countLaunchAsked = getTutoLaunchAskedCount(preferences) + 1;
            preferences.edit().putInt(getId()+"_count", countLaunchAsked).apply();
            new StringBuilder("Increment tuto asked launched for ").append(getId()).append(" to ").append(countLaunchAsked);
        }
    }

    public final int getTutoLaunchAskedCount(SharedPreferences preferences) {
        return preferences.getInt(getId()+"_count", 0);
    }

    public final int getAppLaunchCountBeforeShowing() {
        return mAppLaunchCountBeforeShowing;
    }

    /**
     * Unlike the asked count, this increments the id plus _launch key without checking any
     * threshold.
     */
    public final void incrementAppLaunchCount(SharedPreferences preferences) {
        int countLaunch = getAppLaunchCount(preferences) + 1;
        preferences.edit().putInt(getId()+"_launch", countLaunch).apply();
        new StringBuilder("Increment app launched for ").append(getId()).append(" to ").append(countLaunch);
    }

    public final int getAppLaunchCount(SharedPreferences preferences) {
        return preferences.getInt(getId()+"_launch", 0);
    }



}
