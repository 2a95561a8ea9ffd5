package com.fenlerix.android.mobile.view.dialog;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves the icon shown in a dialog from its type. A supplied drawable is used only when the
 * type allows custom drawables.
 */
public class DialogTypeDisplayHelper {

  /**
   * Map d'entiers drawable qui contient les drawables a utiliser en icone par defaut en fonction du type d'alerte.
   */
  private static final Map<DialogType, Integer> typeIconResources;

  static {
    // Several types share one icon. For example, DOWNLOAD_SUCCESS and DOWNLOAD_ERROR both map to
    // dialog_icon_download. A type absent from this map yields a null resource id.
    typeIconResources = new HashMap<>();
    typeIconResources.put(DialogType.REROUTING, R.drawable.dialog_icon_rerouting);
    typeIconResources.put(DialogType.QUESTION, R.drawable.dialog_icon_question);
    typeIconResources.put(DialogType.VALIDATION, R.drawable.dialog_icon_validation);
    typeIconResources.put(DialogType.ERROR, R.drawable.dialog_icon_error);
    typeIconResources.put(DialogType.DOWNLOAD_SUCCESS, R.drawable.dialog_icon_download);
    typeIconResources.put(DialogType.DOWNLOAD_ERROR, R.drawable.dialog_icon_download);
    typeIconResources.put(DialogType.DESTINATION_REACHED, R.drawable.dialog_icon_destination);
    typeIconResources.put(DialogType.ADD_FAVORITE, R.drawable.dialog_icon_favorite);
    typeIconResources.put(DialogType.REMOVE_FAVORITE, R.drawable.dialog_icon_favorite);
    typeIconResources.put(DialogType.IMPOSSIBLE, R.drawable.dialog_icon_error);
    typeIconResources.put(DialogType.CUSTOM, R.drawable.dialog_icon_information);
    typeIconResources.put(DialogType.CUSTOM_FAVORITE, R.drawable.dialog_icon_favorite);
    typeIconResources.put(DialogType.RESET, R.drawable.dialog_icon_error); // same icon as "ERROR" !
    typeIconResources.put(DialogType.SPEECH_INFO, R.drawable.dialog_icon_information);
    typeIconResources.put(DialogType.SPEECH_ERROR, R.drawable.dialog_icon_information);
    typeIconResources.put(DialogType.MESSAGE, R.drawable.dialog_icon_message);
    typeIconResources.put(DialogType.VIDEO_PAUSE, R.drawable.dialog_icon_pause);
    typeIconResources.put(DialogType.INFORMATION, R.drawable.dialog_icon_information);
    typeIconResources.put(DialogType.WARNING, R.drawable.dialog_icon_warning);
  }

  /**
   * Retourne le drawable correspondant au {@link DialogType} en fonction du theme.
   * @param dialogType le type de dialogue
   * @param dialogIcon drawable propose pour une utilisation
   * @param themeViewModel ThemeViewModel de l'application
   * @return drawable
   */
  public static Drawable resolveIcon(DialogType dialogType, Drawable dialogIcon, ThemeViewModel themeViewModel) {
    // dialogType must not be null. The default icon is used when the type refuses custom drawables
    // or no icon is supplied. Otherwise dialogIcon is returned as is. themeViewModel must be a
    // BaseThemeViewModel, or the cast throws ClassCastException.
    if (!dialogType.useCustomDrawable() || dialogIcon == null) {
      // Use default type resource image
      return ((BaseThemeViewModel)themeViewModel).getDrawable(typeIconResources.get(dialogType));
    }
    return dialogIcon;
  }
}
