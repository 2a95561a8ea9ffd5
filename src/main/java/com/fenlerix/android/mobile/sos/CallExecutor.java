package com.fenlerix.android.mobile.sos;

import android.app.Activity;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.DialogHelper;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.services.TelephonyService;

/**
 * Classe pour executer les appels SOS.
 */
public class CallExecutor {
    private final Activity activity;
    private final TelephonyService telephonyService;

    /**
     * Constructeur.
     *
     * @param activity activité.
     * @param telephonyService service de gestion du telephone.
     */
    public CallExecutor(Activity activity, TelephonyService telephonyService) {
        this.activity = activity;
        this.telephonyService = telephonyService;
    }

    /**
     * Lance l'appel pour l'{@link SOSCallEntry} donnee en parametre et affiche un message si l'appel echoue.
     *
     * @param item          information concernant le numero d'appel + texte, a afficher.
     * @param isoCountry    code ISO du pays dans lequel l'utilisateur se trouve.
     * @param mobileNetwork code ISO du reseau mobile de l'utilisateur.
     */
    public void placeEmergencyCall(final SOSCallEntry item,
                                   final String isoCountry, final String mobileNetwork) {
        // Entries without a number for this country and network are skipped silently: no call and
        // no dialog.
        final String phoneNumber = item.getPhoneNumber(isoCountry, mobileNetwork);
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // number holds the entry's display name, not the phone number. It is passed to the
            // call as its label.
            String number = activity.getString(item.getNameResId());
            // A false return means the call could not be placed. Only then is the information
            // dialog shown.
            if (!telephonyService.call(number, phoneNumber)) {
                // Arguments follow the order of the sos_no_phony placeholders: name first, then
                // phone number.
                String text = ((CoyoteApplication) activity.getApplicationContext()).getString(R.string.sos_no_phony,
                        number, phoneNumber);
                DialogHelper.showCloseDialog(activity, DialogType.INFORMATION, R.string.emergency_call, text);
            }
        }
    }
}
