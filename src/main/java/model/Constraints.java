package model;

import work.NetworkType;

/**
 * What a work spec needs before it may run. All false and a null network type: it needs nothing.
 */
public class Constraints {
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public NetworkType requiredNetworkType;
}
