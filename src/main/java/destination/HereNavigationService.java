package destination;

import com.fenlerix.coyote.services.destination.Destination;

import asset.copy.Command;

/**
 * Asks the user whether to resume navigation to a saved destination; each answer runs its command.
 */
public interface HereNavigationService {

    void showResumeDialog(Destination destination, Command yesCommand, Command noCommand);
}
