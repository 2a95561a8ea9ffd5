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
    public static void highlightMatches(TextView textView, String str, String str2, int i) {
        if (TextUtils.isEmpty(str)) {
            textView.setText("");
            return;
        } else if (TextUtils.isEmpty(str2)) {
            textView.setText(str);
            return;
        } else {
            ArrayList arrayList = new ArrayList();
            arrayList.add(str2);
            // Searches for the full query, its space-or-dash pieces and its space-only pieces;
            // "saint-denis" yields "saint-denis", "saint", "denis", "saint-denis".
            arrayList.addAll(Arrays.asList(str2.split("[ -]")));
            arrayList.addAll(Arrays.asList(str2.split(" ")));
            SpannableString spannableString = new SpannableString(str);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str6 = (String) it.next();
                // Matching ignores case, and only the first occurrence of each piece gets
                // highlighted.
                int indexOf = str.toLowerCase().indexOf(str6.toLowerCase());
                if (indexOf != -1) {
                    int length = str6.length() + indexOf;
                    // Style 1 is bold, and 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted
                    // at either edge stays unstyled.
                    spannableString.setSpan(new StyleSpan(1), indexOf, length, 33);
                    spannableString.setSpan(new ForegroundColorSpan(i), indexOf, str6.length() + indexOf, 33);
                }
            }
            textView.setText(spannableString);
        }
    }

    public static void setFavoriteText(TextView textView, String str, String str2, int i, Favorite.FavoriteType favoriteType) {
        // HOME and WORK show fixed localized labels and ignore both the text and the query.
        if (favoriteType == Favorite.FavoriteType.HOME) {
            textView.setText(textView.getContext().getText(StringResources.favorite_home));
        } else if (favoriteType == Favorite.FavoriteType.WORK) {
            textView.setText(textView.getContext().getText(StringResources.favorite_work));
        } else {
            highlightMatches(textView, str, str2, i);
        }
    }

    public static void setBottomMargin(View view, float f) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Only the bottom margin changes, rounded to whole pixels; the cast fails if the params
        // are not MarginLayoutParams.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, Math.round(f));
        // Setting the params again is what triggers a new layout with the changed margin.
        view.setLayoutParams(layoutParams);
    }

    // Bold value followed by the unit, sized absolutely when no relative size is given.
    public static void setStyledText(TextView textView, String str, String str2, float f, float f2) {
        // A null value shows the "--" placeholder, and the unit is dropped too.
        if (str == null) {
            textView.setText("--");
            return;
        }
        // The span ranges assume the combined text starts with str; its length marks where the
        // unit begins.
        SpannableString spannableString = new SpannableString(str + str2);
        spannableString.setSpan(new StyleSpan(1), 0, str.length(), 0);
        // An f2 of exactly 0 sizes the unit to f pixels, rounded; any other f2 scales it, so 0.5
        // halves it.
        if (f2 == 0.0f) {
            spannableString.setSpan(new AbsoluteSizeSpan(Math.round(f)), str.length(), spannableString.length(), 0);
        } else {
            spannableString.setSpan(new RelativeSizeSpan(f2), str.length(), spannableString.length(), 0);
        }
        textView.setText(spannableString);
    }

    public static void setRoundedBackground(View view, int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(i);
        // Unit 1 is dip, so the radius is 10dp in pixels, e.g. 20px at density 2.
        gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, view.getContext().getResources().getDisplayMetrics()));
        view.setBackground(gradientDrawable);
    }

    public static void setSelectionMenuEnabled(EditText editText, boolean z) {
        // Only disabling is handled; passing true leaves any earlier callback and long-click
        // listener in place.
        if (!z) {
            editText.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
            editText.setOnLongClickListener(ConsumingLongClickListener.instance);
        }
    }

    public static void setUnderlinedText(TextView textView, String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);
    }

    public static void loadImage(ImageView imageView, ImageLoader imageLoader, String str) {
        // A null source clears the image instead of starting a load.
        if (str != null) {
            imageLoader.load(str).addCallback(drawable -> imageView.post(() -> imageView.setImageDrawable(drawable)));
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * The lint check expects touch listeners to call performClick, and this one does not.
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
            public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Passes the row id, not the position.
                consumer.execute(j);
            }

            // Clearing the selection is ignored, so the consumer is not notified.
            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public static void setLongClickListenerWithBeep(View view, final View.OnLongClickListener onLongClickListener) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                KoinJavaComponent.get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
                // The beep plays first; the wrapped listener's result decides whether the long
                // press is consumed.
                return onLongClickListener.onLongClick(view);
            }
        });
    }

    public static void setSeekListener(SeekBar seekBar, final DurationSliderViewModel durationSliderViewModel) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Every progress change, whether from the user or set in code, is pushed to the
                // view model.
                durationSliderViewModel.setValue(i);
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
