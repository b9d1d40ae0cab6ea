/*
 * The user's mastery standing in one collection: its level and progress. It has a no-argument
 * constructor and one that sets all three fields.
 */
package com.belratix.dolphin.model;

public class UserEnsembleMastery
{
    public int ensembleId;
    public int masteryLevel;
    public int masteryProgress;

    public UserEnsembleMastery()
    {
    }

    public UserEnsembleMastery(int ensembleId, int level, int progress)
    {
        this.ensembleId = ensembleId;
        masteryLevel = level;
        masteryProgress = progress;
    }
}
