package com.belratix.dolphin.model;

// An item that can be sent as a gift (game data "giftItems", keyed by item id).
public class GiftItem
{
    public int displayOrder;
}
