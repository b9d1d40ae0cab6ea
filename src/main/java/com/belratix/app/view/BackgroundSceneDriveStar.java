/*
 * Configures the bakery background scene. It names the background file and skips the ground plot.
 * It sets the top gradient color before the base load runs, then adjusts rendering for two texture
 * atlas groups once the load has finished.
 */
package com.belratix.app.view;

import com.belratix.dolphin.drive.DriveEngine;
import com.belratix.dolphin.drive.DriveModel;
import com.belratix.dolphin.drive.DriveScene;
import com.belratix.dolphin.drive.TextureManager;
import com.belratix.dolphin.drive.TextureModelGroup;
import com.belratix.dolphin.drive.images.Color;
import com.belratix.dolphin.utilities.DataReader;
import com.belratix.dolphin.view.BackgroundSceneDriveStarBase;

public class BackgroundSceneDriveStar extends BackgroundSceneDriveStarBase {

	public BackgroundSceneDriveStar(DriveModel m) {
		super(m);
	}
		
	@Override
	protected String backgroundFileName() {
		return "bakery_background.s8s";
	}

	/**
	 * Left empty, so no ground plot is built from the reader.
	 */
	@Override
	protected void loadGroundPlot(DataReader reader) throws Exception {
	}
	
	@Override
	public void loadFromLocalDrive(String filePath) {
		// Set before the base load so the scene already has its sky gradient when loading begins.
		DriveEngine.currentScene.topGradientColor = new Color(158, 200, 238, 255);
		
		super.loadFromLocalDrive(filePath);
		
	    // The atlas groups are adjusted after the base load. The state atlas goes to layer -2; the
	    // props atlas goes to layer -1 with alpha blending and sorting on, and depth test and
	    // depth write off.
	    TextureModelGroup groupProps = DriveScene.instance().modelGroupForTexKey(TextureManager.instance.texKeyForTexFile("bakery_texture_atlas_01.s8i"));
	    TextureModelGroup groupState = DriveScene.instance().modelGroupForTexKey(TextureManager.instance.texKeyForTexFile("bakery_texture_atlas_02.s8i"));
	    groupState.layer = -2;
	    groupProps.alphaBlend = true;
	    groupProps.ztest = false;
	    groupProps.zwrite = false;
	    groupProps.shouldSort = true;
	    groupProps.layer = -1;
	}
}
