package map.update;

/**
 * Interface definissant les methodes a appeler pour ecouter les modifications de mode de la carte
 */
public interface MapUpdateModeNotifier {
    /**
     * ajoute un ecouteur du mode de mise a jour de la position de la carte
     * @param mapUpdateModeListener ecouteur a ajouter
     */
    void addListener(MapUpdateModeListener mapUpdateModeListener);

    /**
     * supprime un ecouteur de mise a jour de la carte
     * @param mapUpdateModeListener suppression de l'ecouteur
     */
    void removeListener(MapUpdateModeListener mapUpdateModeListener);
}
