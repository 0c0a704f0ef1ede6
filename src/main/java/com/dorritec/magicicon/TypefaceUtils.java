package com.dorritec.magicicon;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces IconView draws its fontText with, by index (attribute mi_typeface): normal,
 * sans_serif, serif, monospace.
 */
class TypefaceUtils {

    private static final Typeface[] TYPEFACES = {
            Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE
    };

    // Null for an unknown index: IconView then draws its "o" placeholder.
    static Typeface getTypeface(Context context, int index) {
        return index >= 0 && index < TYPEFACES.length ? TYPEFACES[index] : null;
    }

    static int getDefaultIndex() {
        return 0;
    }
}
