/*
 * Holds what the subscription menu entry displays: resource ids for the icon and colors, the
 * action label, label/value detail rows, the button action and the flags. A model is created only
 * through Builder.build. The builder's package-private constructor and setters let the factory in
 * this package fill it in before the caller builds.
 */
package com.fenlerix.android.mobile.viewmodels.menu.subscription;

import android.util.Pair;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.fenlerix.android.data.account.AccountButtonAction;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionMenuModel {

    private final
    @DrawableRes
    int iconRes;

    private final
    @ColorRes
    int backgroundColorRes;

    /**
     * Null when the factory found no label for the button action.
     */
    private String actionLabel;

    private final
    @ColorRes
    int statusColorRes;

    private final
    @ColorRes
    int textColorRes;

    /**
     * Label/value rows in the order they were added; this is the builder's own list, not a copy.
     */
    private List<Pair<String, String>> details;
    private final boolean actionEnabled;
    private final boolean discovery;
    private final String partnerIcon;
    private final AccountButtonAction buttonAction;
    private final boolean associated;

    public String getActionLabel() {
        return actionLabel;
    }

    public @ColorRes
    int getStatusColorRes() {
        return statusColorRes;
    }

    public AccountButtonAction getButtonAction() {
        return buttonAction;
    }

    public @ColorRes
    int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Reads the value half of the row at position; an index outside the rows throws, as
     * ArrayList.get does.
     */
    public String getDetailValue(int position) {
        return details.get(position).second;
    }

    public String getDetailLabel(int position) {
        return details.get(position).first;
    }

    public String getPartnerIcon() {
        return partnerIcon;
    }

    public List<Pair<String, String>> getDetails() {
        return details;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public boolean isAssociated() {
        return associated;
    }

    public boolean isActionEnabled() {
        return actionEnabled;
    }

    public boolean isDiscovery() {
        return discovery;
    }

    private SubscriptionMenuModel(int iconRes, int backgroundColorRes, String title, String actionLabel, int statusColorRes, boolean discovery,
                                 int textColorRes, List details, boolean actionEnabled, String partnerIcon,
                                 AccountButtonAction accountButtonAction, boolean associated) {
        this.iconRes = iconRes;
        this.backgroundColorRes = backgroundColorRes;
        this.actionLabel = actionLabel;
        this.statusColorRes = statusColorRes;
        this.textColorRes = textColorRes;
        this.details = details;
        this.discovery = discovery;
        this.actionEnabled = actionEnabled;
        this.partnerIcon = partnerIcon;
        this.buttonAction = accountButtonAction;
        this.associated = associated;
    }

    public static class Builder {

        /**
         * Int resource fields default to 0, and the model keeps 0 when a setter is never called,
         * as with the background for accounts that are not DISCOVERY.
         */
        @DrawableRes
        private int iconRes = 0;
        @ColorRes
        private int backgroundColorRes = 0;
        private String actionLabel;
        private AccountButtonAction buttonAction;
        @ColorRes
        private int statusColorRes = 0;
        /**
         * Starts empty and grows through addDetail. Build passes this same list to the model, so
         * building twice yields models that share it, and details added after build appear in
         * models already built.
         */
        private List<Pair<String,String>> details = new ArrayList<>();
        @ColorRes
        private int textColorRes = 0;
        private String title;
        private boolean actionEnabled;
        private boolean discovery;
        private String partnerIcon;
        private boolean associated;


        /**
         * Package-private, so only code in this package, such as the factory, can start a builder.
         */
        Builder() {
        }

        Builder addDetail(String label, String value) {
            details.add(new Pair<>(label, value));
            return this;
        }

        /**
         * Copies the current field values into a new model; the builder is not reset and stays
         * usable afterwards.
         */
        public SubscriptionMenuModel build() {
            return new SubscriptionMenuModel(
                    iconRes, backgroundColorRes,
                    title, actionLabel,
                    statusColorRes, discovery,
                    textColorRes, details,
                    actionEnabled, partnerIcon,
                    buttonAction, associated);
        }

        public Builder setButtonAction(AccountButtonAction buttonAction) {
            this.buttonAction = buttonAction;
            return this;
        }

        Builder setActionLabel(String actionLabel) {
            this.actionLabel = actionLabel;
            return this;
        }

        /**
         * Returns void, unlike most setters, so it cannot be chained; the factory calls it as a
         * standalone statement.
         */
        void setAssociated(boolean associated) {
            this.associated = associated;
        }

        Builder setStatusColorRes(@ColorRes int statusColorRes) {
            this.statusColorRes = statusColorRes;
            return this;
        }

        Builder setActionEnabled(final boolean actionEnabled) {
            this.actionEnabled = actionEnabled;
            return this;
        }

        Builder setBackgroundColorRes(@ColorRes int backgroundColorRes) {
            this.backgroundColorRes = backgroundColorRes;
            return this;
        }

        Builder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        Builder setDiscovery(boolean discovery) {
            this.discovery = discovery;
            return this;
        }

        /**
         * Also returns void and so ends any chain; the value stays null if it is never set.
         */
        public void setPartnerIcon(String partnerIcon) {
            this.partnerIcon = partnerIcon;
        }

        Builder setTextColorRes(@ColorRes int textColorRes) {
            this.textColorRes = textColorRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

    }
}
