/*
 * Renders a chair cell as back and front billboards built from the item view's textures, plus two
 * hidden-by-default billboards for a seated avatar and its status indicator. Each billboard is
 * created lazily by its accessor and released and nulled in dealloc. refresh applies the chair
 * textures only on its first call, guarded by chairDrawn, and updates the avatar billboards on
 * every call. billboardList reports only the back and front billboards.
 */
package com.belratix.app.view;

import com.belratix.app.model.Avatar;
import com.belratix.app.model.GameContext;
import com.belratix.base.StormHashMap;
import com.belratix.base.activity.CallCenter;
import com.belratix.dolphin.drive.BillboardPrimitive;
import com.belratix.dolphin.drive.DriveModel;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.AvatarBase;
import com.belratix.dolphin.view.FarmBillboardPrimitive;
import com.belratix.dolphin.view.FarmDriveStar;

import java.util.List;

public class ChairDriveStar extends FarmDriveStar {
	public ChairDriveStar(DriveModel m) {
		super(m);
	}
	
	/**
	 * Becomes true after the first refresh so the chair textures are not reapplied.
	 */
	protected boolean chairDrawn = false;
	
	@Override
	public void dealloc() {
		// Each billboard is released and its field set to null, so a later accessor call would
		// build a fresh one.
		if(avatarBillboard != null) {
			avatarBillboard.dealloc();
			avatarBillboard = null;
		}
		
		if(avatarStatusBillboard != null) {
			avatarStatusBillboard.dealloc();
			avatarStatusBillboard = null;
		}
		
		if (frontBillboard != null) {
			frontBillboard.dealloc();
			frontBillboard = null;
		}
		
		if (backBillboard != null) {
			backBillboard.dealloc();
			backBillboard = null;
		}
		
		super.dealloc();
	}

	protected FarmBillboardPrimitive avatarBillboard;
	/**
	 * Starts hidden with priority 4 on layer 100; updateAvatarState later changes its offset for
	 * each orientation.
	 */
	public FarmBillboardPrimitive avatarBillboard() {
		if(avatarBillboard == null) {
			avatarBillboard = new FarmBillboardPrimitive(this);
			avatarBillboard.setHidden(true);
			avatarBillboard.priority = 4;
			avatarBillboard.height = 2.0f;
			avatarBillboard.setOffset(Vertex.make(0.0f, 0.0f, 0.0f));
			avatarBillboard.setLayer(100);
		}
		
		return avatarBillboard;
	}
	
	protected FarmBillboardPrimitive frontBillboard;
	/**
	 * Uses priority 5 and the item view's offsetX/offsetZ, the same offset as the back billboard.
	 */
	public FarmBillboardPrimitive frontBillboard() {
		if (frontBillboard == null) {
			frontBillboard = new FarmBillboardPrimitive(this);
			frontBillboard.priority = 5;
			
			float ox = itemView().getFloat("offsetX");
			float oz = itemView().getFloat("offsetZ");
			
			frontBillboard.setOffset(Vertex.make(ox, 0.0f, oz));
			frontBillboard.setLayer(100);
		}
		
		return frontBillboard;
	}
	
	protected FarmBillboardPrimitive backBillboard;
	public FarmBillboardPrimitive backBillboard() {
		if (backBillboard == null) {
			backBillboard = new FarmBillboardPrimitive(this);
			backBillboard.setOffset(Vertex.make(itemView().getFloat("offsetX"), 0.0f,
												itemView().getFloat("offsetZ")));
			
			backBillboard.setLayer(100);
		}
		
		return backBillboard;
	}
	
	@Override
	public String haloTexture() {
		// Uses the first haloTextures entry and falls back to the base texture when the array is
		// missing or empty.
		List<?> textures = itemView().getArray("haloTextures");
		if (textures == null || textures.size() == 0) {
			return super.haloTexture();
		}
	        
	    return textures.get(0).toString();
	}

	
	protected FarmBillboardPrimitive avatarStatusBillboard;
	/**
	 * Offset, size and waiting texture come from the statusIndicator dictionary when it exists;
	 * the offset height is fixed at 1.5.
	 */
	public FarmBillboardPrimitive avatarStatusBillboard() {
		if(avatarStatusBillboard == null) {
			avatarStatusBillboard = new FarmBillboardPrimitive(this);
			avatarStatusBillboard.setHidden(true);
			avatarStatusBillboard.setLayer(100);
			StormHashMap statusDict = GameContext.instance().driveStarData.getDictionary("statusIndicator");
			if (statusDict != null) {
				avatarStatusBillboard.setOffset(Vertex.make(statusDict.getFloat("offsetX"), 1.5f, statusDict.getFloat("offsetZ")));
				avatarStatusBillboard.setWidth(statusDict.getFloat("width"));
				avatarStatusBillboard.setHeight(statusDict.getFloat("height"));
				avatarStatusBillboard.setTextureFile(statusDict.getString("waitingTexture"));
			}
		}
		
		return avatarStatusBillboard;
	}
	
	/**
	 * Advanced on each update while the avatar is eating and kept in 0..2 to choose the avatar
	 * texture index.
	 */
	protected int showingAvatarStateId;
	
	public void updateAvatarState() {
		// Both avatar billboards are hidden when there is no avatar, in market tab mode, or while
		// the avatar is still walking to the table.
		if(cell().getAvatar() == null || CallCenter.getGameActivity().isMarketTabMode() ||
				cell().getAvatar().getState() == Avatar.AvatarState.WalkingToTable) {
			avatarBillboard().setHidden(true);
			avatarStatusBillboard().setHidden(true);
			return;
		}
		
		Avatar avatar = cell().getAvatar();
		List<String> textures = avatar.getTextures();
		StormHashMap statusDict = GameContext.instance().driveStarData.getDictionary("statusIndicator");
		
		int pictureId = 0;
		
		avatarBillboard().setHidden(false);
		avatarStatusBillboard().setHidden(false);
		
		if (avatar.getState() == Avatar.AvatarState.Eating) {
			// Cycles 0, 1, 2: from 2 the next value is 3 % 3 = 0. Both billboards are hidden in
			// this branch, though the chosen texture is still applied below.
			++showingAvatarStateId;
			showingAvatarStateId = showingAvatarStateId %3;
			pictureId = showingAvatarStateId;
			avatarBillboard().setHidden(true);
			avatarStatusBillboard().setHidden(true);
		} else if (avatar.getState() == Avatar.AvatarState.WaitingForFood) {
			// Waiting and unhappy states swap the status texture; any other state keeps whatever
			// texture was last set.
			avatarStatusBillboard.setOffset(Vertex.make(statusDict.getFloat("offsetX"), 1.5f, statusDict.getFloat("offsetZ")));
			avatarStatusBillboard().setTextureFile(statusDict.getString("waitingTexture"));
		} else if (AvatarBase.AvatarEmotionState.Unhappy == avatar.emotionState) {
			avatarStatusBillboard.setOffset(Vertex.make(statusDict.getFloat("offsetX"), 1.5f, statusDict.getFloat("offsetZ")));
			avatarStatusBillboard().setTextureFile(statusDict.getString("unhappyTexture"));
		}
		
		// The texture is applied only when the list has an entry for pictureId. Orientations 0 and
		// 3 are mirrored, and each orientation 0 to 3 gets its own small offset.
		if (textures != null && pictureId < textures.size()) {
			avatarBillboard().horizontalFlip = (avatar.getOrientation() == 0) || (avatar.getOrientation() == 3);
			avatarBillboard().setTextureFile(textures.get(pictureId));
			
			if (avatar.getOrientation() == 3) {
				avatarBillboard.setOffset(Vertex.make(0.0f, 0.3f, 0.1f));
			} else if (avatar.getOrientation() == 2) {
				avatarBillboard.setOffset(Vertex.make(-0.0f, 0.2f, -0.0f));
			} else if (avatar.getOrientation() == 0) {
				avatarBillboard.setOffset(Vertex.make(-0.1f, -0.0f, -0.0f));
			} else if (avatar.getOrientation() == 1) {
				avatarBillboard.setOffset(Vertex.make(-0.0f, 0.0f, -0.1f));
			}
		}
	}
	
	public void updateBackBillboard() {
		// The back billboard always takes texture 0 of the item view.
		backBillboard().setTextureFile(itemView().getArray("textures").get(0).toString());
	}
	
	public void updateFrontBillboard() {
		List<?> textures = itemView().getArray("textures");
		// A second texture, when present, is drawn in front of the chair; otherwise the front
		// billboard stays hidden.
		if (textures.size() >= 2) {
			frontBillboard().setTextureFile(textures.get(1).toString());
			frontBillboard().setHidden(false);
		} else {
			frontBillboard().setHidden(true);
		}
	}
	
	@Override
	public void refresh() {
		// Chair textures are applied once; avatar state is refreshed on every call before the base
		// refresh.
		if (!chairDrawn) {
			updateBackBillboard();
			updateFrontBillboard();
			chairDrawn = true;
		}

		updateAvatarState();
		super.refresh();
	}
	
	@Override
	public BillboardPrimitive[] billboardList() {
		// Returns the fields directly, so the avatar and status billboards are not in this list.
		return new BillboardPrimitive[] {backBillboard, frontBillboard};
	}
}
