/*
 * Describes how a maneuver icon is drawn: which icon, at what angle and with which exit number.
 * The values are fixed at construction and read through final getters. Descriptors built from the
 * same three values match in both equals and hashCode.
 */
package com.fenlerix.coyote.entity.guidance;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

import com.fenlerix.coyote.commons.Angle;

public class DefaultGuidanceInstructionIconDescriptorEntity implements GuidanceInstructionIconDescriptorEntity {

    private GuidanceInstructionIcon mGuidanceInstructionIcon;
    private Angle mAngle;
    private int mExitNumber;

    /**
     * Instantiates a new guidance instruction icon descriptor entity.
     *
     * @param guidanceInstructionIcon the icon of the instruction
     * @param angle                   the angle
     * @param exitNumber              the exit number
     */
    public DefaultGuidanceInstructionIconDescriptorEntity(GuidanceInstructionIcon guidanceInstructionIcon, Angle angle, int exitNumber) {
        this.mGuidanceInstructionIcon = guidanceInstructionIcon;
        this.mAngle = angle;
        this.mExitNumber = exitNumber;
    }

    @Override
    public final GuidanceInstructionIcon getIcon() {
        return this.mGuidanceInstructionIcon;
    }

    @Override
    public final Angle getAngle() {
        return this.mAngle;
    }

    @Override
    public final int getExitNumber() {
        return this.mExitNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefaultGuidanceInstructionIconDescriptorEntity that = (DefaultGuidanceInstructionIconDescriptorEntity) o;

        // The int exit number is compared first. The icon is then compared by reference identity
        // rather than equals, and the angle with equals, where two nulls count as a match.
        if (mExitNumber != that.mExitNumber) return false;
        if (mGuidanceInstructionIcon != that.mGuidanceInstructionIcon) return false;
        return mAngle != null ? mAngle.equals(that.mAngle) : that.mAngle == null;

    }

    @Override
    public int hashCode() {
        // Combines icon, angle and exit number in that order with factor 31, and a null icon or
        // angle adds 0; for example, hashes 0 and 0 with exit number 2 give (0*31+0)*31+2 = 2.
        int result = mGuidanceInstructionIcon != null ? mGuidanceInstructionIcon.hashCode() : 0;
        result = 31 * result + (mAngle != null ? mAngle.hashCode() : 0);
        result = 31 * result + mExitNumber;
        return result;
    }

    @Override
    public String toString() {
        return "DefaultGuidanceInstructionIconDescriptorEntity{" +
                "mGuidanceInstructionIcon=" + mGuidanceInstructionIcon +
                ", mAngle=" + mAngle +
                ", mExitNumber=" + mExitNumber +
                '}';
    }
}
