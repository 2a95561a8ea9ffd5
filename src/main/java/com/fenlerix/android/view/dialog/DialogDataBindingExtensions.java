/*
 * Plays a short sound matching a dialog's type when a bound view gets both playSound and
 * dialogType set, fetching the sound service from the application's service repository.
 */
package com.fenlerix.android.view.dialog;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.utils.BipEnum;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

/**
 * Helper class giving some usefull {@link BindingAdapter} methods.
 *
 *
 */
public class DialogDataBindingExtensions {

    @BindingAdapter(value = {"playSound", "dialogType"}, requireAll = true)
    public static void playSoundForType(View view, boolean playSound, DialogType type) {
        // Returning on a null type also keeps the switch below from throwing, since switching on a
        // null enum raises NullPointerException.
        if ( type == null || !playSound ) {
            return;
        }

        CoyoteApplication context = (CoyoteApplication) view.getContext().getApplicationContext();
        FileSoundService soundService = ((MutableServiceRepository) context.getServiceRepository()).get(FileSoundService.class);
        // Error-like types play the bad-news bip, CUSTOM_FAVORITE the thanks bip, SPEECH_INFO
        // nothing, and every other type, INFORMATION included, the question bip.
        switch (type) {
            case ERROR:
            case REMOVE_FAVORITE:
            case DOWNLOAD_ERROR:
            case IMPOSSIBLE:
                soundService.playBip(BipEnum.BIP_BAD_NEWS, null);
                break;
            case CUSTOM_FAVORITE:
                soundService.playBip(BipEnum.BIP_THX, null);
                break;
            case SPEECH_INFO:
                break;
            default:
                soundService.playBip(BipEnum.BIP_QUESTION, null);
        }
    }
}
