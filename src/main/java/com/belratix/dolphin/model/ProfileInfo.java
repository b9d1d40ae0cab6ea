package com.belratix.dolphin.model;

// A player's profile; a neighbor's tells how many helps (water) the visitor has left.
public class ProfileInfo
{
    public int accountId;
    public int water;
}
