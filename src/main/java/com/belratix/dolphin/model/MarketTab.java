package com.belratix.dolphin.model;

// A tab of the game screen's market bar, showing the items of a category.
public class MarketTab
{
    public String name;
    public int category;
}
