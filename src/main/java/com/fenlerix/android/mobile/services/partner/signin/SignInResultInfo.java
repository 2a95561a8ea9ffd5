package com.fenlerix.android.mobile.services.partner.signin;

/**
 * Informations associées à la réponse de la requête de signin.
 */
public interface SignInResultInfo {

    /**
     * Permet d'obtenir un code d'information lié au résultat de la requête signin.
     *
     * @return un code d'information.
     */
    int getCode();
}
