/*
 * Adapts a library AlertDisplayProfile to the app's AlertProfileDisplay. Flags, delays, label,
 * icon URL and priority weight pass straight through from the wrapped profile on each call.
 * Enum-like values are translated through lookup maps held by ProgressBarBehaviourConverter and
 * ProfileWrapperHelper, using Kotlin's MapsKt.getValue, which throws NoSuchElementException when a
 * key has no entry. The colour is repacked as an Android ARGB int. The user restitution id and the
 * display index come from the constructor and are returned unchanged.
 */
package com.fenlerix.android.service.alertingprofile.display;

import app.alerts.profile.AlertProfileDisplay;

import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation;
import com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay;
import com.fenlerix.libraries.alertingprofile.AlertDisplayProfile;
import com.fenlerix.libraries.common.Color;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class DisplayProfileWrapper implements AlertProfileDisplay {
    /**
     * Read on every getter call and never cached, so any change in the wrapped profile shows
     * through immediately.
     */
    private final AlertDisplayProfile profile;
    private final int userRestitutionId;
    /**
     * Exposed as getAlertType; it is not taken from the profile.
     */
    private final int displayIndex;

    public DisplayProfileWrapper(AlertDisplayProfile alertDisplayProfile, int userRestitutionId, int displayIndex) {
        this.profile = alertDisplayProfile;
        this.userRestitutionId = userRestitutionId;
        this.displayIndex = displayIndex;
    }

    @Override
    public final AlertProgressBarBehaviour getProgressBarBehaviour() {
        ProgressBarBehaviourConverter.Companion companion = ProgressBarBehaviourConverter.Companion;
        // getValue throws NoSuchElementException instead of returning null when the profile's
        // behaviour has no entry in the converter map.
        return MapsKt.getValue(ProgressBarBehaviourConverter.getBehaviourMap(), this.profile.getProgressBarBehavior());
    }

    @Override
    public final List<ExtraInformation> getInformationToBeDisplayed() {
        Iterable<com.fenlerix.libraries.alertingprofile.ExtraInformation> extraInformations = this.profile.getInformationToBeDisplayed();
        // Presizes to the source's size when it is a Collection and to 10 otherwise; the loop
        // keeps input order and duplicates, one output entry per input.
        ArrayList<ExtraInformation> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extraInformations, 10));
        for (com.fenlerix.libraries.alertingprofile.ExtraInformation extraInformation : extraInformations) {
            ProfileWrapperHelper.Companion companion = ProfileWrapperHelper.Companion;
            // One unmapped entry throws here and aborts the whole conversion, so no partial list
            // is ever returned.
            arrayList.add(MapsKt.getValue(ProfileWrapperHelper.getExtraInformations(), extraInformation));
        }
        return arrayList;
    }

    @Override
    public final ClosingBehaviour getPanelClosingBehavior() {
        ProfileWrapperHelper.Companion companion = ProfileWrapperHelper.Companion;
        // Uses the same closing-behaviour map as the during-guidance variant below; only the
        // profile field read differs.
        return MapsKt.getValue(ProfileWrapperHelper.getClosingBehaviours(), this.profile.getPanelClosingBehavior());
    }

    @Override
    public final ClosingBehaviour getPanelClosingBehaviorDuringGuidance() {
        ProfileWrapperHelper.Companion companion = ProfileWrapperHelper.Companion;
        return MapsKt.getValue(ProfileWrapperHelper.getClosingBehaviours(), this.profile.getPanelClosingBehaviorDuringGuidance());
    }

    @Override
    public final OpeningBehaviour getPanelOpeningBehavior() {
        ProfileWrapperHelper.Companion companion = ProfileWrapperHelper.Companion;
        // Throws like the other lookups when the opening behaviour is missing from the map.
        return MapsKt.getValue(ProfileWrapperHelper.getOpeningBehaviours(), this.profile.getPanelOpeningBehavior());
    }

    @Override
    public final TemplateDisplay getTemplateDisplay() {
        ProfileWrapperHelper.Companion companion = ProfileWrapperHelper.Companion;
        return MapsKt.getValue(ProfileWrapperHelper.getTemplateDisplays(), this.profile.getTemplateDisplay());
    }

    @Override
    public final String toString() {
        // Produces a multi-line dump with one tab-indented field per line; because it calls the
        // converting getters, it throws on an unmapped value just as they do.
        StringBuilder builder = new StringBuilder("DisplayProfile\n(\n\tautoClosingDelay:");
        builder.append(this.profile.getAutoClosingDelay());
        builder.append("\n\tautoClosingDelayInGuidance:");
        builder.append(this.profile.getAutoClosingDelayInGuidance());
        builder.append("\n\tlabel:");
        builder.append(getLabel());
        builder.append("\n\ticonUrl:");
        builder.append(getIconUrl());
        builder.append("\n\tpanelClosingBehavior:");
        ProfileWrapperHelper.Companion companion = ProfileWrapperHelper.Companion;
        // Looks the map up directly rather than calling getPanelClosingBehavior, with the same
        // result and the same exception on a missing key.
        builder.append((Object) MapsKt.getValue(ProfileWrapperHelper.getClosingBehaviours(), this.profile.getPanelClosingBehavior()));
        builder.append("\n\tpanelClosingBehaviorDuringGuidance:");
        builder.append((Object) MapsKt.getValue(ProfileWrapperHelper.getClosingBehaviours(), this.profile.getPanelClosingBehaviorDuringGuidance()));
        builder.append("\n\tpanelOpeningBehavior:");
        builder.append((Object) getPanelOpeningBehavior());
        builder.append("\n\tpriorityWeight:");
        builder.append(getPriorityWeight());
        builder.append("\n\tprogressBarBehaviour:");
        builder.append((Object) getProgressBarBehaviour());
        builder.append("\n\tprogressBarColor:");
        builder.append(getProgressBarColor());
        builder.append("\n\tshouldDisplayDistance:");
        builder.append(this.profile.shouldDisplayDistance());
        builder.append("\n\tshouldDisplayLabel:");
        builder.append(this.profile.shouldDisplayLabel());
        builder.append("\n\tshouldDisplayMuteOneClick:");
        builder.append(this.profile.shouldDisplayMuteOneClick());
        builder.append("\n\tshouldDisplayPanel:");
        builder.append(shouldDisplayPanel());
        builder.append("\n\tshouldDisplayQuarter:");
        builder.append(shouldDisplayQuarter());
        builder.append("\n)");
        return builder.toString();
    }

    @Override
    public final int getAlertType() {
        // Returns the displayIndex passed to the constructor, so the alert type depends on the
        // caller and not on the profile.
        return this.displayIndex;
    }

    @Override
    public final int getAutoClosingDelay() {
        return this.profile.getAutoClosingDelay();
    }

    @Override
    public final int getAutoClosingDelayInGuidance() {
        return this.profile.getAutoClosingDelayInGuidance();
    }

    @Override
    public final String getIconUrl() {
        return this.profile.getIconUrl();
    }

    @Override
    public final String getLabel() {
        return this.profile.getLabel();
    }

    @Override
    public final float getPriorityWeight() {
        return this.profile.getPriorityWeight();
    }

    @Override
    public final int getProgressBarColor() {
        Color progressBarColor = this.profile.getProgressBarColor();
        // Packs the channels as alpha<<24 | red<<16 | green<<8 | blue. For example, alpha 255, red
        // 255, green 0, blue 0 gives 0xFFFF0000. Each channel is expected to be in the range 0 to
        // 255.
        return android.graphics.Color.argb(progressBarColor.getAlpha(), progressBarColor.getRed(), progressBarColor.getGreen(), progressBarColor.getBlue());
    }

    @Override
    public final int getUserRestitutionId() {
        // Supplied by the constructor's caller; the profile itself does not carry it.
        return this.userRestitutionId;
    }

    @Override
    public final boolean shouldDisplayDistance() {
        return this.profile.shouldDisplayDistance();
    }

    @Override
    public final boolean shouldDisplayLabel() {
        return this.profile.shouldDisplayLabel();
    }

    @Override
    public final boolean shouldDisplayMuteOneClick() {
        return this.profile.shouldDisplayMuteOneClick();
    }

    @Override
    public final boolean shouldDisplayPanel() {
        return this.profile.shouldDisplayPanel();
    }

    @Override
    public final boolean shouldDisplayQuarter() {
        return this.profile.shouldDisplayQuarter();
    }
}
