/*
 * Masks password text by showing a bullet for every character. getTransformation wraps the source
 * text in the inner PassCharSequence, whose charAt returns the bullet for every index while length
 * follows the wrapped text. subSequence wraps again, so slices of the text stay masked too. The
 * empty onFocusChanged override means a change of focus does nothing here.
 */
package com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd;

import android.graphics.Rect;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class HiddenPassTransformationMethod extends PasswordTransformationMethod {
    private char DOT = '\u2022';

    public HiddenPassTransformationMethod() {
        super();
    }

    @Override
    public CharSequence getTransformation(CharSequence source,
                                          View view) {
        return new PassCharSequence(source);
    }

    private class PassCharSequence implements CharSequence {
        private final CharSequence charSequence;

        public PassCharSequence(final CharSequence charSequence) {
            this.charSequence = charSequence;
        }

        public char charAt(int index) {
            return DOT;
        }

        public int length() {
            return charSequence.length();
        }

        /**
         * Slicing goes to the real text for correct bounds, and the slice is then wrapped again so
         * it stays masked.
         */
        public CharSequence subSequence(final int start, final int end) {
            return new PassCharSequence(charSequence.subSequence(start, end));
        }
    }

    /**
     * Left empty, so the parent class's focus handling is not run.
     */
    public void onFocusChanged(View view, CharSequence sourceText,
                               boolean focused, int direction,
                               Rect previouslyFocusedRect) { }
}
