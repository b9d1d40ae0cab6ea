/*
 * Holds game configuration values, mostly as public fields that other code reads directly, such as
 * the microtappable limits used by MicroTappable.update. A few accessors add fallbacks on top of
 * the raw fields. The character image path returns a fixed default when unset, and the tutorial
 * guide falls back to the gameGuide field. gameGuide() ignores that field and reads the current
 * user's avatar. The avatar distance falls back to a built-in default when it is not positive.
 */
package com.belratix.dolphin.model;

import com.belratix.app.model.GameContext;
import com.belratix.base.AppConstantsBase;
import com.belratix.base.StormHashMap;
import com.belratix.dolphin.utilities.ImageUtilExtensions;

import java.util.ArrayList;
import java.util.List;

public class AppGameConstants extends AppConstantsBase {
	/**
	 * Returned by avatarDistancePerAnimation() whenever the configured field is zero or negative.
	 */
	private static final float DEFAULT_AVATAR_DISTANCE_PER_ANIMATION = 0.13f;
	public int minLevelToMoveItemsToTheFront;
	public boolean moveCurrentLevelItemsToTheFront;

	public int masteryPointsForPlantingItem;
	public int masteryPointsForHarvestingItem;
	public int minimumLevelForItemMastery;

	public String serverImagePathRoot;

	public String itemCategoryImagePath;
	public String itemImagePath;
	public String itemPreviewImagePath;
	public String itemThumbnailImagePath;
	public String animationsImagePath;
	public String areaImagePath;
	private String characterImagePath;
	public String colorButtonImagePath;
	public String questThumbnailImagePath;
	public String achievementImagePath;

	public String gameGuide;
	public String appSpecificAppStoreUrlPrefix;
	public String appSpecificAppStoreUrlPostfix;
	public String defaultAvatar;
	public String fbConnectProxy;
	public String fbPermissions;
	public String fbApiKey;

	public int streetCredId;
	public int energyPurchaseItemId;

	public int maxEnergyLevelIncrement;
	public int proratedTimeInterval;
	public int minimumLevelForBuyFood;

	public int energyRecoveryTime;
	public int energyIncrement;
	public int defaultMaxEnergy;

	// Default item id's
	public int defaultGroundTileItemId;
	public int defaultWallTileItemId;

	public int expansionGroundTileItemId;
	public int expansionPermitId;
	public int cashStoreCategory;
	public int cashStoreSubcategory;
	public int fpStoreCategory;
	public int fpStoreSubcategory;
	public int changeEventSyncInterval;
	public int loginTimeout;
	public boolean isAarkiOffersEnabled;
	public boolean isCollectionEnabled;
	public boolean isFacebookEnabled;
	public int newbieHelpTextDelayMultiplier;
	public int maxPartsPerDay;

	public int wallItemIdOffset;
	public int groundTileItemIdOffset;
	public int wallDecorationItemIdOffset;

	public int storedItemTimeout;
	public long waterActionCashBonus;
	public int waterActionExpBonus;
	public int waterActionKarmaBonus;
	public int waterHarvestCashBonus;
	public int waterHarvestExperienceBonus;
	public int waterHarvestKarmaBonus;
	public int newbieLevel;

	public boolean giftRecipientPreSelect;
	public float avatarStepSize;
	public int avatarStepFrequency;
	public ArrayList<String> mandatoryAvatarItemLocations;
	public int homeFavorButtonMinLevel;

	public int sellItemCostConfirmThreshold;
	public ArrayList<Object> karmaRatingSchedule;

	public boolean allowFacebookInvite;

	// See avatarDistancePerAnimation() below.
	public float avatarDistancePerAnimation;

	public String invitationEmailSubject;
	public String invitationEmailBody;
	public String invitationTextBody;

	public boolean isTutorialDisabled;
	public int tutorialFinishState;
	public int tutorialItemId;
	public String tutorialGuide;
	public String tutorialProfileId;
	public int tutorialInitZoom;

	@Override
	public String defaultImagePath() {
		// Item images serve as the base class's default path, so callers asking for the generic
		// image path get itemImagePath.
		return itemImagePath;
	}

	public void setCharacterImagePath(String characterImagePathStr) {
		this.characterImagePath = characterImagePathStr;
	}

	public String characterImagePath() {
		// A null or empty value both count as unset, so an empty string from configuration never
		// reaches callers as a path.
		if (characterImagePath == null || characterImagePath.length() == 0) {
			return "http://localhost/";
		} else {
			return characterImagePath;
		}
	}

	public String tutorialGuide() {
		// Falls back to the gameGuide field directly, not to gameGuide(), so it can return null
		// when both strings are unset.
		if (tutorialGuide == null || tutorialGuide.length() == 0) {
			return gameGuide;
		} else {
			return tutorialGuide;
		}
	}

	public String gameGuide() {
		// Returns null rather than failing when no user info is loaded yet, so callers such as
		// guideImagePath must cope with a null avatar.
		return GameContext.instance().userInfo != null ?
				GameContext.instance().userInfo.avatar : null;
	}

	public int guideImagePath() {
		// Resolves the guide's image from the current user's avatar through gameGuide(), not from
		// the tutorialGuide or gameGuide fields.
		return ImageUtilExtensions.avatarProfileImageWithAvatar(gameGuide());
	}

	/**
	 * Returns the distance the avatar advances per animation, falling back to
	 * the default when no positive value is configured.
	 */
	public float avatarDistancePerAnimation() {
		// For example, 0 or -0.5 yields 0.13, while a configured 0.2 is returned unchanged.
		if (avatarDistancePerAnimation <= 0) {
			return DEFAULT_AVATAR_DISTANCE_PER_ANIMATION;
		}
		return this.avatarDistancePerAnimation;
	}

	public ArrayList<String> achievementRankNames;
	public float happinessVeryHappy;
	public float happinessHappy;
	public float happinessNeutral;
	public float happinessSad;

	public int rewardEnableFlags;

	public StormHashMap getJarInfo;

	public float zoomMaxModifier;
	public float zoomMinRatio;
	public float rewardShowingPeriod;
	public float rewardMassCollectionDelay;
	public int rewardCollectionRadius;
	public int rewardTapFallThruRadius; // how far a tap can be from reward
	// billboard center and still be
	// associated with it
	public int saleEndTime;

	public int fbLevelMinLevel;

	// Purchase Screen Related
	// ///////////////////////////////////////////////////////
	public boolean unlockedMode;
	public int fertilizerItemId;
	public int maxFpSuggestion;
	public int slotUnlockCost;

	// misc
	// ////////////////////////////////////////////////////////////////////
	public int maxNumberMicroTappable;
	/**
	 * Minimum seconds between spawns, compared in update against the current epoch seconds minus
	 * the last spawn time.
	 */
	public int microtappableInterval;
	public int adRefreshSeconds;
	public int cashRewardPileAmount;
	public int changeNameCost;
	public int crossPromoteInterval;
	public List<Integer> hiddenQuestIds;
	public int questIntroDialogDelay;
	public int questMenuItemLimit;
	public boolean showFarmBorder;
	public boolean showMessageCenterAtLogin;

	public StormHashMap uiImagePaths;
	public int gatherAllAnimalsTreesItemId;
	public int gatherAllWateredBuildingItemId;
	public int fertilizeAllItemId;
	public boolean facebookFeedEnabled;
	public boolean isProratedFertilizeCost;
	public int cancelFactoryContractRefundPercentage;
	public StormHashMap ratingSchedule;
	public int guestbookFirstQuestId;

}
