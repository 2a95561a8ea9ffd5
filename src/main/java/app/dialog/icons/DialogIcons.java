/*
 * Maps each listed DialogType to a bundled drawable resource and picks the icon a dialog shows. A
 * caller-supplied drawable is used only when the type allows custom drawables and the drawable is
 * non-null. Otherwise the themed provider loads the mapped resource. Several types share one
 * resource: for example, DOWNLOAD_SUCCESS and DOWNLOAD_ERROR both use dialog_icon_download, and
 * ERROR, IMPOSSIBLE and RESET all use dialog_icon_error.
 */
package app.dialog.icons;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import java.util.HashMap;

import app.drawable.DrawableProvider;
import eta.ThemedImageProvider;

public final class DialogIcons {

    /**
     * Filled once in the static block; resolveIcon only reads it afterward.
     */
    private static final HashMap<DialogType, Integer> ICONS = new HashMap<>();

    static {
        ICONS.put(DialogType.REROUTING, R.drawable.dialog_icon_rerouting);
        ICONS.put(DialogType.QUESTION, R.drawable.dialog_icon_question);
        ICONS.put(DialogType.VALIDATION, R.drawable.dialog_icon_validation);
        ICONS.put(DialogType.ERROR, R.drawable.dialog_icon_error);
        ICONS.put(DialogType.DOWNLOAD_SUCCESS, R.drawable.dialog_icon_download);
        ICONS.put(DialogType.DOWNLOAD_ERROR, R.drawable.dialog_icon_download);
        ICONS.put(DialogType.DESTINATION_REACHED, R.drawable.dialog_icon_destination);
        ICONS.put(DialogType.ADD_FAVORITE, R.drawable.dialog_icon_favorite);
        ICONS.put(DialogType.REMOVE_FAVORITE, R.drawable.dialog_icon_favorite);
        ICONS.put(DialogType.IMPOSSIBLE, R.drawable.dialog_icon_error);
        ICONS.put(DialogType.CUSTOM, R.drawable.dialog_icon_information);
        ICONS.put(DialogType.CUSTOM_FAVORITE, R.drawable.dialog_icon_favorite);
        ICONS.put(DialogType.RESET, R.drawable.dialog_icon_error);
        ICONS.put(DialogType.SPEECH_INFO, R.drawable.dialog_icon_information);
        ICONS.put(DialogType.SPEECH_ERROR, R.drawable.dialog_icon_information);
        ICONS.put(DialogType.MESSAGE, R.drawable.dialog_icon_message);
        ICONS.put(DialogType.VIDEO_PAUSE, R.drawable.dialog_icon_pause);
        ICONS.put(DialogType.INFORMATION, R.drawable.dialog_icon_information);
        ICONS.put(DialogType.WARNING, R.drawable.dialog_icon_warning);
    }

    public static Drawable resolveIcon(DialogType type, Drawable iconDrawable, DrawableProvider provider) {
        // For example, QUESTION with a null drawable loads dialog_icon_question, while a
        // custom-capable type with a non-null drawable returns that drawable unchanged. The
        // provider must be a ThemedImageProvider, or the cast fails.
        if (!type.useCustomDrawable() || iconDrawable == null) {
            iconDrawable = ((ThemedImageProvider) provider).getDrawable(ICONS.get(type));
        }

        return iconDrawable;
    }

}
