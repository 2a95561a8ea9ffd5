package com.fenlerix.coyote.utils;

/**
 * Accesseurs pour les id de ressources.
 * Veuillez ne pas utiliser le R de votre app.
 */
public interface ResourcesIdAccessor {
}
