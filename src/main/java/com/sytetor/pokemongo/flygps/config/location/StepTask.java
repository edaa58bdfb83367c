package com.sytetor.pokemongo.flygps.config.location;

import android.os.AsyncTask;

public class StepTask extends AsyncTask<Void, Void, Void>
{
    public StepListener listener;
    public int direction;
    public boolean stopped;

    public StepTask(StepListener listener, int direction)
    {
        this.listener = listener;
        this.direction = direction;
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
        listener.onStep(this.direction);
    }
}
