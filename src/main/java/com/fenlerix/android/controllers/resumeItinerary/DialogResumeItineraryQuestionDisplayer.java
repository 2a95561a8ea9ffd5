/*
 * Builds a question dialog asking whether to resume navigation to a saved destination, and queues
 * it on the async activity operation service instead of showing it directly. The destination's
 * formatted address parts are joined into the message. Yes runs the caller's yes action, while
 * both the no button and dismissal run the no action. Because the dialog is not cancelable, each
 * way out of it ends in one of the two callbacks.
 */
package com.fenlerix.android.controllers.resumeItinerary;

import com.fenlerix.android.frontend.R;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.commons.AddressFormatter;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.utils.StringUtils;
import com.fenlerix.utils.VoidAction;

public class DialogResumeItineraryQuestionDisplayer implements ResumeItineraryQuestionDisplayer {

	private final AsyncActivityOperationService asyncActivityOperationService;
	private DialogService dialogService;

	public DialogResumeItineraryQuestionDisplayer(DialogService dialogService, AsyncActivityOperationService asyncActivityOperationService) {
		this.dialogService = dialogService;
        this.asyncActivityOperationService = asyncActivityOperationService;
	}

	@Override
	public final void displayQuestion(Destination showedDestination, VoidAction yesAction, VoidAction noAction) {
        DialogBuilder dialogBuilder = this.dialogService.createDialogBuilder();
        // showedDestination must be non-null and have an address; the formatted parts are joined
        // with ", ", for example parts A and B become "A, B".
        String addr = StringUtils.join(", ", AddressFormatter.format(showedDestination.getAddress()));
        dialogBuilder.setType(DialogType.QUESTION)
				.setMessage(R.string.destination_resume_question, addr)
				.setDismissAction(noAction)
                .setNegativeButton(R.string.no, noAction)
                .setPositiveButton(R.string.yes, yesAction)
				.setCancelable(false)
				.build();

		// build() runs before getOperation(), so the queued operation carries the fully configured
		// dialog.
		this.asyncActivityOperationService.addOperation(dialogBuilder.getOperation());
	}
}
