// Stand-in for the LuckyWheel library (rubikstudio): rubikstudio.library.LuckyWheelView. Draws the items
// as pie segments (item 1 starting clockwise from the pointer at the top), spins the set number of
// rounds onto a target item with an animation, then tells the listener that item's number. Numbers
// start at 1: target n is items.get(n - 1).
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int round = 3;
    private float angle;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View: unlike the LuckyWheel library, this stub reads none of its
     * own wheel attributes, such as colours, centre image or cursor.
     */
    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    public void setRound(int numberOfRounds) {
        round = numberOfRounds;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(int index) {
        float sweep = 360f / items.size();
        // The wheel turns clockwise; it stops with the middle of segment index - 1 under the pointer.
        float stop = 360f - ((index - 1) * sweep + sweep / 2);
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360f, round * 360f + stop);
        animator.setDuration(round * 300L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / Math.max(1, items.size());
        paint.setTextSize(radius / 8f);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            paint.setColor(item.color);
            canvas.drawArc(oval, -90f + i * sweep, sweep, true, paint);
            // Only topText is drawn in this stub. The LuckyWheel library also draws each item's
            // icon.
            if (item.topText != null) {
                canvas.save();
                canvas.rotate(i * sweep + sweep / 2, cx, cy);
                paint.setColor(Color.WHITE);
                canvas.drawText(item.topText, cx, cy - radius * 0.7f, paint);
                canvas.restore();
            }
        }
        canvas.restore();
        pointer.reset();
        pointer.moveTo(cx - radius / 12f, cy - radius);
        pointer.lineTo(cx + radius / 12f, cy - radius);
        pointer.lineTo(cx, cy - radius * 0.85f);
        pointer.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(pointer, paint);
    }

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }
}
