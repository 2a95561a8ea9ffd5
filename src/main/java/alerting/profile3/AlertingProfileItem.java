package alerting.profile3;

import app.prompts.Prompt;

import com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour;

/**
 * Read-only description of one alerting profile. Its id is the key used by
 * AlertingProfileProvider.getProfile, and the other getters supply its label, icon, question and
 * interrupt behaviour.
 */
public interface AlertingProfileItem {
    /**
     * @return identifiant unique du profil
     */
    int getId();

    /**
     *
     * @return libelle du profil
     */
    String getTitle();

    /**
     *
     * @return url de l'icone du profil
     */
    String getIconUrl();

    /**
     *
     * @return vrai si le profil est actif ou faux sinon
     */
    boolean isEnabled();

    /**
     *
     * @return le label de la question pour l'interruption
     */
    String getQuestionLabel();

    /**
     *
     * @return action principale associée
     */
    Prompt getPrimaryAction();

    /**
     *
     * @return comportement de confirmation d'interruption de l'alerting profile
     */
    InterruptConfirmationBehaviour getInterruptBehavior();
}
