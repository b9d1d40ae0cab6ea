/*
 * Holds app-wide settings as public fields that callers assign directly, with getters that
 * substitute fixed defaults when the particle and camera values are left unset.
 */
package com.belratix.base;

public class AppConstantsBase
{
    /**
     * Fallback used when particleTimeout is zero or negative; the two constants below back the FPS
     * getters in the same way.
     */
    private final float DEFAULT_PARTICLE_TIMEOUT=0.5f;
    private final int DEFAULT_PARTICLE_TARGET_FPS=30;
    private final int DEFAULT_PARTICLE_CUT_OFF_FPS=8;
    
	public String baseUrl;
    public String iapUrl;
    public String androidMarketUrl;
    public String amazonMarketUrl;
    public String androidMarketUrlSuffix;
    public String amazonMarketUrlSuffix;
    public String serverImagePathRoot;
    public String defaultImagePath;
    public StormHashMap uiImagePaths;  
    public StormHashMap soundEffectNames;
    public String defaultSoundPath;    
    public float adEngagementCallTimeoutInSeconds;
    public int saleEndTime;
    public int adRefreshSeconds;
    public String googleAnalyticsTrackingPrefix;
    public String googleAnalyticsAccountId;
    public float particleTimeout;
    public String avatarThumbnailPath;
    public String defaultPackagePath;
    public int particleTargetFPS;
    public int particleCutOffFPS;
    private float cameraSlope;
	

	public String defaultImagePath()
	{
		return defaultImagePath;
	}
  
	public float getParticleTimeout()
	{
	    // Any value up to zero counts as unset: 0 or -0.2 gives 0.5, while 1.5 is returned as is.
	    return particleTimeout<=0 ? DEFAULT_PARTICLE_TIMEOUT : particleTimeout;
	}
    
    public int getParticleTargetFPS()
    {
        return particleTargetFPS<=0 ? DEFAULT_PARTICLE_TARGET_FPS : particleTargetFPS;
    }
    
    public int getParticleCutOffFPS()
    {
        return particleCutOffFPS<=0 ? DEFAULT_PARTICLE_CUT_OFF_FPS : particleCutOffFPS;
    }
    
    public void setCameraSlope(Object cameraSlope)
    {
        // The argument is cast to Float and unboxed, so a non-Float throws ClassCastException and
        // null throws NullPointerException.
        this.cameraSlope = (Float)cameraSlope;
    }
    
    public float cameraSlope()
    {
        // Only exactly zero, the field's initial value, maps to 0.495; a negative slope is
        // returned unchanged, unlike the particle getters.
        return cameraSlope == 0 ? 0.495f : cameraSlope;
    }
}
