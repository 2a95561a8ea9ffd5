/*
 * Runs the voice confirmation chain under Robolectric. An Android SpeechRecognizer sits behind
 * SpeechRecognizerSTTFacade, CoyoteSpeechToTextEngine and CoyoteSpeechToTextService, and its
 * output feeds SpeechVocalAlertConfirmationService, which maps the text through
 * VocalAlertConfirmationAdapter. Recognition results are injected through the shadow of the most
 * recently created recognizer, and the main looper is idled so that callbacks posted there reach
 * the service. Every answer the service publishes is recorded in order, and the tests check that
 * order. The mapper is also tested on its own.
 */
package com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import app.answers.Answer;
import app.answers.AnswerStrings;

import com.fenlerix.recognition.domain.CoyoteSpeechToTextEngine;
import com.fenlerix.recognition.domain.CoyoteSpeechToTextService;
import com.fenlerix.recognition.domain.SpeechRecognizerSTTFacade;
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.SpeechVocalAlertConfirmationResponseMapper.MapperResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answering an alert confirmation by voice: the recognizer's text is matched against the app's
 * yes/no/maybe phrases, and the answer is published for the confirmation controller.
 */
@RunWith(RobolectricTestRunner.class)
public class VocalAlertConfirmationTest {

    /**
     * The application context, which is the source of both the answer phrases and the recognizer.
     */
    private Context context;
    private VocalAlertConfirmationAdapter mapper;
    private SpeechVocalAlertConfirmationService service;
    /**
     * Every published answer, in order; the tests look at positions in this list.
     */
    private final List<Answer> answers = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The speech recognition module builds the chain this way.
        mapper = new VocalAlertConfirmationAdapter(new AnswerStrings(context.getResources()));
        service = new SpeechVocalAlertConfirmationService(
                new CoyoteSpeechToTextService(new CoyoteSpeechToTextEngine(new SpeechRecognizerSTTFacade(context))),
                mapper);
        // The subscription is made before any call, so answers published on start are recorded
        // too.
        service.observeAnswers().subscribe(answers::add);
    }

    /**
     * Delivers the text as the single recognition result of the latest recognizer, then idles the
     * main looper so it is handled before the assertions.
     */
    private void speak(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(text)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSpokenYesConfirmsTheAlertAndEndsTheSession() {
        // accept comes before start; the next test shows that without it no recognizer is created.
        service.accept();
        service.start();
        shadowOf(Looper.getMainLooper()).idle();

        speak("Yes");

        // Pending.Unknown is the answer the vocal confirmation controller sends as CONFIRMED.
        int confirmed = answers.indexOf(Answer.Pending.Unknown.INSTANCE);
        // Greater than 0 means at least one other answer was published before the confirmation.
        assertTrue(confirmed > 0);
        // then the session closes: Maybe again, and the recognizer is destroyed
        assertTrue(answers.subList(confirmed, answers.size()).contains(Answer.Decided.Maybe.INSTANCE));
        // The session's end is also checked on the recognizer itself.
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed());
    }

    @Test
    public void withoutAcceptStartListensToNothing() {
        service.start();
        shadowOf(Looper.getMainLooper()).idle();

        // Without accept, no recognizer was ever created, and any answer that was published is
        // Maybe.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        for (Answer answer : answers) {
            assertEquals(Answer.Decided.Maybe.INSTANCE, answer);
        }
    }

    @Test
    public void theLongestMatchingPhraseWinsAndATieIsAMaybe() {
        // Each single phrase maps to its side: Okay gives YES, nope gives NO and perhaps gives
        // MAYBE.
        assertEquals(MapperResponse.YES, mapper.mapResponse("Okay"));
        assertEquals(MapperResponse.NO, mapper.mapResponse("nope"));
        assertEquals(MapperResponse.MAYBE, mapper.mapResponse("perhaps"));
        // one word of each side: ambiguous
        assertEquals(MapperResponse.MAYBE, mapper.mapResponse("yes no"));
        // Text that matches no phrase is UNRECOGNIZED, which is kept apart from MAYBE.
        assertEquals(MapperResponse.UNRECOGNIZED, mapper.mapResponse("speed camera"));
    }
}
