package com.belratix.dolphin.model;

// Drains the user's meter: meterConsumptionRate every meterPeriod seconds.
public class DjSet
{
    /**
     * Seconds between drains, e.g. period 60 with rate 2 drains 2 a minute.
     */
    public int meterPeriod;
    public int meterConsumptionRate;
}
