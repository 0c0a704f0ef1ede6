/*
 * Turns touches on a RecyclerView into item click and long-press callbacks. The constructor builds
 * a GestureDetector, and onInterceptTouchEvent feeds it events that land on a child. A single
 * tap's up event makes that method report a click for the child under the touch, while a long
 * press is reported from inside the detector's own callback. Every event is returned unconsumed,
 * so the list keeps scrolling and children still receive touches.
 */
package app.core2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ItemClickListener itemClickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ItemClickListener listener) {
        this.itemClickListener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                // Returning true makes gestureDetector.onTouchEvent return true for a tap's up
                // event, which is what triggers the click in onInterceptTouchEvent.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                // Long presses use the listener passed to the constructor, not the field. The
                // position can be RecyclerView.NO_POSITION (-1) when the adapter has no position
                // for the child.
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && listener != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Because of short-circuiting, the detector sees an event only when it lands on a child
        // and a listener is set, so gestures that start between items go untracked.
        if (child != null && itemClickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
            itemClickListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;

    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
