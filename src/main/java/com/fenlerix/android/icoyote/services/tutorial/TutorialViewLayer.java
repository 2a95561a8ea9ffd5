package com.fenlerix.android.icoyote.services.tutorial;

import com.lordevia.tutohelper.model.MaskedLayerModel;

/**
 * Définit la donnée minimale nécessaire au fonctionnement des tutoriels.
 * A implémenter selon le choix d'ergonomie
 */
public interface TutorialViewLayer {

    /**
     * Permet à l'implémentation de renvoyer le modèle de masque.
     */
    MaskedLayerModel createMaskedLayerModel();

}
