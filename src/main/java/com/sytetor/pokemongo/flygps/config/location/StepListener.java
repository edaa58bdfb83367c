package com.sytetor.pokemongo.flygps.config.location;

public interface StepListener
{
    void onStep(int direction);
}
