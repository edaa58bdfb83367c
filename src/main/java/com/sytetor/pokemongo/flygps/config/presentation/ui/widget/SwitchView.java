package com.sytetor.pokemongo.flygps.config.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off setting of the configuration screen.
 */
public class SwitchView extends Switch
{
    public SwitchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
