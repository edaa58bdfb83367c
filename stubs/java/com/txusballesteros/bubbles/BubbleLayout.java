package com.txusballesteros.bubbles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Stand-in for the floating bubbles library's bubble: a layout that its manager shows as an
 * overlay. Dragging moves it, dropping it on the trash removes it, and a tap is a click.
 */
public class BubbleLayout extends LinearLayout {

    public interface OnBubbleRemoveListener {
        void onBubbleRemoved(BubbleLayout bubble);
    }

    public interface OnBubbleClickListener {
        void onBubbleClick(BubbleLayout bubble);
    }

    BubblesManager manager;
    private OnBubbleRemoveListener removeListener;
    private OnBubbleClickListener clickListener;
    private boolean shouldStickToWall;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragged;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBubbleRemoveListener(OnBubbleRemoveListener listener) {
        removeListener = listener;
    }

    public void setOnBubbleClickListener(OnBubbleClickListener listener) {
        clickListener = listener;
    }

    public void setShouldStickToWall(boolean shouldStickToWall) {
        this.shouldStickToWall = shouldStickToWall;
    }

    void notifyRemoved() {
        if (removeListener != null) {
            removeListener.onBubbleRemoved(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                dragged |= Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragged) {
                    manager.moveBubble(this, startX + dx, startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                } else if (manager.isOverTrash(event.getRawX(), event.getRawY())) {
                    manager.removeBubble(this);
                } else if (shouldStickToWall) {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    manager.moveBubble(this, params.x + getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - getWidth(), params.y);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (clickListener != null) {
            clickListener.onBubbleClick(this);
        }
        return true;
    }
}
