/*
 * A stepper widget that inflates a layout with a down button, an up button and an editable number
 * field, then reads its starting value and bounds from XML attributes. The buttons only rewrite
 * the text. The text watcher parses that text and passes it to newVal, which range-checks it,
 * stores it and notifies the listener. setValue also goes through the text, so the field is the
 * single path by which the stored value changes.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CustomNumberPicker extends LinearLayout {

    /**
     * Fallbacks used by init when the matching XML attribute is absent.
     */
    private static final int DEFAULT_VALUE = 1;
    private static final int DEFAULT_MIN = 1;
    private static final int DEFAULT_MAX = 100;
    private static final int DEFAULT_ICON_SIZE = 24;
    private static final int DEFAULT_TEXT_SIZE = 14;
    private static final int DEFAULT_ICON_PADDING = 0;

    private EditText textView;

    private int value = DEFAULT_VALUE;
    private int min = DEFAULT_MIN;
    private int max = DEFAULT_MAX;
    private int iconSize = DEFAULT_ICON_SIZE;
    private int textSize = DEFAULT_TEXT_SIZE;
    private int iconPadding = DEFAULT_ICON_PADDING;

    public CustomNumberPicker(Context context) {
        super(context);
        init(context, null);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.widget_number_picker, this);

        ImageView buttonDown = findViewById(R.id.picker_button_down);
        ImageView buttonUp = findViewById(R.id.picker_button_up);

        // The stored value is updated through the text watcher when the text changes
        buttonDown.setOnClickListener((View v) -> {
            // The field is read at click time, so the bounds and value loaded later in init apply.
            // With value 1 and min 1, the candidate 0 fails the check, nothing changes, and the
            // click sound still plays.
            int value1 = value;
            if((value1-1) <= max && (value1-1) >= min) {
                value1--;
                textView.setText(String.valueOf(value1));
            }
            buttonDown.playSoundEffect(SoundEffectConstants.CLICK);
        });

        buttonUp.setOnClickListener((View v) -> {
            int value1 = value;
            if((value1+1) <= max && (value1+1) >= min) {
                value1++;
                textView.setText(String.valueOf(value1));
            }
            buttonUp.playSoundEffect(SoundEffectConstants.CLICK);
        });

        // The listeners above read fields only when clicked, so loading the attributes after
        // attaching them is fine. Any attribute that is not set falls back to its default.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomNumberPicker,
                0, 0);

        value = a.getInteger(R.styleable.CustomNumberPicker_value, DEFAULT_VALUE);
        min = a.getInteger(R.styleable.CustomNumberPicker_min, DEFAULT_MIN);
        max = a.getInteger(R.styleable.CustomNumberPicker_max, DEFAULT_MAX);
        iconSize = a.getInteger(R.styleable.CustomNumberPicker_icon_size_picker, DEFAULT_ICON_SIZE);
        textSize = a.getInteger(R.styleable.CustomNumberPicker_text_size_picker, DEFAULT_TEXT_SIZE);
        iconPadding = a.getInteger(R.styleable.CustomNumberPicker_iconPadding_picker, DEFAULT_ICON_PADDING);
        a.recycle();

        // The attribute integer goes straight to setPadding, which takes pixels, so a value of 8
        // means 8 pixels of padding on every side.
        buttonDown.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        buttonDown.requestLayout();

        buttonUp.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        buttonUp.requestLayout();

        textView = findViewById(R.id.picker_text_number);
        // This text is set before the watcher is attached, so the initial value skips newVal: it
        // is not range-checked and the listener is not called.
        textView.setText(String.valueOf(value));
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text becomes 0. With the default min of 1, newVal rejects it and the
                // stored value stays as it was.
                int value = s.toString().length()>0?Integer.parseInt(s.toString()):0;
                newVal(value);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private OnValueChangedListener valueChangedListener;

    /**
     * Values outside min..max are dropped silently, so the stored value keeps its last in-range
     * number even while the field shows something else.
     */
    private void newVal(int value) {
        if(value <= max && value >= min) {
            this.value = value;
            if (valueChangedListener!=null)
                valueChangedListener.onValueChanged(value);
        }
    }

    /**
     * Returns the last committed value, which can differ from the displayed text.
     */
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // Out-of-range requests are ignored. In-range ones update the text, and the watcher then
        // stores the value and notifies the listener.
        if(value <= max && value >= min)
            textView.setText(String.valueOf(value));
    }

    /**
     * Receives only values that passed the range check in newVal.
     */
    public interface OnValueChangedListener {
        void onValueChanged(int newValue);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        valueChangedListener = listener;
    }
}
