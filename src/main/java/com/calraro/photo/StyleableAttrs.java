package com.calraro.photo;

/**
 * Attribute sets that the adapters read with obtainStyledAttributes.
 */
final class StyleableAttrs {
    static final int[] itemBackgroundAttrs = {
        android.R.attr.galleryItemBackground
    };
}
