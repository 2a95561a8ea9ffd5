/*
 * Binds a server message model and a theme model to a message layout made of four views: the root
 * container, an icon, a second image and the message text. Setting either model, or a watched
 * property change on it, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under lock and recomputes only what those bits cover. The message
 * supplies the container's visibility and the text; the theme supplies both images, the text color
 * and the background color. 0x100 is the full-rebind bit, and 0x1 to 0x80 track the models and
 * their properties.
 */
package com.fenlerix.android.frontend.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BlockingMessageBindingImpl extends BlockingMessageBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x100 before any binding
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public BlockingMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots from mapBindings: 0 is the root, 1 the icon, 2 the second image and 3 the
        // message text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlockingMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon and text views go to the base constructor, so they are already in their public
        // final fields when their tags are cleared here.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.messageText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is in every mask used in executeBindings (0x10d,
                // 0x105, 0x109, 0x1f2, 0x122, 0x112, 0x182, 0x142), so one pass rewrites all six
                // bound view properties.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 704 routes to setServerMessage and 810 to setTheme. Other ids return false with no
        // effect. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (704 == variableId) {
            setServerMessage((com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel) variable);
        }
        else if (810 == variableId) {
            setTheme((com.fenlerix.android.jump.activity.utils.ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setServerMessage(@Nullable com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel ServerMessage) {
        // Slot 0 ties later property changes of this model to onChangeServerMessage. Bit 0x1 then
        // reruns both the visibility read (0x105) and the title read (0x109).
        updateRegistration(0, ServerMessage);
        this.mServerMessage = ServerMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(704);
        super.requestRebind();
    }
    @Override
    public final void setTheme(@Nullable com.fenlerix.android.jump.activity.utils.ThemeViewModel Theme) {
        // Slot 1 ties theme property changes to onChangeTheme. Bit 0x2 is in all four theme masks,
        // so a new theme rereads every theme value.
        updateRegistration(1, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeServerMessage(fieldId);
            case 1 :
                return onChangeTheme(fieldId);
        }
        return false;
    }
    /**
     * Message property 313 sets 0x4, which reruns only the visibility. 108 sets 0x8, which reruns
     * only the title. 0 sets 0x1 for both. Any other id returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeServerMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each theme id maps to one view property: 106 to 0x10 for the background color (mask 0x112),
     * 547 to 0x20 for the icon drawable (0x122), 107 to 0x40 for the second image (0x142), and 109
     * to 0x80 for the text color (0x182). Id 0 sets 0x2 for all four.
     */
    private boolean onChangeTheme(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 547) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so bits set while views are being
        // updated survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model yields: not visible, null text and drawables, color
        // 0.
        boolean serverMessageVisible = false;
        int visibility = 0;
        android.graphics.drawable.Drawable themeMessageIconDrawable = null;
        android.graphics.drawable.Drawable themeMessageImageDrawable = null;
        java.lang.String serverMessageTitle = null;
        int themeMessageTextColor = 0;
        int themeMessageBackgroundColor = 0;
        com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel serverMessage = mServerMessage;
        com.fenlerix.android.jump.activity.utils.ThemeViewModel theme = mTheme;

        if ((dirtyFlags & 0x10dL) != 0) {


            // A null message counts as not visible. INVISIBLE rather than GONE keeps the hidden
            // container's layout space.
            if ((dirtyFlags & 0x105L) != 0) {

                    // read serverMessage.visible
                    serverMessageVisible = ((serverMessage != null) ? (serverMessage.isVisible()) : (false));
                if((dirtyFlags & 0x105L) != 0) {
                    if(serverMessageVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read serverMessage.visible ? View.VISIBLE : View.INVISIBLE
                    visibility = (serverMessageVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }

            // The title stays null when there is no message, and setText then receives null.
            if ((dirtyFlags & 0x109L) != 0) {
                    if (serverMessage != null) {
                        // read serverMessage.title
                        serverMessageTitle = serverMessage.getTitle();
                    }
            }
        }
        // Theme reads sit under the union mask 0x1f2 and are then gated one by one, so one changed
        // theme property costs a single getter call.
        if ((dirtyFlags & 0x1f2L) != 0) {


            if ((dirtyFlags & 0x122L) != 0) {
                    if (theme != null) {
                        // read theme.messageIconDrawable
                        themeMessageIconDrawable = theme.getMessageIconDrawable();
                    }
            }

            if ((dirtyFlags & 0x112L) != 0) {
                    if (theme != null) {
                        // read theme.messageBackgroundColor
                        themeMessageBackgroundColor = theme.getMessageBackgroundColor();
                    }
            }

            if ((dirtyFlags & 0x182L) != 0) {
                    if (theme != null) {
                        // read theme.messageTextColor
                        themeMessageTextColor = theme.getMessageTextColor();
                    }
            }

            if ((dirtyFlags & 0x142L) != 0) {
                    if (theme != null) {
                        // read theme.messageImageDrawable
                        themeMessageImageDrawable = theme.getMessageImageDrawable();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x122L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, themeMessageIconDrawable);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, serverMessageTitle);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.messageText.setTextColor(themeMessageTextColor);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            // The color int is wrapped in a drawable before it becomes the root background. With a
            // null theme the color is 0, which is fully transparent.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(themeMessageBackgroundColor));
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Written under the same 0x105 mask that computed visibility, so the unset default is
            // never applied.
            this.mboundView0.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, themeMessageImageDrawable);
        }
    }
}
