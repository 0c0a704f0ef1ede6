/*
 * A FrameLayout that measures itself as a square, sized by the width it is offered, when its
 * height is wrap_content; any other height is measured as usual.
 */
package fr.lorreren.android_facebook_player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class AdaptiveFacebookPlayerFrameLayout : FrameLayout {
    /**
     * The shorter constructors chain down with null attributes and default style 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A wrap_content height takes the measured width as its exact size.
        if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            // For example, a 1080-pixel width spec gives an exact 1080-pixel height.
            val w = MeasureSpec.getSize(widthMeasureSpec)
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
