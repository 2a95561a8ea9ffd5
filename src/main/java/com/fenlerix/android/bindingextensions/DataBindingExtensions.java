package com.fenlerix.android.bindingextensions;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory;
import com.fenlerix.audio.utils.BeepEnum;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.utils.Action;
import com.fenlerix.utils.VoidAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.audio2.BeepPlayer;
import app.resources4.StringResources;
import app.ui.listeners.BeepingClickListener;
import app.ui.listeners.ConsumingLongClickListener;
import app.ui.listeners.FeedbackTouchListener;

import org.koin.java.KoinJavaComponent;

/**
 * The binding adapters that the generated bindings of com.fenlerix.android call for their custom
 * attributes: clicks that play the click beep, touch feedback, styled and underlined texts, search
 * highlights, rounded backgrounds, margins and weights, remote images and spinner selections.
 */
public final class DataBindingExtensions {

    private DataBindingExtensions() {
    }

    /**
     * Each click plays the click beep, then reaches the listener. A null listener removes it.
     */
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener == null ? null : new BeepingClickListener(listener));
    }

    /**
     * Each long click plays the click beep; the listener's answer decides whether it is consumed.
     */
    public static void setOnLongClickListener(View view, View.OnLongClickListener listener) {
        if (listener == null) {
            view.setOnLongClickListener(null);
            return;
        }
        view.setOnLongClickListener(clicked -> {
            playClickBeep();
            return listener.onLongClick(clicked);
        });
    }

    /**
     * A click on the view runs the action (after the click beep).
     */
    public static void setOnClickAction(View view, VoidAction action) {
        view.setOnClickListener(clicked -> onViewClicked(action, view, clicked));
    }

    /**
     * The click of setOnClickAction: plays the click beep and runs the action, if any.
     */
    public static void onViewClicked(VoidAction action, View view, View clicked) {
        playClickBeep();
        if (action != null) {
            action.execute();
        }
    }

    /**
     * With feedback enabled, the view reports its touches to the feedback listener; disabled,
     * the view has no touch listener.
     */
    public static void setClickFeedbackEnabled(View view, boolean enabled) {
        view.setOnTouchListener(enabled ? FeedbackTouchListener.instance : null);
    }

    /**
     * Shows the text underlined, as a link.
     */
    public static void setUnderlinedText(TextView textView, String text) {
        if (text == null) {
            textView.setText(null);
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);
    }

    /**
     * A bold value followed by its unit. The unit is sized to unitSize pixels when relativeSize is
     * 0, else scaled by relativeSize. A null value shows "--" without a unit.
     */
    public static void setStyledText(TextView textView, String value, String unit, float unitSize, float relativeSize) {
        if (value == null) {
            textView.setText("--");
            return;
        }
        SpannableString spannableString = new SpannableString(value + (unit == null ? "" : unit));
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, value.length(), 0);
        if (relativeSize == 0.0f) {
            spannableString.setSpan(new AbsoluteSizeSpan(Math.round(unitSize)), value.length(), spannableString.length(), 0);
        } else {
            spannableString.setSpan(new RelativeSizeSpan(relativeSize), value.length(), spannableString.length(), 0);
        }
        textView.setText(spannableString);
    }

    /**
     * setStyledText with the unit sized to unitSize pixels.
     */
    public static void setStyledText(TextView textView, String value, String unit, float unitSize) {
        setStyledText(textView, value, unit, unitSize, 0.0f);
    }

    /**
     * Shows text with the first occurrence of the query, and of each of its words (split on spaces
     * and dashes), in bold and in the given color; case is ignored.
     */
    public static void setHighlightedText(TextView textView, String text, String query, int color) {
        if (text == null || text.isEmpty()) {
            textView.setText("");
            return;
        }
        if (query == null || query.isEmpty()) {
            textView.setText(text);
            return;
        }
        List<String> pieces = new ArrayList<>();
        pieces.add(query);
        pieces.addAll(Arrays.asList(query.split("[ -]")));
        pieces.addAll(Arrays.asList(query.split(" ")));
        SpannableString spannableString = new SpannableString(text);
        String lowerText = text.toLowerCase();
        for (String piece : pieces) {
            if (piece.isEmpty()) {
                continue;
            }
            int start = lowerText.indexOf(piece.toLowerCase());
            if (start != -1) {
                int end = start + piece.length();
                spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, 33);
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, 33);
            }
        }
        textView.setText(spannableString);
    }

    /**
     * The name of a search result: the home and work favorites show their own labels, any other
     * name is shown with the query highlighted.
     */
    public static void setSearchResultName(TextView textView, String name, String query, int color, Favorite.FavoriteType favoriteType) {
        if (favoriteType == Favorite.FavoriteType.HOME) {
            textView.setText(textView.getContext().getText(StringResources.favorite_home));
        } else if (favoriteType == Favorite.FavoriteType.WORK) {
            textView.setText(textView.getContext().getText(StringResources.favorite_work));
        } else {
            setHighlightedText(textView, name, query, color);
        }
    }

    /**
     * A background of the given color with corners of radius dp.
     */
    public static void setRoundedBackground(View view, int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                view.getContext().getResources().getDisplayMetrics()));
        view.setBackground(gradientDrawable);
    }

    /**
     * A field that is not editable offers no copy/paste menu and consumes long presses. Making it
     * editable again leaves those in place.
     */
    public static void setEditable(EditText editText, boolean editable) {
        if (!editable) {
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
            editText.setOnLongClickListener(ConsumingLongClickListener.instance);
        }
    }

    /**
     * Sets the bottom margin, in pixels (rounded).
     */
    public static void setBottomMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, Math.round(margin));
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the view's weight in its LinearLayout.
     */
    public static void setLayoutWeight(View view, float weight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = weight;
        view.setLayoutParams(layoutParams);
    }

    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }

    /**
     * Loads the image at url through the factory into the view; a null url clears the view.
     */
    public static void loadImage(ImageView imageView, ImageLoadingFactory imageLoadingFactory, String url) {
        if (url == null || imageLoadingFactory == null) {
            imageView.setImageDrawable(null);
            return;
        }
        imageLoadingFactory.createRequest(url).load(new Action<Drawable>() {
            @Override
            public void execute(Drawable drawable) {
                imageView.setImageDrawable(drawable);
            }
        });
    }

    /**
     * Hands the id of the selected row (not its position) to the action; clearing the selection
     * is not reported.
     */
    public static void setOnItemSelectedAction(AdapterView<?> adapterView, Action<Long> action) {
        adapterView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                action.execute(id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private static void playClickBeep() {
        KoinJavaComponent.<BeepPlayer>get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
    }
}
