/*
 * Each message goes through parseMessage. It resolves the button, highlighted button, title and
 * subtitle texts for the model's key code, substitutes placeholders, and converts the subtitle,
 * bubble values and tab titles into display form. The highlighted button's data is rewritten on
 * the input model itself, so parsing changes the model. Tab bubbles and titles are resolved
 * without replacements. parseMessages keeps input order.
 */
package app.onboarding4;

import android.graphics.Color;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingButton;
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingMessageModel;
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.tab.OnboardingTabContent;
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.tab.ParsedOnboardingBubble;
import com.fenlerix.android.mobile.models.onboarding.products.CanvasId;
import com.fenlerix.android.mobile.models.onboarding.products.old.OldDefaultParsedOnboardingMessage;
import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingKeyCodeRetriever;

/**
 * Turns raw onboarding models into parsed messages. Texts are picked by the country key from the
 * OnboardingKeyCodeRetriever, and #key# placeholders are replaced with the supplied values.
 */
public final class DefaultOnboardingMessageParser implements OnboardingMessageParser {

    /**
     * Supplies the key used to pick a text from every per-country map of a message.
     */
    private final OnboardingKeyCodeRetriever countryResolver;

    public DefaultOnboardingMessageParser(OnboardingKeyCodeRetriever countryResolver) {
        this.countryResolver = countryResolver;
    }

    /**
     * A null button yields an empty string. A button with no text for the key code yields null,
     * which parseMessage turns into an empty string only for the main button.
     */
    private String resolveButtonText(Map<String, String> replacements, OldOnboardingMessageModel message, OnboardingButton onboardingMessageButton) {
        if(onboardingMessageButton == null) {
            return "";
        }
        String text = onboardingMessageButton.getDescriptionPerCountry().get(countryResolver.getKeyCode(message));
        if(replacements != null && !replacements.isEmpty()) {
            text = replacePlaceholders(replacements, text);
        }
        return text;
    }

    /**
     * Returns null when the map is null or empty or has no entry for the key code; placeholders
     * are substituted only when replacements are non-empty.
     */
    private String resolveText(Map<String, String> texts, Map<String, String> replacements, OldOnboardingMessageModel message) {
        if(texts != null && !texts.isEmpty()) {

            String text = texts.get(countryResolver.getKeyCode(message));
            if (replacements != null && !replacements.isEmpty()) {
                text = replacePlaceholders(replacements, text);
            }
            return text;
        }
        return null;
    }

    /**
     * Each entry replaces every #key# occurrence, in map iteration order; for example {price=5}
     * turns "Only #price# now" into "Only 5 now". A value that itself contains another #key# may
     * be replaced again by a later entry, depending on that order.
     */
    private String replacePlaceholders(Map<String, String> replacements, String text) {
        if(text != null && replacements != null && !replacements.isEmpty()) {
            for (Map.Entry<String, String> entry : replacements.entrySet()) {
                text = text.replace(String.format("#%s#", entry.getKey()), entry.getValue());
            }
        }

        return text;
    }

    @Override
    public List<OldParsedOnboardingMessage> parseMessages(Map<String, String> replacements, List<OldOnboardingMessageModel> messages) {
        List<OldParsedOnboardingMessage> parsedMessages = new ArrayList<>();

        for (OldOnboardingMessageModel onboardingMessageModel : messages) {
            parsedMessages.add(parseMessage(replacements, onboardingMessageModel));
        }

        return parsedMessages;
    }

    @Override
    public OldParsedOnboardingMessage parseMessage(Map<String, String> replacements, OldOnboardingMessageModel onboardingMessageModel) {

        String buttonText = resolveButtonText(replacements, onboardingMessageModel, onboardingMessageModel.getButton());
        OnboardingButton highlightedButton = onboardingMessageModel.getHighlightedButton();

        String highlightedButtonText = resolveButtonText(replacements, onboardingMessageModel, onboardingMessageModel.getHighlightedButton());

        String title = resolveText(onboardingMessageModel.getTitlePerCountry(), replacements, onboardingMessageModel);

        String subtitle = resolveText(onboardingMessageModel.getSubtitlePerCountry(), replacements, onboardingMessageModel);

        // Modifies the button object held by the model, so the replaced data is visible through
        // both the model and the parsed message.
        if(highlightedButton != null && highlightedButton.getData() != null) {
            String highlightedButtonData = highlightedButton.getData();
            if(replacements != null && !replacements.isEmpty()) {
                highlightedButtonData = replacePlaceholders(replacements, highlightedButtonData);
            }
            highlightedButton.setData(highlightedButtonData);
        }

        /*
         * Tabs
         */
        int selectedTab = -1;
        // selectedTab stays -1 when the model has no tabs.
        if (onboardingMessageModel.getTabs() != null) {
            selectedTab = onboardingMessageModel.getTabs().getSelected();
        }

        OnboardingButton button = onboardingMessageModel.getButton();

        CanvasId canvasId = CanvasId.valueOf(onboardingMessageModel.getCanvas());

        // A null subtitle is parsed as an empty string, so the formatted text is never null.
        Spanned formattedText = HtmlCompat.fromHtml(subtitle == null ? "" : subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY);

        List<ParsedOnboardingBubble> parsedBubbles = new ArrayList<>();
        if (onboardingMessageModel.getTabs() != null) {
            // Only tab contents with a bubble produce an entry, so this list may be shorter than
            // the tab list; each bubble keeps its tab id for matching.
            for (OnboardingTabContent tabContent : onboardingMessageModel.getTabs().getContent()) {
                if (tabContent.getBubble() != null) {
                    int id = tabContent.getId();
                    String bubbleValue = resolveText(tabContent.getBubble().getValuePerCountry(), null, onboardingMessageModel);
                    Spanned spannedBubbleValue = HtmlCompat.fromHtml(bubbleValue == null ? "" : bubbleValue, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    // Color.parseColor throws IllegalArgumentException on an unparsable color
                    // string, which aborts the whole parse.
                    int textColor = Color.parseColor(tabContent.getBubble().getTextColor());
                    int backgroundColor = Color.parseColor(tabContent.getBubble().getBackgroundColor());
                    ParsedOnboardingBubble parsedOnboardingBubble = new ParsedOnboardingBubble(id, spannedBubbleValue, textColor, backgroundColor);
                    parsedBubbles.add(parsedOnboardingBubble);
                }
            }
        }

        List<String> parsedTabTitles = new ArrayList<>();
        if (onboardingMessageModel.getTabs() != null) {
            // Unlike bubbles, every tab content adds an entry, possibly null, which keeps titles
            // aligned with tab order.
            for (OnboardingTabContent tabContent : onboardingMessageModel.getTabs().getContent()) {
                String tabTitle = resolveText(tabContent.getTitlePerCountry(), null, onboardingMessageModel);
                parsedTabTitles.add(tabTitle);
            }
        }

        // Only the main button text is defaulted to empty; the title and the highlighted button
        // text may be null.
        return new OldDefaultParsedOnboardingMessage(button, canvasId, buttonText == null ? "" : buttonText,
                title, formattedText, parsedBubbles, selectedTab, parsedTabTitles, highlightedButton, highlightedButtonText, onboardingMessageModel.getIcon());
    }


    @Override
    public List<OldParsedOnboardingMessage> parseMessagesWithDefaults(List<OldOnboardingMessageModel> messages) {
        // An empty map makes every replacement step a no-op.
        return parseMessages(new HashMap<String, String>(), messages);
    }
}
