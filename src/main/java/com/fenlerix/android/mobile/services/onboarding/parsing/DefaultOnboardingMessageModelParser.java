/*
 * Turns raw onboarding message models into messages ready for display. Each localized string is
 * looked up with the key from the key code retriever, #name# placeholders are filled from a
 * parameter map, and subtitles and bubble texts become HTML spans. There are two output forms. The
 * tabbed form, from parse and parseWithPlaceholders, carries bubbles and tab titles. The products
 * form carries offer groups and a description, and is built for one model or a list. Both forms
 * write the filled-in highlighted button data back into the model, so parsing changes its input.
 */
package com.fenlerix.android.mobile.services.onboarding.parsing;

import android.graphics.Color;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.fenlerix.android.mobile.models.onboarding.DefaultParsedOnboardingMessage;
import com.fenlerix.android.mobile.models.onboarding.ParsedOnboardingMessage;
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingButton;
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingMessageModel;
import com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.OnboardingOfferGroup;
import com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.ParsedOnboardingOfferGroup;
import com.fenlerix.android.mobile.models.onboarding.products.CanvasId;
import com.fenlerix.android.mobile.models.onboarding.leaflet.tab.OnboardingTabContent;
import com.fenlerix.android.mobile.models.onboarding.leaflet.tab.ParsedOnboardingBubble;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultOnboardingMessageModelParser implements OnboardingMessageModelParser {

    private final OnboardingKeyCodeRetriever keyCodeRetriever;

    public DefaultOnboardingMessageModelParser(OnboardingKeyCodeRetriever keyCodeRetriever) {
        this.keyCodeRetriever = keyCodeRetriever;
    }

    /**
     * A null button gives null. Otherwise the description is read from the button's per-country
     * map under the model's key, which must be a non-null map. The result is null when that key is
     * absent.
     */
    private @Nullable
    String getButtonDescription(@Nullable Map<String, String> parameters, OnboardingMessageModel messageModel, @Nullable OnboardingButton button) {
        if (button == null) {
            return null;
        }
        String keyCode = keyCodeRetriever.getKeyCode(messageModel);
        String description = button.getDescriptionPerCountry().get(keyCode);
        return ((parameters == null) || parameters.isEmpty()) ? description : replacePlaceholders(parameters, description);
    }

    private @Nullable
    String getLocalizedText(@Nullable Map<String, String> descriptions, @Nullable Map<String, String> parameters, OnboardingMessageModel messageModel) {
        // A null or empty map gives null instead of throwing. A key missing from a non-empty map
        // also gives null.
        if ((descriptions == null) || descriptions.isEmpty()) {
            return null;
        }
        String keyCode = keyCodeRetriever.getKeyCode(messageModel);
        String descriptionText = descriptions.get(keyCode);
        return ((parameters == null) || parameters.isEmpty()) ? descriptionText : replacePlaceholders(parameters, descriptionText);
    }

    /**
     * Each #key# marker is replaced by its value, one entry at a time. For example, {"price": "5"}
     * turns "Only #price# today" into "Only 5 today". Markers with no matching entry stay as they
     * are, and a null text stays null.
     */
    private String replacePlaceholders(Map<String, String> parameters, String descriptionText) {
        if (descriptionText != null && !parameters.isEmpty()) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                descriptionText = descriptionText.replace(String.format("#%s#", entry.getKey()), entry.getValue());
            }
        }
        return descriptionText;
    }

    @Override
    @NonNull
    public ParsedOnboardingMessage parse(@Nullable final OnboardingMessageModel messageModel) {
        // An empty map means no placeholder is replaced, so texts come back with their #key#
        // markers intact.
        return parseWithPlaceholders(new HashMap<>(), messageModel);
    }

    @Override
    public ParsedOnboardingMessage parseWithPlaceholders(@NonNull final Map<String, String> parameters, @NonNull final OnboardingMessageModel messageModel) {
        String buttonDescription = getButtonDescription(parameters, messageModel, messageModel.getButton());
        String highlightedButtonDescription = getButtonDescription(parameters, messageModel, messageModel.getHighlightedButton());
        String title = getLocalizedText(messageModel.getTitlePerCountry(), parameters, messageModel);
        String description = getLocalizedText(messageModel.getSubtitlePerCountry(), parameters, messageModel);
        OnboardingButton highlightedButton = messageModel.getHighlightedButton();
        // The filled data is stored back on the model's button. The markers are then gone, so a
        // later parse of the same model keeps these values whatever parameters it gets.
        if (highlightedButton != null && highlightedButton.getData() != null) {
            String highlightedButtonData = highlightedButton.getData();
            highlightedButtonData = ((parameters != null) && !parameters.isEmpty()) ? replacePlaceholders(parameters, highlightedButtonData) : highlightedButtonData;
            highlightedButton.setData(highlightedButtonData);
        }
        messageModel.getTabs();
        OnboardingButton button = messageModel.getButton();
        // valueOf needs the canvas string to match a constant name exactly, otherwise it throws
        // IllegalArgumentException.
        ParsedOnboardingMessage.CanvasId canvasId = ParsedOnboardingMessage.CanvasId.valueOf(messageModel.getCanvas());

        // A missing subtitle becomes empty HTML, so the parsed description is never null.
        Spanned descriptionHtml = HtmlCompat.fromHtml(description == null ? "" : description, HtmlCompat.FROM_HTML_MODE_LEGACY);
        List<ParsedOnboardingBubble> bubbles = new ArrayList<>();
        // Only tabs with a bubble produce one. The bubble index is the tab's id, not its position
        // in the list.
        for (OnboardingTabContent content : messageModel.getTabs().getContent()) {
            if (content.getBubble() != null) {
                int index = content.getId();
                // Null parameters mean bubble and tab texts never get placeholders filled, even
                // when the caller passed some.
                String bubbleText = getLocalizedText(content.getBubble().getValuePerCountry(), null, messageModel);
                Spanned bubbleValue = HtmlCompat.fromHtml(bubbleText == null ? "" : bubbleText, HtmlCompat.FROM_HTML_MODE_LEGACY);
                // Color.parseColor throws IllegalArgumentException on a color string it cannot
                // read, which fails the whole parse.
                int textColor = Color.parseColor(content.getBubble().getTextColor());
                int backgroundColor = Color.parseColor(content.getBubble().getBackgroundColor());

                ParsedOnboardingBubble parsedOnboardingBubble = new ParsedOnboardingBubble(index, bubbleValue, textColor, backgroundColor);
                bubbles.add(parsedOnboardingBubble);
            }
        }
        int selected = messageModel.getTabs().getSelected();
        List<String> tabTitles = new ArrayList<>();
        // One title per tab, in tab order. Null titles are kept so that positions line up with the
        // tabs.
        for (OnboardingTabContent content : messageModel.getTabs().getContent()) {
            String tabTitle = getLocalizedText(content.getTitlePerCountry(), null, messageModel);
            tabTitles.add(tabTitle);
        }
        String icon = messageModel.getIcon();
        return new DefaultParsedOnboardingMessage(button, canvasId, buttonDescription, title, descriptionHtml, bubbles, selected, tabTitles, highlightedButton, highlightedButtonDescription, icon);
    }

    @Override
    public com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage parse(@NonNull final Map<String, String> parameters, final OnboardingMessageModel messageModel) {
        String buttonDescription = getButtonDescription(parameters, messageModel, messageModel.getButton());
        String title = getLocalizedText(messageModel.getTitlePerCountry(), parameters, messageModel);
        String subtitle = getLocalizedText(messageModel.getSubtitlePerCountry(), parameters, messageModel);
        OnboardingButton highlightedButton = messageModel.getHighlightedButton();
        // As in parseWithPlaceholders, the highlighted button's data is filled in place.
        if (highlightedButton != null && highlightedButton.getData() != null && !parameters.isEmpty()) {
            highlightedButton.setData(replacePlaceholders(parameters, highlightedButton.getData()));
        }
        // A model with no offer groups gives an empty list. Each group keeps its id and gets its
        // two localized titles.
        List<ParsedOnboardingOfferGroup> offersGroup = new ArrayList<>();
        if (messageModel.getOffersGroup() != null) {
            for (OnboardingOfferGroup group : messageModel.getOffersGroup()) {
                offersGroup.add(new ParsedOnboardingOfferGroup(group.getId(),
                        getLocalizedText(group.getTitlePerCountry(), parameters, messageModel),
                        getLocalizedText(group.getSecondaryTitlePerCountry(), parameters, messageModel)));
            }
        }
        // A missing button description becomes "", but title and description may stay null. The
        // highlighted description is read after the data above has been filled.
        return new com.fenlerix.android.mobile.models.onboarding.products.DefaultParsedOnboardingMessage(
                messageModel.getButton(), CanvasId.valueOf(messageModel.getCanvas()),
                buttonDescription == null ? "" : buttonDescription, title,
                HtmlCompat.fromHtml(subtitle == null ? "" : subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY),
                getLocalizedText(messageModel.getDescription(), parameters, messageModel), offersGroup,
                highlightedButton, getButtonDescription(parameters, messageModel, highlightedButton), messageModel.getIcon());
    }

    @Override
    public List<com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage> parse(@NonNull final Map<String, String> parameters, @NonNull final List<OnboardingMessageModel> messageModels) {
        List<com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage> messages = new ArrayList<>();
        // One products message per model, in input order, all with the same parameters.
        for (OnboardingMessageModel messageModel : messageModels) {
            messages.add(parse(parameters, messageModel));
        }
        return messages;
    }

    @Override
    public List<com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage> parseAll(@NonNull final List<OnboardingMessageModel> messageModels) {
        // The same as parse with an empty map, so no placeholders are filled.
        return parse(new HashMap<>(), messageModels);
    }
}
