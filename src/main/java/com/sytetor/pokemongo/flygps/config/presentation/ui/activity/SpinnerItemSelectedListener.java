/*
 * Stores the selected spinner position in ConfigurationActivity.steps, so the configuration keeps
 * the index and not the item text.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private final ConfigurationActivity activity;

    SpinnerItemSelectedListener(ConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int pos, long id) {
        // Positions are zero-based, so choosing the third entry sets steps to 2; onNothingSelected
        // leaves the previous value in place.
        activity.steps = pos;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }

}
