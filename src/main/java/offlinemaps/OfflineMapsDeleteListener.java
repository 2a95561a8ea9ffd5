package offlinemaps;

import app.map.offline2.MapPackage2;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

/**
 * Listeners pour la suppression des packages hors-ligne.
 */
public interface OfflineMapsDeleteListener {
    /**
     * Indique la suppression d'un package hors-ligne.
     * @param mapPackage package supprimé.
     */
    void onSuccess(MapPackage2 mapPackage);

    /**
     * Indique l'échec de la suppression d'un package.
     * @param cause raison de l'échec de la suppression.
     */
    void onError(OfflineMapsServiceError cause);
}
