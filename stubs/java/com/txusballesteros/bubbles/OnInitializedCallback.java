package com.txusballesteros.bubbles;

/**
 * Stand-in for the floating bubbles library: told once the manager is ready to take bubbles.
 */
public interface OnInitializedCallback {
    void onInitialized();
}
