/*
 * Static helpers that style text and wire listeners onto Android views. Text helpers build a
 * SpannableString with bold, color, size or underline spans and set it in one call. Listener
 * helpers wrap callbacks so clicks and long clicks first play the click beep from the
 * Koin-provided BeepPlayer, or pipe spinner and seek bar changes into a consumer or view model.
 * The shared listener singletons and NoOpActionModeCallback from this package handle touch
 * feedback and switching off the selection menu.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import com.fenlerix.audio.utils.BeepEnum;
import com.fenlerix.coyote.model.favorites.Favorite;

import app.audio2.BeepPlayer;
import app.resources4.StringResources;
import app.settings.DurationSliderViewModel;

import asset.copy.Consumer;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class TextViewUtils {
    // Highlights the whole query and each of its words (split on spaces and dashes) in bold and the given color.
    public static void highlightMatches(TextView textView, String text, String query, int color) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            return;
        } else if (TextUtils.isEmpty(query)) {
            textView.setText(text);
            return;
        } else {
            // The pieces are the full query, its words split on spaces and dashes, then its words
            // split on spaces only; "north-east road" yields "north-east road", "north", "east",
            // "road", "north-east", "road". Duplicates just re-apply identical spans.
            ArrayList arrayList = new ArrayList();
            arrayList.add(query);
            arrayList.addAll(Arrays.asList(query.split("[ -]")));
            arrayList.addAll(Arrays.asList(query.split(" ")));
            SpannableString spannableString = new SpannableString(text);
            // Each piece marks only its first case-insensitive occurrence; later repeats in the
            // text stay plain, and overlapping pieces stack their spans.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String piece = (String) it.next();
                int indexOf = text.toLowerCase().indexOf(piece.toLowerCase());
                if (indexOf != -1) {
                    int length = piece.length() + indexOf;
                    // Style 1 is Typeface.BOLD and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
                    // inserted later at either edge is not styled.
                    spannableString.setSpan(new StyleSpan(1), indexOf, length, 33);
                    spannableString.setSpan(new ForegroundColorSpan(color), indexOf, piece.length() + indexOf, 33);
                }
            }
            textView.setText(spannableString);
        }
    }

    /**
     * HOME and WORK favourites show a fixed localized label and ignore text and query; every other
     * type, null included, gets the highlighted text.
     */
    public static void setFavoriteText(TextView textView, String text, String query, int color, Favorite.FavoriteType favoriteType) {
        if (favoriteType == Favorite.FavoriteType.HOME) {
            textView.setText(textView.getContext().getText(StringResources.favorite_home));
        } else if (favoriteType == Favorite.FavoriteType.WORK) {
            textView.setText(textView.getContext().getText(StringResources.favorite_work));
        } else {
            highlightMatches(textView, text, query, color);
        }
    }

    public static void setBottomMargin(View view, float bottomMargin) {
        // Throws ClassCastException unless the view's layout params are MarginLayoutParams; the
        // other three margins are kept.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The pixel value is rounded to the nearest integer, so 12.5f becomes 13 and 12.4f becomes
        // 12.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, Math.round(bottomMargin));
        // Setting the params again makes the view request a new layout so the margin takes effect.
        view.setLayoutParams(layoutParams);
    }

    // Bold value followed by the unit, sized absolutely when no relative size is given.
    public static void setStyledText(TextView textView, String value, String unit, float absoluteSize, float relativeSize) {
        // A null value shows the placeholder "--" and drops the unit.
        if (value == null) {
            textView.setText("--");
            return;
        }
        // The span ranges assume the combined text starts with value; its length marks where the
        // unit begins.
        SpannableString spannableString = new SpannableString(value + unit);
        spannableString.setSpan(new StyleSpan(1), 0, value.length(), 0);
        // A relativeSize of exactly 0 sizes the unit to absoluteSize pixels, rounded; any other
        // relativeSize scales it, so 0.5 halves it.
        if (relativeSize == 0.0f) {
            spannableString.setSpan(new AbsoluteSizeSpan(Math.round(absoluteSize)), value.length(), spannableString.length(), 0);
        } else {
            spannableString.setSpan(new RelativeSizeSpan(relativeSize), value.length(), spannableString.length(), 0);
        }
        textView.setText(spannableString);
    }

    public static void setRoundedBackground(View view, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // The 10dp radius is converted to pixels with the screen density, so density 2.0 gives a
        // 20px radius; a fresh drawable is built on every call.
        gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, view.getContext().getResources().getDisplayMetrics()));
        view.setBackground(gradientDrawable);
    }

    /**
     * Only disabling does anything: false installs the no-op action-mode callback and the
     * consuming long-click listener, while true leaves whatever the field already has.
     */
    public static void setSelectionMenuEnabled(EditText editText, boolean enabled) {
        if (!enabled) {
            editText.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
            editText.setOnLongClickListener(ConsumingLongClickListener.instance);
        }
    }

    public static void setUnderlinedText(TextView textView, String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);
    }

    public static void loadImage(ImageView imageView, ImageLoader imageLoader, String url) {
        if (url != null) {
            // The drawable is set through imageView.post, so it is applied on the view's UI thread
            // whichever thread runs the callback.
            imageLoader.load(url).addCallback(drawable -> imageView.post(() -> imageView.setImageDrawable(drawable)));
        } else {
            // A null url clears the image at once instead of loading.
            imageView.setImageDrawable(null);
        }
    }

    /**
     * The lint warning is suppressed because the listener never calls performClick.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public static void setTouchFeedback(View view) {
        view.setOnTouchListener(FeedbackTouchListener.instance);
    }

    public static void setClickListenerWithBeep(View view, View.OnClickListener onClickListener) {
        view.setOnClickListener(new BeepingClickListener(onClickListener));
    }

    public static void setSpinnerSelectionListener(AppCompatSpinner appCompatSpinner, final Consumer<Long> consumer) {
        appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter's row id is passed, not the position; clearing the selection is
                // ignored.
                consumer.execute(id);
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public static void setLongClickListenerWithBeep(View view, final View.OnLongClickListener onLongClickListener) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // The beep plays first, and the delegate's return value decides whether the long
                // click counts as handled.
                KoinJavaComponent.get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
                return onLongClickListener.onLongClick(view);
            }
        });
    }

    public static void setSeekListener(SeekBar seekBar, final DurationSliderViewModel durationSliderViewModel) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is forwarded, programmatic ones as well, since fromUser is not
                // checked.
                durationSliderViewModel.setValue(progress);
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
