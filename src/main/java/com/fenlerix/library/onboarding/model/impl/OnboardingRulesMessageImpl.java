/*
 * Describes when and how often one template message may be shown: start and end times, a maximum
 * display count and a weight, plus the template and its fill-in parameters. The constructor sets
 * only the params and the template. The four optional values start at the sentinel -50 and are
 * given through the setters after construction. Each has method compares its field with the
 * sentinel. Callers check it before the matching getter, which would otherwise return -50 or a
 * DateTime built from -50.
 */
package com.fenlerix.library.onboarding.model.impl;

import com.fenlerix.library.onboarding.model.OnboardingRulesMessage;
import com.fenlerix.library.onboarding.model.OnboardingTemplateMessage;
import com.fenlerix.libraries.common.DateTime;

import java.util.Map;

/**
 * Rules message implementation. Optional fields start uninitialized and are set
 * afterwards through the dedicated setters.
 */
public class OnboardingRulesMessageImpl implements OnboardingRulesMessage {

    /**
     * Marks an optional value as unset, and is widened to long for the two time fields. The has
     * methods test equality with it, so passing -50 to a setter makes the value count as unset
     * again, while 0 counts as set.
     */
    private static final int UNINITIALIZED_FIELD = -50;

    private Map<String, String> mTemplateParams;
    private long mStartDatetime = UNINITIALIZED_FIELD;
    private long mEndDatetime = UNINITIALIZED_FIELD;
    private int mMaxDisplayCount = UNINITIALIZED_FIELD;
    private int mWeight = UNINITIALIZED_FIELD;
    private OnboardingTemplateMessage mMessage;

    public OnboardingRulesMessageImpl(Map<String, String> templateParams, OnboardingTemplateMessage message) {
        mTemplateParams = templateParams;
        mMessage = message;
    }

    @Override
    public String getComposedKey() {
        // The leading empty string forces string concatenation. The key is the start DateTime's
        // text, then the end DateTime's text, then the template ID, with no separator. Unset times
        // still add the text of a DateTime built from -50, and a null template throws
        // NullPointerException here.
        return "" + getStartDatetime() + getEndDatetime() + getMessage().getId();
    }

    @Override
    public DateTime getEndDatetime() {
        // The stored long is converted on every call; no DateTime is cached in the object.
        return DateTime.fromTimestampInSecond(mEndDatetime);
    }

    @Override
    public int getMaxDisplayCount() {
        return mMaxDisplayCount;
    }

    @Override
    public OnboardingTemplateMessage getMessage() {
        return mMessage;
    }

    @Override
    public DateTime getStartDatetime() {
        return DateTime.fromTimestampInSecond(mStartDatetime);
    }

    @Override
    public Map<String, String> getTemplateParams() {
        return mTemplateParams;
    }

    @Override
    public int getWeight() {
        return mWeight;
    }

    @Override
    public boolean hasEndDatetime() {
        return mEndDatetime != UNINITIALIZED_FIELD;
    }

    @Override
    public boolean hasMaxDisplayCount() {
        return mMaxDisplayCount != UNINITIALIZED_FIELD;
    }

    @Override
    public boolean hasStartDatetime() {
        return mStartDatetime != UNINITIALIZED_FIELD;
    }

    @Override
    public boolean hasWeight() {
        return mWeight != UNINITIALIZED_FIELD;
    }

    public void setEndDatetime(long endDatetime) {
        mEndDatetime = endDatetime;
    }

    public void setMaxDisplayCount(int maxDisplayCount) {
        mMaxDisplayCount = maxDisplayCount;
    }

    public void setStartDatetime(long startDatetime) {
        mStartDatetime = startDatetime;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }

}
