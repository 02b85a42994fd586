/*
 * Rejects any edit whose resulting text would not match MONEY.
 */
package com.example.tata_shop.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只收数字和一个小数点，最多两位小数.
 */
public class EditInputFilter implements InputFilter {
    private static final String MONEY = "(\\d+(\\.\\d{0,2})?)?";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would look after the edit. Typing "5" into "12.34" gives "12.345",
        // which fails the pattern.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Returning null accepts the edit. Returning the span being replaced keeps the old text.
        return result.matches(MONEY) ? null : dest.subSequence(dstart, dend);
    }
}
