/*
 * Shows a question dialog about a saved destination and passes the answer to caller-supplied
 * commands. showResumeDialog takes a builder from the DialogHost, fills the
 * destination_resume_question message with the destination's address labels joined into one text,
 * wires the no button to noCommand and the positive yes button to yesCommand, marks the dialog
 * animated, and enqueues the built dialog with the RequestDispatcher.
 */
package destination;

import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.services.destination.Destination;

import app.activityrequest.RequestDispatcher;
import app.resource.StringResources;
import asset.copy.Command;
import dialog.DialogBuilder;
import dialog.DialogHost;
import logging.LoggerFacade;

public final class DestinationResumeDialog implements HereNavigationService {
  private DialogHost dialogFactory;
  private final RequestDispatcher dialogManager;

  public DestinationResumeDialog(DialogHost dialogFactory, RequestDispatcher dialogManager) {
    this.dialogFactory = dialogFactory;
    this.dialogManager = dialogManager;
  }

  public final void showResumeDialog(Destination destination, Command yesCommand, Command noCommand) {
    DialogBuilder dialogBuilder = dialogFactory.getDialogBuilder();
    dialogBuilder
        .setType(DialogType.QUESTION)
        .setFormattedMessage(StringResources.destination_resume_question, LoggerFacade.joinAddressLines(LoggerFacade.addressLabels(destination.getAddress())))
        .addButton(StringResources.no, dialog -> noCommand.execute())
        .setPositiveButtonResource(StringResources.yes, dialog -> yesCommand.execute())
        .setAnimated();
    dialogManager.enqueueDialog(dialogBuilder.create());
  }
}
