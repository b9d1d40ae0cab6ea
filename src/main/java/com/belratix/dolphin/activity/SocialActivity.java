/*
 * Shows a friend list filled from the server's suggested invites, and sends invites by name
 * through StormApi. Both calls are asynchronous. onCreate asks for suggestions and fills the list
 * only when the result reports success. invite sends sendGroupInvite and, on a connection error,
 * shows a dialog whose retry calls invite again with the same name, so each retry is a new
 * request.
 */
package com.belratix.dolphin.activity;

import android.os.Bundle;
import android.view.View;

import com.belratix.app.R;
import com.belratix.base.StormApiRequestDelegate;
import com.belratix.base.StormHashMap;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.view.ConnectionErrorDialogView;
import com.belratix.dolphin.StormApi;
import com.belratix.dolphin.view.FriendListView;

import java.util.ArrayList;

// Neighbors: the account header, inviting by Storm8 ID, e-mail or SMS, and the suggested players to invite
public class SocialActivity extends S8Activity {

    protected FriendListView friendListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_activity);
        friendListView = (FriendListView) findViewById(R.id.list_view);
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sent with no parameters; on a failed result the list keeps whatever the layout shows.
        StormApi.instance().asyncCallMethod("getSuggestedGroupInvites", new StormHashMap(), new StormApiRequestDelegate() {
            @Override
            public void apiCalledWithResult(StormHashMap result) {
                if (result.getBoolean("success")) {
                    // Copies the returned array into the list type the friend list view takes.
                    friendListView.setData(new ArrayList<Object>(result.getArray("suggestedGroupInvites")));
                }
            }
        });
    }

    // asks the server to invite the player with that Storm8 ID; its answer is shown (no server: the connection-error
    // dialog, whose "Try Again" invites again)
    public static void invite(final SocialActivity activity, final String name) {
        // Static, so the activity is passed in for the dialog and the retry.
        StormHashMap parameters = new StormHashMap();
        parameters.put("name", name);
        StormApi.instance().asyncCallMethod("sendGroupInvite", parameters, new StormApiRequestDelegate() {
            @Override
            public void apiCalledWithResult(StormHashMap result) {
                if (result.getBoolean("connectionError")) {
                    new ConnectionErrorDialogView(activity, new Runnable() {
                        @Override
                        public void run() {
                            invite(activity, name);
                        }
                    }).show();
                } else {
                    // Any result without a connection error, success or refusal, is shown as an
                    // alert.
                    ViewUtil.showAlert(result);
                }
            }
        });
    }
}
