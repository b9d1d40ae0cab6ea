package com.belratix.dolphin.model;

// Items in storage: count of itemId.
public class UserItem
{
    public int itemId;
    public int count;
    public String giftName;
    public int lastStoredTime;
}
