/*
 * Builds the unlock refresh chain around a scripted web service and a scripted dialog, then starts
 * the REFRESH state and checks which exit point it reports and how many service calls were made.
 * The service answers from a queue. The dialog runs any selected command at once and keeps the two
 * commands offered on a replaced item. The start callback captures the exit point. The last test
 * runs CommonRefreshService on its own against every web service result.
 */
package com.fenlerix.coyote.services.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.selection.ItemSelectionListener;
import asset.copy.Command;

import com.fenlerix.coyote.services.stateMachine.StateExitPoint;
import com.fenlerix.coyote.services.stateMachine.states.RefreshState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The unlock refresh as the app chains it (RefreshRequestFactory): the web service call retried by
 * RetryRefreshRequest, then FallbackRefreshRequest asking the user, then RefreshServiceImpl
 * reporting to the REFRESH state, which leaves for the engine start only on success.
 */
public class UnlockRefreshTest {

    /** Answers the web service calls in order. */
    private final List<RefreshRequest.RefreshWSResult> answers = new ArrayList<>();
    /**
     * Counts every call to the web service, retries included.
     */
    private int calls;
    private final RefreshRequest webService = listener -> {
        calls++;
        // Pops answers while more than one is left, then keeps repeating the last one; with KO,
        // KO, KO, OK queued, calls one to three get KO and call four gets OK.
        listener.onResult(answers.size() > 1 ? answers.remove(0) : answers.get(0));
    };

    /** The dialog: remembers the retry/cancel choice offered, acknowledges messages at once. */
    private Command retry;
    private Command cancel;
    private final ItemSelectionListener dialog = new ItemSelectionListener() {
        @Override
        public void onItemSelected(Command selectedItem) {
            selectedItem.execute();
        }

        @Override
        public void onSelectionCleared() {
        }

        @Override
        public void onItemReplaced(Command previousItem, Command nextItem) {
            // Kept as retry and cancel in this argument order, so the tests can execute the user's
            // choice later.
            retry = previousItem;
            cancel = nextItem;
        }
    };

    private StateExitPoint exit;
    /**
     * The factory lambda builds a new chain on each call, wrapping the web service in the retry
     * request and then the user fallback.
     */
    private final RefreshState refresh = new RefreshState(new RefreshServiceImpl(
            () -> new FallbackRefreshRequest(new RetryRefreshRequest(webService), dialog)));

    private void start(RefreshRequest.RefreshWSResult... results) {
        answers.addAll(Arrays.asList(results));
        // The callback only records the exit point, so exit stays null while the state waits on
        // the user.
        refresh.start((state, exitPoint) -> exit = exitPoint);
    }

    @Test
    public void aSuccessfulRefreshLeavesForTheEngineStart() {
        start(RefreshRequest.RefreshWSResult.REFRESH_WS_OK);
        assertSame(refresh.getRefreshOkExitPoint(), exit);
        assertEquals(1, calls);
    }

    @Test
    public void aFailingServiceIsTriedThreeTimesThenTheUserMayCancel() {
        start(RefreshRequest.RefreshWSResult.REFRESH_WS_KO);
        // With a single KO answer repeated, the service is called three times and the dialog then
        // waits, with no exit yet.
        assertEquals(3, calls);
        assertNull(exit);

        cancel.execute();
        assertSame(refresh.getRefreshFailExitPoint(), exit);
        assertEquals(3, calls);
    }

    @Test
    public void theUserMayRetryAfterTheFailures() {
        start(RefreshRequest.RefreshWSResult.REFRESH_WS_KO, RefreshRequest.RefreshWSResult.REFRESH_WS_KO,
                RefreshRequest.RefreshWSResult.REFRESH_WS_KO, RefreshRequest.RefreshWSResult.REFRESH_WS_OK);
        // Three KO answers use up the automatic tries; the user's retry gets the fourth answer,
        // OK, making four calls in all.
        retry.execute();
        assertSame(refresh.getRefreshOkExitPoint(), exit);
        assertEquals(4, calls);
    }

    @Test
    public void anAbortedRefreshBlocksWithoutRetry() {
        start(RefreshRequest.RefreshWSResult.REFRESH_WS_ABORT);
        assertSame(refresh.getRefreshFailExitPoint(), exit);
        assertEquals(1, calls);
        // An ABORT answer never offers the retry/cancel choice.
        assertNull(retry);
    }

    @Test
    public void everyFailureOfTheCommonServiceBlocks() {
        List<RefreshService.RefreshResult> results = new ArrayList<>();
        for (RefreshRequest.RefreshWSResult answer : RefreshRequest.RefreshWSResult.values()) {
            // Each result goes through a fresh service whose request answers with that result at
            // once.
            new CommonRefreshService(() -> listener -> listener.onResult(answer)).refresh(results::add);
        }
        // Only the first result value maps to SUCCESS and the other two map to BLOCK, which also
        // means exactly three values are expected.
        assertEquals(Arrays.asList(RefreshService.RefreshResult.SUCCESS, RefreshService.RefreshResult.BLOCK,
                RefreshService.RefreshResult.BLOCK), results);
    }
}
