package com.belratix.dolphin.model;

import com.belratix.app.model.GameContext;

// An expansion the user bought; it is usable once built (completionTime).
public class UserExpansion
{
    public Expansion expansion;
    public int completionTime;

    public boolean isComplete()
    {
        // Complete from completionTime on, inclusive. A completionTime of 0 counts as complete
        // whenever now is not negative.
        return GameContext.instance().now() >= completionTime;
    }

    public Expansion expansion()
    {
        return expansion;
    }
}
