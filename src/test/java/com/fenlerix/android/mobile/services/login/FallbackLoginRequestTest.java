/*
 * Tests FallbackLoginRequest by wrapping a scripted inner login and a presenter that only records
 * the commands it is handed. ScriptedLogin answers each login synchronously with the next queued
 * result and counts its calls. RecordingPresenter keeps the retry and give-up commands so a test
 * can run either one later. The tests check three things: answered results pass straight through
 * without the presenter; COULD_NOT_GET_RESPONSE holds back delivery until a command runs; and what
 * each command then does.
 */
package com.fenlerix.android.mobile.services.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.actions.NetworkErrorPresenter;
import asset.copy.Command;

/**
 * The sign-in request the login factory builds outermost: a login that got no answer from the
 * server goes to the network error presenter (retry or give up), every other result straight to
 * the caller.
 */
public class FallbackLoginRequestTest {

    /** Answers each login with the next scripted result. */
    private static final class ScriptedLogin implements LoginRequest {
        final Deque<LoginResult> results = new ArrayDeque<>();
        int calls;

        @Override
        public void login(LoginCallback callback) {
            calls++;
            // poll returns null once the queue is empty, so a test that logs in more often than it
            // queued results delivers null; extras are always null here.
            callback.onLoginResult(results.poll(), null);
        }
    }

    private static final class RecordingPresenter implements NetworkErrorPresenter {
        Command retry;
        Command giveUp;

        @Override
        public void showError(Command tapCallback, Command dialogDismissed) {
            retry = tapCallback;
            giveUp = dialogDismissed;
        }
    }

    private final ScriptedLogin inner = new ScriptedLogin();
    private final RecordingPresenter presenter = new RecordingPresenter();
    private final List<LoginRequest.LoginResult> delivered = new ArrayList<>();
    /**
     * JUnit creates a new test instance per method, so each test starts with an empty script, zero
     * calls, no recorded commands and nothing delivered.
     */
    private final FallbackLoginRequest request = new FallbackLoginRequest(inner, presenter);

    private void login() {
        request.login((result, extras) -> delivered.add(result));
    }

    @Test
    public void answeredResultsReachTheCallerWithoutTheErrorPresenter() {
        for (LoginRequest.LoginResult result : new LoginRequest.LoginResult[]{
                LoginRequest.LoginResult.SUCCESS, LoginRequest.LoginResult.UNKNOWN_USER,
                LoginRequest.LoginResult.SERVER_ERROR, LoginRequest.LoginResult.ERROR}) {
            inner.results.add(result);
            login();
        }

        assertEquals(List.of(LoginRequest.LoginResult.SUCCESS, LoginRequest.LoginResult.UNKNOWN_USER,
                LoginRequest.LoginResult.SERVER_ERROR, LoginRequest.LoginResult.ERROR), delivered);
        // retry is still null only if showError was never called for any of the four results.
        assertEquals(null, presenter.retry);
    }

    @Test
    public void noResponseAsksThePresenterAndRetryLogsInAgain() {
        inner.results.add(LoginRequest.LoginResult.COULD_NOT_GET_RESPONSE);
        inner.results.add(LoginRequest.LoginResult.SUCCESS);

        login();
        // Nothing reaches the caller while the error is showing; delivery waits for the user's
        // choice.
        assertTrue(delivered.isEmpty());

        // Retry runs the inner login again, and it now answers SUCCESS from the queue; two calls
        // show it is a fresh login, not a replay of the first result.
        presenter.retry.execute();
        assertEquals(2, inner.calls);
        assertEquals(List.of(LoginRequest.LoginResult.SUCCESS), delivered);
    }

    @Test
    public void noResponseGivenUpIsDeliveredAsSuch() {
        inner.results.add(LoginRequest.LoginResult.COULD_NOT_GET_RESPONSE);

        login();
        presenter.giveUp.execute();

        // Giving up does not log in again (one call), and the caller receives the original
        // COULD_NOT_GET_RESPONSE.
        assertEquals(1, inner.calls);
        assertEquals(List.of(LoginRequest.LoginResult.COULD_NOT_GET_RESPONSE), delivered);
    }
}
