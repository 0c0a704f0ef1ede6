/*
 * Shows an icon either as an image drawable or as a glyph string rendered into a bitmap, using a
 * typeface chosen by index through TypefaceUtils. The XML constructors first read padding and the
 * src reference, then the IconView styleable attributes, and only then call setupView. setupView
 * resolves the typeface, applies padding, tints an existing drawable or renders the text, and
 * builds the background. Each background setter rebuilds the background through BackgroundDrawer,
 * and each text, size or typeface setter re-renders the bitmap, so a field is always assigned
 * before its rebuild call.
 */
package com.dorritec.magicicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class IconView extends AppCompatImageView {

    @SuppressWarnings("WeakerAccess")
    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(context, attrs);
        setupView();
    }

    @SuppressWarnings("unused")
    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
        setupView();
    }

    @SuppressWarnings("WeakerAccess")
    public IconView(Context context) {
        // Without an AttributeSet no attributes are read, so fontText stays empty and setupView
        // renders no text. The view keeps the default padding of 30 on each side.
        super(context);
        this.context = context;
        setupView();
    }

    private Typeface typeface = null;
    private int imageResId = 0;

    private int typefaceIndex = 0;
    private int iconColor = Color.BLACK;
    private String fontText = "";
    private String defaultText = "";
    private final int defaultFontSize = 100;
    private int fontSize = defaultFontSize;
    //Padding
    private int defaultPadding = 30;

    /**
     * Every side starts at defaultPadding and is overwritten by readPaddingAttributes when XML
     * attributes are present.
     */
    private int paddingAll = this.defaultPadding;
    private int paddingLeft = this.paddingAll;
    private int paddingTop = this.paddingAll;
    private int paddingRight = this.paddingAll;
    private int paddingBottom = this.paddingAll;
    private Context context;

    // Background and border attrs
    private int backgroundColor = Color.TRANSPARENT;

    private int defaultColor = Color.GRAY;

    private int pressedColor = Color.GRAY;
    // 102 draws an oval, any other value a rectangle
    private int shape = 101;

    private int borderWidth = 0;
    private int borderColor = 0;
    private float radius = 0;

    @SuppressWarnings("unused")
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @SuppressWarnings("unused")
    @Override
    public void setBackgroundColor(int value) {
        this.backgroundColor = value;
        updateBackground();
    }

    @SuppressWarnings("unused")
    public void setBorderColor(int value) {
        this.borderColor = value;
        updateBackground();
    }

    @SuppressWarnings("unused")
    public int getBorderColor() {
        return borderColor;
    }

    @SuppressWarnings("unused")
    public int getBorderWidth() {
        return borderWidth;
    }

    @SuppressWarnings("unused")
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        updateBackground();
    }

    @SuppressWarnings("unused")
    public int getFontSize() {
        return fontSize;
    }

    @SuppressWarnings("unused")
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // Re-rendering uses the current fontText and iconColor; a size of 0 falls back to 100
        // inside createTextBitmap.
        setImageBitmap(createTextBitmap(fontText, fontSize, iconColor));
    }

    @SuppressWarnings("unused")
    public void setFontText(String fontText) {
        this.fontText = fontText;
        setImageBitmap(createTextBitmap(fontText, fontSize, iconColor));
    }

    @SuppressWarnings("unused")
    public int getIconColor() {
        return iconColor;
    }

    @SuppressWarnings("unused")
    public void setIconColor(int color) {
        this.iconColor=color;
        applyIconColor();
    }

    private void applyIconColor() {
        // A color of 0 (fully transparent) is treated as unset, so no tint is applied and any
        // earlier filter stays in place.
        if(iconColor==0)return;
        setColorFilter(iconColor);
    }

    @SuppressWarnings("unused")
    public float getRadius() {
        return radius;
    }

    @SuppressWarnings("unused")
    public void setRadius(int radius) {
        this.radius = radius;
        updateBackground();
    }

    @SuppressWarnings("unused")
    public int getShape() {
        return shape;
    }

    @SuppressWarnings("unused")
    public void setShape(int shape) {
        this.shape = shape;
        updateBackground();
    }

    @SuppressWarnings("unused")
    public void setTypeface(int index) {
        this.typefaceIndex = index;
        // The index is resolved to a Typeface before re-rendering, because createTextBitmap reads
        // the typeface field rather than taking it as an argument.
        this.typeface = TypefaceUtils.getTypeface(context, typefaceIndex);
        setImageBitmap(createTextBitmap(fontText, fontSize, iconColor));
    }

    private void readAttributes(TypedArray attr) {
        iconColor = attr.getColor(R.styleable.IconView_mi_iconColor, iconColor);
        // getString returns null when the attribute is absent, which replaces the empty default.
        // Later code copes with null through TextUtils.isEmpty and createTextBitmap's null check.
        fontText = attr.getString(R.styleable.IconView_mi_fontText);

        // When the attribute is missing, the index comes from TypefaceUtils rather than from the
        // field's own default of 0.
        typefaceIndex = attr.getInt(R.styleable.IconView_mi_typeface, TypefaceUtils.getDefaultIndex());

        backgroundColor = attr.getColor(R.styleable.IconView_mi_backgroundColor, backgroundColor);

        shape = attr.getInt(R.styleable.IconView_mi_shape, shape);

        borderWidth = attr.getDimensionPixelSize(R.styleable.IconView_mi_borderWidth, borderWidth);
        borderColor = attr.getInt(R.styleable.IconView_mi_borderColor, borderColor);
        radius = attr.getDimension(R.styleable.IconView_mi_radius, radius);
    }

    // Read padding attributes from the Styled Attributes Array
    private void readPaddingAttributes(AttributeSet attrs) {
        int[] styleable = {
                android.R.attr.padding,
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingRight,
                android.R.attr.paddingBottom,
                android.R.attr.paddingStart,
                android.R.attr.paddingEnd,
                android.R.attr.src
        };
        final TypedArray array = context.obtainStyledAttributes(attrs, styleable);
        this.paddingAll = array.getDimensionPixelSize(0, this.paddingAll);
        // All four sides take the shorthand padding first, so each specific attribute below
        // overrides only its own side.
        this.paddingRight = this.paddingBottom = this.paddingLeft = this.paddingTop = this.paddingAll;
        this.paddingLeft = array.getDimensionPixelSize(1, this.paddingAll);     //android.R.attr.paddingLeft
        this.paddingTop = array.getDimensionPixelSize(2, this.paddingTop);      //android.R.attr.paddingTop
        this.paddingRight = array.getDimensionPixelSize(3, this.paddingRight);  //android.R.attr.paddingRight
        this.paddingBottom = array.getDimensionPixelSize(4, this.paddingBottom);//android.R.attr.paddingBottom
        // Start and end are read after left and right and are stored in the left and right fields,
        // so they win when both are given. For example, padding 10 with paddingStart 4 yields left
        // 4 and top, right and bottom 10.
        this.paddingLeft = array.getDimensionPixelSize(5, this.paddingLeft);    //android.R.attr.paddingStart
        this.paddingRight = array.getDimensionPixelSize(6, this.paddingRight);  //android.R.attr.paddingEnd
        // Index 7 is the src entry in the array above. The id is stored, but setupView checks
        // getDrawable instead.
        imageResId = array.getResourceId(7, imageResId);
        array.recycle();
    }


    // Called from the constructors once the attributes are read
    private void setupView() {
        // Skipped in the layout editor preview, where typeface stays null and createTextBitmap
        // draws its fixed replacement character.
        if (!isInEditMode()) {
            this.typeface = TypefaceUtils.getTypeface(context, typefaceIndex);
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // A drawable from src takes priority: it is tinted and fontText is not rendered.
        if (this.getDrawable() != null) {
            applyIconColor();
        } else {
            if (TextUtils.isEmpty(fontText) == false) {
                setImageBitmap(createTextBitmap(fontText, fontSize, iconColor));
            }
        }
        updateBackground();
    }


    // Init all of our attributes
    private void initAttributes(Context context, AttributeSet attrs) {
        readPaddingAttributes(attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IconView, 0, 0);
        readAttributes(array);
        array.recycle();
    }

    private Bitmap createTextBitmap(String text, int fontSize, int color) {
        // Null or empty text falls back to defaultText.
        if (text == null || text.isEmpty()) {
            text = defaultText;
        }
        if (fontSize == 0) {
            fontSize = defaultFontSize;
        }
        float textSize = fontSize;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        // Without a typeface, the requested text is replaced by a fixed single character.
        if (typeface != null) {
            paint.setTypeface(typeface);
        } else {
            text = "o";
        }
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        // Width is the measured advance rounded half up; for example, 42.3 plus 0.5 truncates to
        // 42. Anything under 1 pixel, such as empty text, uses 100, because createBitmap rejects a
        // zero width.
        int width = (int) (paint.measureText(text) < 1 ? defaultFontSize : paint.measureText(text) + 0.5f); // round
        // Height spans ascent to descent; for example, baseline 92.8 plus descent 24.4 gives
        // 117.2, which rounds to 117. Under 1 pixel it also falls back to 100.
        int height = (int) ((baseline + paint.descent()) < 1 ? defaultFontSize : baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Drawing at x 0 with left alignment and y at the baseline puts the top of the ascent at
        // the bitmap's top edge.
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    private void updateBackground() {
        // A fresh builder and drawer are made on every call, so the background reflects all
        // current fields together. The float radius is truncated, so 12.7 becomes 12.
        BackgroundDrawer drawer = new BackgroundDrawer.BackgroundBuilder()
                .setBackgroundColor(backgroundColor)
                .setShape(shape)
                .setPressedColor(pressedColor)
                .setBorderWidth(borderWidth)
                .setBorderColor(borderColor)
                .setRadius((int) radius)
                .build();
        // false selects the flat GradientDrawable path, so this view's background shows neither
        // ripple nor pressed color.
        drawer.applyBackground(this, false);
    }
}
