package com.sytetor.pokemongo.flygps.config.location;

import android.os.AsyncTask;

public class StepTask extends AsyncTask<Void, Void, Void>
{
    public StepListener listener;
    public int steps;
    public boolean stopped;

    public StepTask(StepListener stepsListener, int steps)
    {
        this.listener = stepsListener;
        this.steps = steps;
        this.stopped = false;
    }

    @Override protected Void doInBackground(Void... values)
    {
        while (!stopped)
        {
            try
            {
                Thread.sleep(1000);
                publishProgress();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void stop(){
        this.stopped = true;
    }

    @Override protected void onProgressUpdate(Void... values)
    {
        super.onProgressUpdate(values);
        listener.onStep(this.steps);
    }
}
