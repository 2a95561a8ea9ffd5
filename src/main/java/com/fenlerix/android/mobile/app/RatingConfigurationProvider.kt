package com.fenlerix.android.mobile.app

import com.fenlerix.utils.commons.Duration

/**
 * Permet de récupérer les valeurs de configuration pour les conditions d'affichage de la popup.
 */
interface RatingConfigurationProvider {

    /**
     * Défini la durée pendant laquelle on compte le nombre de lancement de l'application
     */
    val launchDuringDays:Int

    /**
     * Défini le nombre minimal de lancement dans **launchDuringDays** jours pour qu'on affiche la popup
     */
    val launchRequiredCount:Int

    /**
     * Défini la duréee au bout de laquelle on demande l'affichage de la popup après le lancement de l'application
     */
    val popupStartDelay:Duration

    /**
     * Défin le nombre de fois max qu'on affiche la popup. On la réaffiche au bout de **diplayPopupPeriod** jours
     */
    val displayPopupCount:Int

    /**
     * Défini le nombre de jours avant de réafficher la popup
     */
    val displayPopupPeriod:Int

    /**
     * Permet d'aller récupérer les valeurs de ratings sur le réseau.
     */
    fun loadRemoteValues()
}
