/*
 * Backs a three-section table through the methods the TableViewAdapter base calls: getSections,
 * getRows, getHeader and getView. Section 0 has no rows, only a header chosen by app and config
 * flags. Section 1 shows a single loading row until setData supplies a list. Section 2 shows one
 * row for each entry in that list. Every view method reuses the recycled convertView when one is
 * passed, casting it to the type that position expects.
 */
package com.belratix.dolphin.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belratix.app.view.FriendRequestRowView;
import com.belratix.base.ConfigManager;
import com.belratix.base.StormHashMap;
import com.belratix.base.view.TableViewAdapter;
import com.belratix.dolphin.AppBase;

import java.util.ArrayList;

class FriendListViewAdapter extends TableViewAdapter {
	private Context context;
	/**
	 * Null until setData is called; that null is what keeps the loading row in section 1.
	 */
	private ArrayList<Object> suggestedGroupInvites;

	public FriendListViewAdapter(Context ctx, FriendListView friendsView) {
		super();
		context = ctx;
	}

	public void setData(ArrayList<Object> friends) {
		suggestedGroupInvites = friends;
	}

	protected View getHeader(int section, View convertView, ViewGroup parent) {
		View resultView = null;

		switch (section) {
		case 0:
			// Both header kinds are refreshed on every call, whether newly built or recycled; the
			// cast of convertView assumes section 0 keeps showing the same header kind.
			if (AppBase.RESTAURANT_STORY() && 
					ConfigManager.instance().boolValue(ConfigManager.C_MULTI_DEVICE_LOGIN)) {
				
				final SocialAccountLoginView loginView;
				if (convertView == null) {
					loginView = new SocialAccountLoginView(context);
				} else { 
					loginView = (SocialAccountLoginView)convertView; 
				}
				loginView.refresh();
				resultView = loginView;
			} else {
				
				final SocialInviteViewHeader inviteView;
				if (convertView == null) {
					inviteView = new SocialInviteViewHeader(context);
				} else { 
					inviteView = (SocialInviteViewHeader)convertView; 
				}
				inviteView.refresh();
				resultView = inviteView;
			}

			break;

		default:
			// Sections 1 and 2 get an empty placeholder view as their header.
			resultView = (convertView != null) ? convertView : new View(context);
			break;
		}

		return resultView;
	}

	/**
	 * Forces the section 0 header to show even though getRows reports 0 rows for it.
	 */
	protected boolean showHeaderForEmptySection(int section) {
		if (section == 0) {
			return true;
		}

		return false;
	}

	protected int getRows(int section) {
		int rowCount = 0;

		switch (section) {
		case 0: {
			break;
		} case 1: {
			// Any non-null list, even an empty one, removes the loading row.
			if (suggestedGroupInvites == null) {
				rowCount = 1;
			}
			break;
		} default: {
			// Only section 2 reaches this branch, since getSections returns 3; a null list gives 0
			// rows.
			if (suggestedGroupInvites != null) {
		        rowCount = suggestedGroupInvites.size();
			}
			break;
		}	
		}

		return rowCount;
	}

	protected int getSections() {
		return 3;
	}

	protected View getView(int section, int row, View convertView, ViewGroup parent) {
		View resultView = null;

		switch (section) {
		case 1: {
			if(convertView == null) {
		    	final EmptyRowView emptyRowView = new EmptyRowView(context);
		    	emptyRowView.setMessage("Loading...");
		    	convertView = emptyRowView;
			}
			resultView = convertView;
			break;
		}		
	
		case 2: {
			final FriendRequestRowView buddyRowItem;
			if (convertView == null) {
				buddyRowItem = new FriendRequestRowView(context);
				resultView = buddyRowItem;
			} else { 
				buddyRowItem = (FriendRequestRowView)convertView; 
				resultView = buddyRowItem;
			}

			// The row index maps straight into the list, whose entries must be StormHashMap
			// instances or this cast throws.
			final StormHashMap dict = (StormHashMap)suggestedGroupInvites.get(row);

			buddyRowItem.setup(dict);

			break;
		} 
		}

		return resultView;
	}
}
