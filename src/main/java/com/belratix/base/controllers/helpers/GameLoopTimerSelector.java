package com.belratix.base.controllers.helpers;

// A timer run by the game loop: runs its runnable `delay` seconds after the loop first sees it,
// then, if it repeats, every `interval` seconds.
public class GameLoopTimerSelector {

    public final String name;
    private final Runnable runnable;
    private final double delay;
    private final double interval;
    private final boolean repeats;
    private double fireTime = Double.NaN;

    private GameLoopTimerSelector(String name, Runnable runnable, double delay, double interval, boolean repeats) {
        this.name = name;
        this.runnable = runnable;
        this.delay = delay;
        this.interval = interval;
        this.repeats = repeats;
    }

    public static GameLoopTimerSelector timerSelector(String name, Runnable runnable, double delay, double interval, boolean repeats) {
        return new GameLoopTimerSelector(name, runnable, delay, interval, repeats);
    }

    // called by the game loop every frame with its clock in seconds; returns false once the timer is spent
    public boolean fireIfDue(double now) {
        // NaN marks a timer the loop has not yet seen, so the delay counts from the first frame,
        // not from creation.
        if (Double.isNaN(fireTime)) {
            fireTime = now + delay;
        }
        if (now < fireTime) {
            return true;
        }
        runnable.run();
        // The next firing counts from this frame, so a late frame shifts the schedule rather than
        // firing twice to catch up. Example: interval 2, fired at 10.3, next at 12.3.
        fireTime = now + interval;
        // A zero or negative interval ends even a repeating timer.
        return repeats && interval > 0;
    }
}
