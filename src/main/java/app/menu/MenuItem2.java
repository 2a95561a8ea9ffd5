/*
 * Holds the display data for one subscription menu entry; the nested Builder assembles it and
 * getters read it back. The builder starts ints at 0, booleans at false, and strings and the
 * action at null. build passes the builder's fields to the constructor and then sets the title
 * directly. Sub items are ordered key-value pairs read by index. Only setTitle, setAction,
 * setPartnerIcon and build are public; the other setters are reachable only within the package.
 */
package app.menu;

import android.util.Pair;

import com.fenlerix.android.data.account.AccountButtonAction;

import java.util.ArrayList;
import java.util.List;

public final class MenuItem2 {

    private final int textColor;
    private final int position;
    private final int iconRes;
    private final boolean highlighted;

    private final int backgroundColor;
    private final String partnerIcon;
    /**
     * Not copied: this is the builder's own list, so later addSubItem calls on the same builder
     * also show up here.
     */
    private List<Pair<String, String>> subItems;
    private final boolean visible;

    public static final class Builder {
        private int iconRes = 0;
        private int backgroundColor = 0;
        private int position = 0;
        /**
         * Shared with every item built from this builder, since build hands over this same
         * instance.
         */
        private ArrayList subItems = new ArrayList<>();
        private int textColor = 0;
        private boolean highlighted;
        private boolean visible;
        private String partnerIcon;
        private AccountButtonAction action;

        public Builder() {
        }

        public Builder setTitle(String titleStr) {
            title = titleStr;
            return this;
        }

        /**
         * Appends in call order; duplicate keys are kept as separate entries.
         */
        Builder addSubItem(String key, String value) {
            subItems.add(new Pair<>(key, value));
            return this;
        }

        private String subtitle;
        private String title;

        /**
         * Title is not a constructor argument, so it is assigned on the new item after
         * construction. Calling build twice yields two items that share one sub item list.
         */
        public MenuItem2 build() {
            MenuItem2 item = new MenuItem2(iconRes, backgroundColor, subtitle, position, visible, textColor, subItems, highlighted, partnerIcon, action);
            item.title = title;
            return item;
        }

        public Builder setAction(AccountButtonAction action) {
            this.action = action;
            return this;
        }

        Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        Builder setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * Returns void unlike the other setters, so it ends a call chain.
         */
        public void setPartnerIcon(String partnerIcon) {
            this.partnerIcon = partnerIcon;
        }

        Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }
    }

    private String subtitle;
    private String title;
    private final AccountButtonAction action;

    /**
     * Parameter order differs from field order; keep the call in build aligned with this parameter
     * list.
     */
    MenuItem2(int iconRes, int backgroundColor, String subtitle, int position, boolean visible, int textColor,
              List subItems, boolean highlighted, String partnerIcon, AccountButtonAction action) {
        this.iconRes = iconRes;
        this.position = position;
        this.subtitle = subtitle;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.subItems = subItems;
        this.visible = visible;
        this.highlighted = highlighted;
        this.partnerIcon = partnerIcon;
        this.action = action;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final int getPosition() {
        return position;
    }

    public final AccountButtonAction getAction() {
        return action;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getIconRes() {
        return iconRes;
    }

    /**
     * The index follows insertion order in the builder; an index outside the list throws from
     * List.get.
     */
    public final String getSubItemValue(int itemPosition) {
        return subItems.get(itemPosition).second;
    }

    public final String getSubItemKey(int itemPosition) {
        return subItems.get(itemPosition).first;
    }

    public final String getPartnerIcon() {
        return partnerIcon;
    }

    /**
     * Returns the live list, not a copy.
     */
    public final List<Pair<String, String>> getSubItems() {
        return subItems;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    public final boolean isVisible() {
        return visible;
    }
}
