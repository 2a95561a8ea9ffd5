/*
 * Builds the account general-conditions sentence as a SpannableString with two clickable phrases.
 * The privacy phrase calls showPolicy and the terms phrase calls showCgu on the login view model.
 * Both phrases are located case-insensitively inside the full sentence, and the whole text is then
 * tinted with the theme's login hint colour.
 */
package map.perspective;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.fenlerix.android.R;

import app.lifecycle4.LoginViewModel2;

import alert.MapThemeResources;

public final class TermsLinkFactory {
    public static SpannableString create(Resources resources, LoginViewModel2 loginViewModel2, MapThemeResources mapThemeResources) {
        String string = resources.getString(R.string.account_general_conditions);
        String string2 = resources.getString(R.string.account_general_conditions_privacy);
        String string3 = resources.getString(R.string.account_general_conditions_terms);
        SpannableString spannableString = new SpannableString(string);
        // Lowercasing both sides makes the search case-insensitive; each phrase must occur in the
        // sentence for its span to cover it.
        int indexOf = string.toLowerCase().indexOf(string2.toLowerCase());
        int indexOf2 = string.toLowerCase().indexOf(string3.toLowerCase());
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public final void onClick(View view) {
                loginViewModel2.showPolicy();
            }
        };
        int length = string2.length() + indexOf;
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not join
        // the link.
        spannableString.setSpan(policySpan, indexOf, length, 33);
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public final void onClick(View view) {
                loginViewModel2.showCgu();
            }
        };
        int length2 = string3.length() + indexOf2;
        spannableString.setSpan(termsSpan, indexOf2, length2, 33);
        // The colour span covers the full length from 0, under the two link spans set earlier.
        spannableString.setSpan(new ForegroundColorSpan(mapThemeResources.getLoginHintColor()), 0, spannableString.length(), 0);
        return spannableString;
    }
}
