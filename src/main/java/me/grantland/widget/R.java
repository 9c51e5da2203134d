package me.grantland.widget;

public final class R {

    // Styleable attribute ids and indices for AutofitTextView.
    public static final class styleable {

        public static final int[] AutofitTextView = {
            0x7f01011e, 0x7f01011f, 0x7f010120
        };

        /**
         * Each index is a position in AutofitTextView, so keep both aligned.
         */
        public static final int AutofitTextView_minTextSize = 0;
        public static final int AutofitTextView_precision = 1;
        public static final int AutofitTextView_sizeToFit = 2;
    }
}
