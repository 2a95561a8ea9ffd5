/*
 * Shows the resume question as a non-persistent question dialog naming the destination's address.
 * It then runs the caller's action for whichever button is pressed.
 */
package com.fenlerix.coyote.maps.controllers.resumeitinerary;

import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.commons.AddressFormatter;
import com.fenlerix.coyote.maps.R;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.utils.StringUtils;
import com.fenlerix.utils.VoidAction;

public class DialogResumeItineraryQuestionDisplayer implements ResumeItineraryQuestionDisplayer {

    private DialogService dialogService;
    private final AsyncActivityOperationService asyncOperationService;

    public DialogResumeItineraryQuestionDisplayer(DialogService dialogService, AsyncActivityOperationService asyncOperationService) {
        this.dialogService = dialogService;
        this.asyncOperationService = asyncOperationService;
    }

    @Override
    public void displayQuestion(Destination destination, VoidAction onYes, VoidAction onNo) {
        DialogBuilder dialog = dialogService.createBuilder();
        // The lines returned by AddressFormatter.getNonEmptyLines are joined with a comma and a
        // space. For example, "10 Main St" and "Springfield" give "10 Main St, Springfield".
        String line = StringUtils.join(", ", AddressFormatter.getNonEmptyLines(destination.getAddress()), 0);
        // No is wired to the neutral button and yes to the negative button. Each lambda ignores
        // the dialog it receives and only runs its action.
        dialog.setType(DialogType.QUESTION)
                .setFormattedMessage(R.string.destination_resume_question, line)
                .setNeutralButton(R.string.no, dialog1 -> onNo.execute())
                .setNegativeButton(R.string.yes, dialog1 -> onYes.execute())
                .setPersistent(false);
        // The built dialog is handed to the async activity operation service to show, rather than
        // being shown from here.
        asyncOperationService.showDialog(dialog.create());
    }
}
