package com.sytetor.pokemongo.flygps.config.location;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.sytetor.geo.GeoUtils;
import com.sytetor.prefs.PreferenceUtils;
import com.sytetor.pokemongo.flygps.config.R;

public class MovementController implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, StepListener
{

    public StepTask task;
    public double longitude;
    public double latitude;
    Context context;
    boolean automatic;
    int steps;

    public MovementController(Context context,double latitude,double longitude)
    {
        this.context = context;
        this.longitude = longitude;
        this.latitude = latitude;

        loadSettings();
    }

    public void bindButtons(View view)
    {
        Button mButtonUp = (Button) view.findViewById(R.id.button_up);
        mButtonUp.setOnClickListener(this);
        mButtonUp.setOnTouchListener(this);
        mButtonUp.setOnLongClickListener(this);

        Button mButtonDown = (Button) view.findViewById(R.id.button_do);
        mButtonDown.setOnClickListener(this);
        mButtonDown.setOnTouchListener(this);
        mButtonDown.setOnLongClickListener(this);

        Button mButtonRight = (Button) view.findViewById(R.id.button_ri);
        mButtonRight.setOnClickListener(this);
        mButtonRight.setOnTouchListener(this);
        mButtonRight.setOnLongClickListener(this);

        Button mButtonLeft = (Button) view.findViewById(R.id.button_le);
        mButtonLeft.setOnClickListener(this);
        mButtonLeft.setOnTouchListener(this);
        mButtonLeft.setOnLongClickListener(this);
    }

    public int directionFromId(int id)
    {
        switch (id)
        {
            case R.id.button_up:
                return 1;
            case R.id.button_do:
                return 2;
            case R.id.button_ri:
                return 4;
            default:
                break;
        }

        return 3;
    }

    @Override
    public void onClick(View view)
    {
        Log.i("TOUCH_", "_____________onClick");
        try
        {
            int direction = directionFromId(view.getId());
            double[] corners = GeoUtils.getBoundingCorners(latitude, longitude, steps, direction);

            latitude = corners[0];
            longitude = corners[1];

            MockLocationHelper.setMockLocation(context, latitude, longitude, true, false);
        }
        catch(Exception ex)
        {
            Crashlytics.logException(ex);
            ex.printStackTrace();
            Toast.makeText(context,"PLease review configuration", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onLongClick(View view)
    {
        try
        {

            if(!automatic )
            {
                return false;
            }

            Log.i("TOUCH_","_____________onLongClick");
            int direction = directionFromId(view.getId());
            task = new StepTask(this, direction);
            task.execute();
        }
        catch(Exception ex)
        {
            Crashlytics.logException(ex);
            ex.printStackTrace();
            Toast.makeText(context,"PLease review configuration", Toast.LENGTH_LONG).show();
        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        try
        {
            if(!automatic )
            {
                return false;
            }

            switch (event.getAction())
            {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (task != null) {
                        Log.i("TOUCH_", "_____________onTouch>UP");
                        task.stop();
                        task = null;
                        return true;
                    }
                    break;
                }
            }
        }
        catch (Exception ex)
        {
            Crashlytics.logException(ex);
            ex.printStackTrace();
            Toast.makeText(context,"PLease review configuration", Toast.LENGTH_LONG).show();
        }

        return false;
    }

    private void loadSettings(){
        int configIndex = PreferenceUtils.getInt(context, "ActivityPreferences.CONFIG_STEPS", 0);
        steps = Integer.parseInt(context.getResources().getStringArray(R.array.distance_array)[configIndex]);
        automatic = PreferenceUtils.getBoolean(context, "ActivityPreferences.CONFIG_AUTOMATIC",false);
    }


    @Override
    public void onStep(int direction)
    {
        try
        {
            double[] corners = GeoUtils.getBoundingCorners(latitude, longitude, steps, direction);

            latitude = corners[0];
            longitude = corners[1];

            MockLocationHelper.setMockLocation(context, latitude, longitude, true, false);
        }
        catch(Exception ex)
        {
            Crashlytics.logException(ex);
            ex.printStackTrace();
            Toast.makeText(context,"PLease review configuration", Toast.LENGTH_LONG).show();
        }
    }
}
