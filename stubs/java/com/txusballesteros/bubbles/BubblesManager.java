package com.txusballesteros.bubbles;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the floating bubbles library's manager: it adds bubbles to the window manager as
 * overlays, with the trash layout shown at the bottom while any bubble is.
 */
public class BubblesManager {

    public static class Builder {
        private final Context context;
        private int trashLayout;
        private OnInitializedCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTrashLayout(int trashLayout) {
            this.trashLayout = trashLayout;
            return this;
        }

        public Builder setInitializationCallback(OnInitializedCallback callback) {
            this.callback = callback;
            return this;
        }

        public BubblesManager build() {
            return new BubblesManager(this);
        }
    }

    private final Context context;
    private final int trashLayout;
    private final OnInitializedCallback callback;
    private final WindowManager windowManager;
    private final List<BubbleLayout> bubbles = new ArrayList<>();
    private View trash;

    private BubblesManager(Builder builder) {
        context = builder.context;
        trashLayout = builder.trashLayout;
        callback = builder.callback;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Nothing has to start before bubbles can be added, so the manager is ready at once.
     */
    public void initialize() {
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public void addBubble(BubbleLayout bubble, int x, int y) {
        if (trash == null) {
            trash = LayoutInflater.from(context).inflate(trashLayout, null);
            WindowManager.LayoutParams params = overlayParams(0, 0);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            windowManager.addView(trash, params);
        }
        bubble.manager = this;
        windowManager.addView(bubble, overlayParams(x, y));
        bubbles.add(bubble);
    }

    public void removeBubble(BubbleLayout bubble) {
        if (bubbles.remove(bubble)) {
            windowManager.removeView(bubble);
            if (bubbles.isEmpty()) {
                removeTrash();
            }
            bubble.notifyRemoved();
        }
    }

    public void recycle() {
        for (BubbleLayout bubble : bubbles) {
            windowManager.removeView(bubble);
        }
        bubbles.clear();
        removeTrash();
    }

    void moveBubble(BubbleLayout bubble, int x, int y) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubble.getLayoutParams();
        params.x = x;
        params.y = y;
        windowManager.updateViewLayout(bubble, params);
    }

    boolean isOverTrash(float rawX, float rawY) {
        int[] location = new int[2];
        trash.getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + trash.getWidth()
                && rawY >= location[1] && rawY < location[1] + trash.getHeight();
    }

    private void removeTrash() {
        if (trash != null) {
            windowManager.removeView(trash);
            trash = null;
        }
    }

    private static WindowManager.LayoutParams overlayParams(int x, int y) {
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        return params;
    }
}
