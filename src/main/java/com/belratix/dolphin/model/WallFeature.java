package com.belratix.dolphin.model;

// The board's two walls: wallx along the x axis (wall type 1), wallz along the z axis (wall type 2).
public class WallFeature extends BoardFeature
{
    public Wall wallx;
    public Wall wallz;

    @Override
    public FeatureType featureType()
    {
        return FeatureType.WALL_FEATURE_TYPE;
    }

    public Wall wallx()
    {
        return wallx;
    }

    public Wall wallz()
    {
        return wallz;
    }
}
