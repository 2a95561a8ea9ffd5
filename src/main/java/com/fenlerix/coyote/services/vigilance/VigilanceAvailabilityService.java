package com.fenlerix.coyote.services.vigilance;

/**
 * Service de gestion de la disponibilité du service de Vigilance.
 */
public interface VigilanceAvailabilityService {


    /** @return Retourne si le service de Vigilance est disponible pour le moment ou pas. */
    boolean isAvailable();


}
