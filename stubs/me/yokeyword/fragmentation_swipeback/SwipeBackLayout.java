// Stand-in for the fragment library's swipe-back layout, here only its gesture: tells when a touch sequence is a swipe in from an enabled screen edge.
package me.yokeyword.fragmentation_swipeback;

import android.view.MotionEvent;

/**
 * Is no view here; the library's SwipeBackLayout is a FrameLayout that wraps the activity's
 * content and drags it with the finger.
 */
public class SwipeBackLayout {
    public static final int EDGE_LEFT = 1, EDGE_RIGHT = 2;

    private int edges = EDGE_LEFT;
    private int tracking; // the edge the current touch started at, or 0
    private float downX, downY;

    /** Which edges a swipe may start from: EDGE_LEFT, EDGE_RIGHT or both. */
    public void setEdgeOrientation(int edges) {
        this.edges = edges;
    }

    /**
     * Feeds one touch event; true on the release that ends a swipe which started within edgeSize
     * of an enabled edge and travelled, mostly sideways, more than a third of the width inwards.
     */
    boolean onTouch(MotionEvent ev, int width, float edgeSize) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = (edges & EDGE_LEFT) != 0 && downX <= edgeSize ? EDGE_LEFT
                        : (edges & EDGE_RIGHT) != 0 && downX >= width - edgeSize ? EDGE_RIGHT : 0;
                return false;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                int edge = tracking;
                tracking = 0;
                float inwards = edge == EDGE_LEFT ? dx : edge == EDGE_RIGHT ? -dx : 0;
                return inwards > width / 3f && inwards > Math.abs(dy);
            case MotionEvent.ACTION_CANCEL:
                tracking = 0;
                return false;
            default:
                return false;
        }
    }
}
