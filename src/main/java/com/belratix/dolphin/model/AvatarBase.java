package com.belratix.dolphin.model;

// A character on the board and how it feels.
public class AvatarBase
{
    public enum AvatarEmotionState
    {
        Happy, Unhappy
    }

    /**
     * Every avatar starts Happy.
     */
    public AvatarEmotionState emotionState = AvatarEmotionState.Happy;
}
