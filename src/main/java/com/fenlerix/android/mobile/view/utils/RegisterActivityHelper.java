/*
 * Builds the registration conditions text as a SpannableString in which the privacy-policy and
 * terms phrases are clickable. The two phrases are located inside the full conditions string, and
 * each is wrapped in a ClickableSpan that forwards its click to the RegisterViewModel. The whole
 * text is then colored from the theme.
 */
package com.fenlerix.android.mobile.view.utils;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.register.RegisterViewModel;

public class RegisterActivityHelper {
    public static SpannableString buildConditionsText(@NonNull Resources resources,
                                                      @NonNull final RegisterViewModel registerViewModel,
                                                      @NonNull MobileThemeViewModel themeViewModel) {

        String conditionsText = resources.getString(R.string.account_general_conditions);
        String privacyPolicyText = resources.getString(R.string.account_general_conditions_privacy);
        String cguText = resources.getString(R.string.account_general_conditions_terms);

        SpannableString spannableString = new SpannableString(conditionsText);

        // Matching is done on lowercased copies, so a phrase is found even when its capitals
        // differ from the full text. indexOf finds only the first occurrence and returns -1 when
        // the phrase is absent.
        int indexPrivacyPolicy = conditionsText.toLowerCase().indexOf(privacyPolicyText.toLowerCase());
        int indexCgu = conditionsText.toLowerCase().indexOf(cguText.toLowerCase());

        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                registerViewModel.onPolicyClicked();
            }
        };

        ClickableSpan cguClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                registerViewModel.onCguClicked();
            }
        };

        // Each span runs from the found index for the phrase's length; for example, a 9-character
        // phrase at index 20 covers 20 to 29. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
        // widening when text is inserted at its edges.
        spannableString.setSpan(privacyPolicyClickableSpan, indexPrivacyPolicy, indexPrivacyPolicy+privacyPolicyText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(cguClickableSpan, indexCgu, indexCgu+cguText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the whole text with the theme's hint color
        spannableString.setSpan(new ForegroundColorSpan(themeViewModel.getLoginHintColor()),0,spannableString.length(),0);


        return spannableString;
    }
}
