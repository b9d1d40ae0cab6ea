package com.belratix.dolphin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;

// The social screen's list: the header, then the suggested neighbors to invite ("Loading..." until set)
public class FriendListView extends ListView {

    protected FriendListViewAdapter adapter;

    public FriendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter is given this list as well as its context.
        adapter = new FriendListViewAdapter(context, this);
        setAdapter(adapter);
    }

    public void setData(ArrayList<Object> friends) {
        // Without the notify below, the list keeps drawing the old rows.
        adapter.setData(friends);
        adapter.notifyDataSetChanged();
    }
}
