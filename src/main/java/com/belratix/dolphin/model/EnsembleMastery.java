/*
 * One mastery rank of a collection: the points it takes and its rewards.
 */
package com.belratix.dolphin.model;

public class EnsembleMastery
{
    public int masteryThreshold;
    public int rewardCash;
    public int rewardFP;
    public int rewardExperience;
    public int rewardItemId;
}
