package com.belratix.dolphin.model;

// A part of the board that is not a cell, such as its walls.
public abstract class BoardFeature
{
    public enum FeatureType
    {
        /**
         * Board.boardFeatureForType finds a feature by this type.
         */
        WALL_FEATURE_TYPE
    }

    public abstract FeatureType featureType();
}
