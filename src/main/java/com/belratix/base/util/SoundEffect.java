/*
 * Plays sounds through the app base stored in ConfigManager, either by file name or by an action
 * name looked up in the game's sound-effect table; stopLooping does nothing.
 */
package com.belratix.base.util;

import com.belratix.app.model.GameContext;
import com.belratix.base.ConfigManager;
import com.belratix.base.RootAppBase;

public class SoundEffect {

	public static void play(String fileName) {
		RootAppBase appBase = (RootAppBase) ConfigManager.instance().getValue(ConfigManager.C_APP_BASE);
		appBase.playSound(fileName);
	}

	public static void stopLooping(String fileName) {
	}

	public static void playForAction(String actionName) {
		// If the app constants or their sound table are not loaded yet, no sound plays and no
		// error is raised.
		if (GameContext.instance().appConstants != null && GameContext.instance().appConstants.soundEffectNames != null) {
			play(GameContext.instance().appConstants.soundEffectNames.getString(actionName));
		}
	}
}
