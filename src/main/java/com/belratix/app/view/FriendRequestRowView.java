/*
 * Inflates its layout into itself and wires both buttons in the constructor, but gets its data
 * only later, from setup. Both click handlers read the name field, so setup has to run before
 * either button is pressed; until then they pass a null name.
 */
package com.belratix.app.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.base.StormHashMap;
import com.belratix.base.activity.CallCenter;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.dolphin.activity.SocialActivity;

// A suggested neighbor (keys "name", "level") with buttons to invite them and to visit their bakery
public class FriendRequestRowView extends RelativeLayout {

    protected TextView nameLabel;
    protected TextView levelLabel;
    protected String name;

    public FriendRequestRowView(Context context) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.friend_request_row_view, this, true);
        nameLabel = (TextView) findViewById(R.id.name_label);
        levelLabel = (TextView) findViewById(R.id.level_label);
        findViewById(R.id.invite_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a SocialActivity, or this cast throws ClassCastException on
                // the click.
                SocialActivity.invite((SocialActivity) getContext(), name);
            }
        });
        findViewById(R.id.visit_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the visit through the game activity, then finishes the hosting activity,
                // which must be an Activity.
                CallCenter.getGameActivity().visit(name);
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setup(StormHashMap info) {
        name = info.getString("name");
        nameLabel.setText(name);
        // The level is shown as its text after "Lv "; a missing key reads as null, so the label
        // shows "Lv null".
        levelLabel.setText("Lv " + info.getString("level"));
    }
}
