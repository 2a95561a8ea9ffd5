/*
 * Checks the static binding adapters on real Robolectric views by reading back the spans they
 * leave on the text. setStyledText joins a value and a unit, makes the value bold and sizes the
 * unit with either an absolute or a relative span. setHighlightedText and setSearchResultName
 * colour the parts that match a query; setUnderlinedText and setEditable cover links and locked
 * fields. Span offsets are checked against known positions in the strings, as worked out below.
 */
package com.fenlerix.android.bindingextensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlerix.coyote.model.favorites.Favorite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The binding adapters the generated bindings call for values with units, search results and links. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingExtensionsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aValueIsBoldAndItsUnitSizedAbsolutelyOrRelatively() {
        TextView view = new TextView(context);

        // "130" covers 0 to 3 and "km/h" covers 3 to 7, so the bold span must end at 3 and the
        // size-28 span must start there.
        DataBindingExtensions.setStyledText(view, "130", "km/h", 28f);
        Spanned text = (Spanned) view.getText();
        assertEquals("130km/h", text.toString());
        StyleSpan bold = text.getSpans(0, 3, StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(3, text.getSpanEnd(bold));
        AbsoluteSizeSpan unitSize = text.getSpans(3, 7, AbsoluteSizeSpan.class)[0];
        assertEquals(28, unitSize.getSize());
        assertEquals(3, text.getSpanStart(unitSize));

        // With an absolute size of 0 and a factor of 0.6, only a relative span is set on " min" (2
        // to 6, leading space included), and no absolute one.
        DataBindingExtensions.setStyledText(view, "12", " min", 0f, 0.6f);
        text = (Spanned) view.getText();
        assertEquals(0.6f, text.getSpans(2, 6, RelativeSizeSpan.class)[0].getSizeChange(), 0f);
        assertEquals(0, text.getSpans(0, text.length(), AbsoluteSizeSpan.class).length);

        // no value: a placeholder, and the unit is dropped
        DataBindingExtensions.setStyledText(view, null, "km", 20f);
        assertEquals("--", view.getText().toString());
    }

    @Test
    public void aSearchResultShowsTheQueryAndItsWordsHighlighted() {
        TextView view = new TextView(context);

        // "Saint-Denis" starts at index 7 of "Rue de Saint-Denis" and ends at 18, the text length;
        // the lowercase query still matches it.
        DataBindingExtensions.setHighlightedText(view, "Rue de Saint-Denis", "saint-denis", Color.RED);
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] colored = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertTrue(colored.length >= 1);
        for (ForegroundColorSpan span : colored) {
            assertEquals(Color.RED, span.getForegroundColor());
            // Every coloured span starts at or after the match, so "Rue de" is never coloured.
            assertTrue(text.getSpanStart(span) >= 7);
        }
        // the whole query, case ignored, is marked from "Saint" to the end
        boolean whole = false;
        for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
            whole |= text.getSpanStart(span) == 7 && text.getSpanEnd(span) == 18;
        }
        assertTrue(whole);

        // An empty query leaves the text plain, with no Spanned at all.
        DataBindingExtensions.setHighlightedText(view, "Paris", "", Color.RED);
        assertFalse(view.getText() instanceof Spanned);
        assertEquals("Paris", view.getText().toString());
        // A null name gives empty text, not the query.
        DataBindingExtensions.setHighlightedText(view, null, "par", Color.RED);
        assertEquals("", view.getText().toString());
    }

    @Test
    public void homeAndWorkResultsShowTheirOwnLabels() {
        TextView view = new TextView(context);

        // HOME and WORK replace the address with their own label, whatever the query is.
        DataBindingExtensions.setSearchResultName(view, "12 rue X", "rue", Color.BLUE, Favorite.FavoriteType.HOME);
        assertEquals(context.getString(com.fenlerix.android.R.string.favorite_home), view.getText().toString());
        DataBindingExtensions.setSearchResultName(view, "12 rue X", "rue", Color.BLUE, Favorite.FavoriteType.WORK);
        assertEquals(context.getString(com.fenlerix.android.R.string.favorite_work), view.getText().toString());
        DataBindingExtensions.setSearchResultName(view, "12 rue X", "rue", Color.BLUE, null);
        Spanned text = (Spanned) view.getText();
        // Without a favourite type, "rue" in "12 rue X" is coloured from 3 to 6.
        assertTrue(text.getSpans(0, 8, ForegroundColorSpan.class).length > 0);
        for (ForegroundColorSpan span : text.getSpans(0, 8, ForegroundColorSpan.class)) {
            assertEquals(3, text.getSpanStart(span));
            assertEquals(6, text.getSpanEnd(span));
        }
    }

    @Test
    public void linksAreUnderlinedAndLockedFieldsOfferNoEditMenu() {
        TextView link = new TextView(context);
        DataBindingExtensions.setUnderlinedText(link, "Terms");
        Spanned text = (Spanned) link.getText();
        UnderlineSpan underline = text.getSpans(0, 5, UnderlineSpan.class)[0];
        assertEquals(0, text.getSpanStart(underline));
        assertEquals(5, text.getSpanEnd(underline));

        EditText field = new EditText(context);
        DataBindingExtensions.setEditable(field, false);
        ActionMode.Callback callback = field.getCustomSelectionActionModeCallback();
        // The selection callback refuses to create the action mode, so no copy or paste menu
        // opens; the long click is still reported as handled.
        assertFalse(callback.onCreateActionMode(null, (Menu) null));
        assertTrue(field.performLongClick());

        EditText open = new EditText(context);
        DataBindingExtensions.setEditable(open, true);
        // An editable field gets no custom callback, so it keeps the default menu.
        assertNull(open.getCustomSelectionActionModeCallback());
    }
}
