/*
 * An EditText that caps its length at a country's maximum digit count plus room for the spaces
 * found in text set through setText. Every constructor installs a LengthFilter sized for the
 * default country. Each non-empty setText recounts the spaces, replaces the filter with the larger
 * limit and then moves the cursor to the end.
 */
package com.fenlerix.android.mobile.viewmodels.phoneRegistration

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText

/**
 * [TextInputEditText] avec une valeur de taille maximum pour valider le numero de téléphone
 */
class TextInputEditTextPhoneNumber : TextInputEditText {

    /**
     * Extra characters allowed beyond the digit limit; reset on every setText call.
     */
    var numberSpaces = 0

    // indiquer le pays pour la longueur et les espaces du numero de telephone
    var numberDigitsAccepted : NumberDigitsAccepted = NumberDigitsAccepted.FR

    /**
     * Property initializers run before this body, so the filter uses FR's limit; later changes to
     * numberDigitsAccepted take effect only at the next non-empty setText.
     */
    constructor(context: Context) : super(context) {
        filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(numberDigitsAccepted.maxNumberDigitsAccepted))
    }

    /**
     * Null text changes nothing but numberSpaces; empty text keeps the previous filter.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        numberSpaces = 0
        if (text != null) {
            if (text.isNotEmpty()) {
                var minusCharIfZero = -1
                if (text.toString()[0] == '0') {
                    minusCharIfZero = 0
                }
                val toste = text.toString().filter {
                    it == ' '
                }
                // room for the spaces, one character less when the number has no leading 0
                numberSpaces = toste.length + minusCharIfZero
                // Set before super.setText because TextView runs its filters on text given to
                // setText, so the old limit could cut the new text.
                filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(numberDigitsAccepted.maxNumberDigitsAccepted + numberSpaces))
                super.setText(text, type)
                setSelection(text.length)
            }
            else {
                super.setText(text, type)
            }
        }
    }

    /**
     * Maximum digits per country: IT allows 14, LU 11, all others 10.
     */
    enum class NumberDigitsAccepted(val maxNumberDigitsAccepted : Int) {
        FR(10),
        BE(10),
        ES(10),
        NL(10),
        IT(14),
        PL(10),
        LU(11)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(numberDigitsAccepted.maxNumberDigitsAccepted))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(numberDigitsAccepted.maxNumberDigitsAccepted))
    }
}
