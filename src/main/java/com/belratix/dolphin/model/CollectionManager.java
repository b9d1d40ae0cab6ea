/*
 * Decides whether a change event yields a collection item, picking it in a repeatable way from an
 * HMAC of the event's fields keyed on the user id. selectCollectibleItem reads the event's fields
 * by reflection and finds the ensembles whose required items match the acted-on item. It then uses
 * the two integers from calculateHash to pick first an ensemble and then a part within it. The
 * found item becomes an interactive reward or, when those are disabled, a dialog loaded by class
 * name.
 */
package com.belratix.dolphin.model;

import android.content.Context;
import android.util.Log;

import com.belratix.app.model.Board;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.controllers.InputHandling.InteractiveReward;
import com.belratix.dolphin.drive.geometry.Rect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CollectionManager {
	private static CollectionManager instance = null;
	public static CollectionManager instance() {
		if (instance == null) {
			instance = new CollectionManager();
		}
		return instance;
	}
	
	public ArrayList<Integer> calculateHash(String version, String time, String action, String x, String z, String itemId, String secondaryItemId, String id)
	{
		// The id is not part of the message; it is used only as the HMAC key.
		String data = version + time + action + x + z + itemId + secondaryItemId;
		byte[] hmac = new byte[32];
	    try {
	        Mac mac = Mac.getInstance("HmacSHA256");
	        SecretKeySpec secret = new SecretKeySpec(id.getBytes(), "HmacSHA256");
	        mac.init(secret);
	        hmac = mac.doFinal(data.getBytes());
	    } catch (NoSuchAlgorithmException e1) {
	        Log.e("Storm8", "", e1);
	    } catch (InvalidKeyException e) {
	         e.printStackTrace();
	    }
	    
	    int[] hhmac = new int[hmac.length];
	    for (int i = 0; i< hmac.length; i++)
	    {
	    	// Turns each signed byte into the range 0 to 255, for example -1 becomes 255.
	    	hhmac[i] = (hmac[i] + 256) % 256;
	    }
	    
	    ArrayList<Integer> array = new ArrayList<Integer>();
	    // Even-indexed bytes form the first integer and odd-indexed bytes the second. Masking the
	    // top byte with 0x7f keeps both values non-negative, so the modulo steps in
	    // selectCollectibleItem land in 0 up to the divisor.
	    array.add( ((hhmac[6] & 0x7f) << 24) | (hhmac[4] << 16) | (hhmac[2] << 8) | hhmac[0]);
	    array.add( ((hhmac[7] & 0x7f) << 24) | (hhmac[5] << 16) | (hhmac[3] << 8) | hhmac[1]);
	    return array;
	}
	
	public void selectCollectibleItem(ChangeEvent ce)
	{
		// Reset first, so an event that wins nothing carries 0.
		ce.collectionItemId = 0;
		
		String[] components = ce.csv().split(",");
		String action = components[2];
		
		String itemId = Integer.toString(0);
		String secondaryItemId = Integer.toString(0);
		String x = Integer.toString(0);
		String z = Integer.toString(0);
		boolean charged = false;
		
		try {
		    // Each field is read by reflection because event subclasses differ. A missing field
		    // throws and leaves the default "0".
		    Field field = ce.getClass().getField("x");
		    x = Integer.toString(field.getInt(ce));
		} catch (Exception e) {
		}
		
		try {
		    Field field = ce.getClass().getField("z");
		    z = Integer.toString(field.getInt(ce));
		} catch (Exception e) {
		}
		
		try {
		    Field field = ce.getClass().getField("newItemId");
		    itemId = Integer.toString(field.getInt(ce));
		} catch (Exception e) {
		}
		
		if (itemId.equals(Integer.toString(0)))
		{
			try {
				Field field = ce.getClass().getField("itemId");
				itemId = Integer.toString(field.getInt(ce));
			} catch (Exception e) {
			}
		}
		
		int cx = Integer.parseInt(x);
		int cz = Integer.parseInt(z);
		if (action.equals("rg") || action.equals("rw"))
		{
			// These actions carry coordinates that need multiplying by 120. The Rect branch later
			// divides by 120.0 again.
			cx *= 120;
			cz *= 120;
		}
		
		try {
		    Field field = ce.getClass().getField("secondaryItemId");
		    secondaryItemId = Integer.toString(field.getInt(ce));
		} catch (Exception e) {
		}
		
		if (secondaryItemId.equals(Integer.toString(0)) &&
			(action.equals("cfc") || action.equals("hcfc") || action.equals("hfc") || action.equals("clearfc") || action.equals("pfc") || action.equals("scc")))
		{
			// For these actions the secondary item may be absent from the event, so it is taken
			// from the board cell at that exact spot.
			Cell cell = GameContext.instance().board.getExactCell(cx, cz, Integer.parseInt(itemId));
			secondaryItemId = Integer.toString(cell.secondaryItemId);
		}
		
		try {
		    Field field = ce.getClass().getField("charged");
		    charged = field.getBoolean(ce);
		} catch (Exception e) {
		}
		
		String checkItemId = null;
		if (action.equals("a") || action.equals("u") || action.equals("w"))
		{
			checkItemId = itemId;
		}
		else if (action.equals("rg") || action.equals("rw"))
		{
			if (charged)
			{
				checkItemId = itemId;
			}
		}
		else if (action.equals("sfc") || action.equals("hcfc") || action.equals("hfc") || action.equals("pfc"))
		{
			checkItemId = secondaryItemId;
		}
		if (checkItemId != null)
		{
			ArrayList<Ensemble> eligibleEnsembles = new ArrayList<Ensemble>();
			int totalFrequency = 0;
			int totalEnsembleFrequency = 0;
			
			ArrayList<Ensemble> ensembles = GameContext.instance().ensembles;
			if (ensembles != null)
			{
				for (Ensemble ensemble : ensembles)
				{
					// An entry written "a:b" matches any item of category a and subcategory b. Any
					// other entry must equal the item id string.
					String[] requiredItemIds = ensemble.requiredItemIds.split(",");
					for (String requiredItemId : requiredItemIds)
					{
						String[] categories = requiredItemId.split(":");
						boolean found = false;
						if (categories.length >= 2)
						{
							Item checkItem = Item.loadById(Integer.parseInt(checkItemId));
							if (checkItem != null && checkItem.category == Integer.parseInt(categories[0]) && checkItem.subcategory == Integer.parseInt(categories[1]))
							{
								found = true;
							}
						}
						else if (checkItemId.equals(requiredItemId))
						{
							found = true;
						}
						if (found)
						{
							eligibleEnsembles.add(ensemble);
							// Each eligible ensemble adds 100 to the roll range but only its own
							// frequency to the winning range. For example, frequencies 10 and 30
							// give a range of 200 with 40 winning values.
							totalFrequency += 100;
							totalEnsembleFrequency += ensemble.frequency;
							break;
						}
					}
				}
				
				if (totalFrequency > 0)
				{
					ArrayList<Integer> frequencies = calculateHash(
											Integer.toString(ce.version),
											Integer.toString(ce.time),
											action,	
											x,
											z,
											itemId,
											secondaryItemId,
											Integer.toString(GameContext.instance().userInfo.id));
					
					// Continuing the example, a roll of 25 passes 10 but not 40 in the running
					// sum, so the second ensemble is chosen. A roll of 150 wins nothing.
					int ensembleFrequency = frequencies.get(0) % totalFrequency;
					if (ensembleFrequency < totalEnsembleFrequency)
					{
						Ensemble selectedEnsemble = null;
						int count = 0;
						for (Ensemble ensemble : eligibleEnsembles)
						{
							count += ensemble.frequency;
							if (count > ensembleFrequency)
							{
								selectedEnsemble = ensemble;
								break;
							}
						}
						
						if (selectedEnsemble != null && selectedEnsemble.frequencies != null)
						{
							totalFrequency = 0;
							for (Integer frequency : selectedEnsemble.frequencies)
							{
								totalFrequency += frequency;
							}
							
							if (totalFrequency > 0)
							{
								// The second hash integer picks a part the same way, using the
								// ensemble's per-part weights. Index i of frequencies pairs with
								// index i of items.
								int ensemblePartFrequency = frequencies.get(1) % totalFrequency;
								Item selectedItem = null;
								
								count = 0;
								for (int i = 0; i < selectedEnsemble.frequencies.size(); i++)
								{
									count += selectedEnsemble.frequencies.get(i);
									if (count > ensemblePartFrequency)
									{
										ce.collectionItemId = Integer.parseInt(selectedEnsemble.items.get(i).toString());
										selectedItem = Item.loadById(ce.collectionItemId);
										break;
									}
								}
								
								if (selectedItem != null)
								{
									if (InteractiveReward.instance().isEnabled(InteractiveReward.RewardType.Collection))
									{
										Cell cell = Board.currentBoard().getCell(cx, cz);
										if (cell != null)
										{
											InteractiveReward.instance().addReward(InteractiveReward.RewardType.Collection, selectedItem.id, cell);
										}
										else
										{
											Rect rect = new Rect();
											// Without a cell at that spot, the reward area is
											// built from the position and the acted-on item's
											// size, or from a 1 by 1 area when that item cannot be
											// loaded.
											rect.x = cx / 120.0F;
											rect.y = cz / 120.0F;
											Item item = Item.loadById(Integer.parseInt(itemId));
											if (item != null)
											{
												rect.width = item.width / 120.0F;
												rect.height = item.height / 120.0F;
											}
											else
											{
												rect.width = 1.0f;
												rect.height = 1.0f;
											}
											InteractiveReward.instance().addReward(InteractiveReward.RewardType.Collection, selectedItem.id, rect);
										}
									}
									else
									{
										try {
											// The dialog class is found by name at run time, so if
											// it or its methods are absent, this only logs an
											// error.
											Class<?> viewClass = Class.forName("com.belratix.app.view.CollectionFoundDialogView");
											Method m = viewClass.getMethod("viewWithItem", Context.class, int.class);
											Object viewObject = m.invoke(null, AppBase.instance().currentActivity(), selectedItem.id);
											m = viewObject.getClass().getMethod("show");
											m.invoke(viewObject);
										} catch(Exception ex) {
											Log.e("Storm8", "CollectionManager: Can not access CollectionFoundDialogView class.", ex);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
