/*
 * Process-wide manager for login, credential and password-reset calls. Request methods call
 * StormApi with a delegate that hands the result to a response method here or to AppBase. The
 * response methods hide the processing spinner and post a named notification carrying the
 * response. It tracks whether platform authentication has started, the original account dictionary
 * from the last login response, and a logging-in flag. On construction it subscribes to
 * "applicationDidBecomeActive", which polls for updates and logs into the reported account when
 * the response says there is one.
 */
package com.belratix.base.service;

import com.belratix.app.model.GameContext;
import com.belratix.base.ConfigManager;
import com.belratix.base.StormApiRequestDelegate;
import com.belratix.base.StormHashMap;
import com.belratix.base.util.NSNotificationCenter;
import com.belratix.base.util.StringUtil;
import com.belratix.base.util.ViewUtil;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.StormApi;

import java.util.List;

public class AuthenticationManager {

    /**
     * Set true when platform authentication starts and reset by a failed login response; it stops
     * repeat requests unless they are forced.
     */
    protected boolean alreadyAuthenticated;
    /**
     * Replaced on every authenticateResponse, with null when the response has no
     * "originalAccount".
     */
    protected StormHashMap originalAccountInfo;
    /**
     * Set true by loginToAccount.
     */
    protected boolean isLoggingIn;

    //AuthenticationManager Singleton Object
    private static AuthenticationManager instance;
    /**
     * On the first instance() call this flag is set and the instance field cleared once; the
     * instance is then created lazily.
     */
    private static boolean instanceInitialized = false;

    public static AuthenticationManager instance() {
        if ( !AuthenticationManager.instanceInitialized ) {
            instanceInitialized = true;
            instance = null;
        }
        if ( instance == null ) {
            instance = new AuthenticationManager();
        }
        return instance;
    }

    //Initializes and returns itself - called by constructor
    public AuthenticationManager init() {

        this.isLoggingIn = false;

        // The selector is given as a method name string matching applicationDidBecomeActive below,
        // with no object filter.
        NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(
                this,
                "applicationDidBecomeActive",
                "applicationDidBecomeActive",
                null);

        return this;
    }

    //Constructor
    public AuthenticationManager() {
        // Construction registers the observer, so every new instance adds one.
        this.init();
    }

    //public methods

    public void autoDetectPlatforms() {

    }

    public void GCAuthenticationComplete() {

    }

    public void authenticateWithPlatforms() {
        this.authenticateWithPlatforms(false);
    }

    public void authenticateWithPlatforms(boolean forceNewRequest) {

        // Requires multi-device login in config and a loaded app; after that it runs once unless
        // forced.
        if ( ConfigManager.instance().boolValue(ConfigManager.C_MULTI_DEVICE_LOGIN) && AppBase.hasLoaded ) {
            if ( !this.alreadyAuthenticated() || forceNewRequest ) {
                // Marked before any response arrives; authenticateResponse clears it on failure so
                // a later call can retry.
                this.setAlreadyAuthenticated(true);

                //if they're a new player, don't bother showing the spinner
                if ( GameContext.instance().userInfo.getLevel() > 1 ) {
                    ViewUtil.setProcessing(true);
                }
            }
        }
    }

    public void authenticateResponse(StormHashMap response) {

        // Hides the spinner only if it is showing, since the spinner is skipped for level-1
        // players.
        if ( ViewUtil.isProcessingShowing() ) {
            ViewUtil.setProcessing(false);
        }

        // Either an unsuccessful API call or a missing or false "success" resets the flag.
        if ( !StormApi.callSucceeded(response) ) {
            this.alreadyAuthenticated = false;
        }
        if ( response == null || !response.getBoolean("success") ) {
            this.alreadyAuthenticated = false;
        }

        // cache the original account info for later
        StormHashMap account = (StormHashMap)((response != null) ? response.get("originalAccount") : null);

        // Cached even for a failed response, possibly as null.
        this.setOriginalAccountInfo(account);

        // Posted before the success check so that listeners also receive failures.
        NSNotificationCenter.defaultCenter().postNotificationNameObjectUserInfo(
                "AMReceivedLoginResponseNotification",
                this,
                response);

        // Failed or null responses stop here, so the linked-account handling runs only on success.
        if ( response == null || !response.getBoolean("success") ) {
            return;
        }
        // if logged in with a platform that has linked accounts, then don't auto-detect them
        // and refresh the user account info
        String authType = (response != null) ? response.getString("authType") : null;
        // Only a "platforms" login with at least one linked account turns off platform
        // auto-detection and requests an account info refresh.
        if ( (authType != null) && authType.equals("platforms") ) {
            List<?> linkedAccounts = (response != null) ? response.getArray("linkedAccounts") : null;
            int linkedAccountsCount = (linkedAccounts != null) ? linkedAccounts.size() : 0;
            if ( linkedAccountsCount > 0 ) {
                GameContext.instance().userInfo.shouldAutoDetectPlatforms = false;

                // refresh user account info based on information we got from login
                NSNotificationCenter.defaultCenter().postNotificationNameObject("S8RefreshAccountInfo", null);
            }
        }

    }

    //returns the response dict from login of the original account you logged in with
    public StormHashMap getOriginalInfo() {
        return this.originalAccountInfo();
    }

    public void authenticateWithUsernamePassword(String username, String password) {
        // The password goes through StringUtil.encrypt before sending, and the result is handled
        // by authenticateResponse.
        StormApi.instance().authenticateWithUsernamePasswordDelegate(username,
                StringUtil.encrypt(password), new StormApiRequestDelegate() {
                    @Override
                    public void apiCalledWithResult(StormHashMap response) {
                        AuthenticationManager.this.authenticateResponse(response);
                    }
                });
    }


    public void setPassword(String password) {
        // The other two fields are passed as null; only the password is supplied.
        this.setAccountNameEmailPassword(null, null, password);
    }

    public void setEmail(String email) {
        this.setAccountNameEmailPassword(null, email, null);
    }

    public void setAccountNameEmailPassword(String accountName, String email, String password) {
        // The spinner is hidden again in setCredentialsResponse.
        ViewUtil.setProcessing(true);
        StormApi.instance().setAccountNameEmailPasswordDelegate(
                accountName,
                email,
                StringUtil.encrypt(password),
                new StormApiRequestDelegate() {
                    @Override
                    public void apiCalledWithResult(StormHashMap data) {
                        AuthenticationManager.this.setCredentialsResponse(data);
                    }
                });
    }

    public void setCredentialsResponse(Object response) {
        ViewUtil.setProcessing(false);

        // The cast means a non-null response of another type throws ClassCastException.
        NSNotificationCenter.defaultCenter().postNotificationNameObjectUserInfo(
                "AMReceivedSetCredentialsResponseNotification",
                this,
                (StormHashMap) response
        );
    }

    public void authenticationCompleted() {
        // Only level-1 players trigger it, without forcing, so it does nothing if authentication
        // has already started.
        if ( GameContext.instance().userInfo.getLevel() == 1 ) {
            this.authenticateWithPlatforms();
        }
    }

    public void loginToAccount(String accountProfileId) {
        ViewUtil.setProcessing(true);
        this.setIsLoggingIn(true);

        // The result goes to AppBase.completedLoginApiCall; the notification's object is the
        // delegate itself, since this here is the anonymous class.
        StormApi.instance().login(AppBase.instance().getApplicationContext(), new StormApiRequestDelegate() {

            @Override
            public void apiCalledWithResult(StormHashMap result) {
                AppBase.instance().completedLoginApiCall(result);
                NSNotificationCenter.defaultCenter().postNotificationNameObject("S8AccountInfoChangedNotification", this);
            }
        }, null, accountProfileId);
    }

    public void authenticationChanged() {

    }

    public void logout() {
        // hide overlays and show the spinner while logging out
        ViewUtil.hideAllOverlays();
        ViewUtil.setProcessing(true);
        // The session is cleared before the login call, which passes a fixed profile id string.
        GameContext.instance().session = null;
        StormApi.instance().login(AppBase.instance().getApplicationContext(), new StormApiRequestDelegate() {

            @Override
            public void apiCalledWithResult(StormHashMap result) {
                AppBase.instance().completedLoginApiCall(result);
            }
        }, null, "__is8r__");
    }

    public void askForPasswordReset(String email) {
        ViewUtil.setProcessing(true);
        StormApi.instance().askForPasswordResetDelegate(
                email,
                new StormApiRequestDelegate() {
                    @Override
                    public void apiCalledWithResult(StormHashMap data) {
                        AuthenticationManager.this.resetPasswordResponse(data);
                    }
                });
    }

    public void resetPasswordResponse(Object response) {
        ViewUtil.setProcessing(false);

        NSNotificationCenter.defaultCenter().postNotificationNameObjectUserInfo(
                "AMReceivedResetPasswordResponseNotification",
                this,
                (StormHashMap)response
        );
    }

    public void applicationDidBecomeActive() {
        // Polling needs a loaded app and multi-device login in config.
        if ( AppBase.hasLoaded && ConfigManager.instance().boolValue(ConfigManager.C_MULTI_DEVICE_LOGIN) ) {
            this.pollForUpdates();
        }
    }

    public void pollForUpdates() {
        // Both the user's multi-device setting and the config flag must be on.
        if ( GameContext.instance().userInfo.isMultiDeviceEnabled &&
                ConfigManager.instance().boolValue(ConfigManager.C_MULTI_DEVICE_LOGIN) ) {
            StormApi.instance().pollForUpdatesWithDelegate(new StormApiRequestDelegate() {
                @Override
                public void apiCalledWithResult(StormHashMap data) {
                    AuthenticationManager.this.pollForUpdatesResponse(data);
                }
            });
        }
    }

    public void pollForUpdatesResponse(Object response) {
        // When "hasUpdate" is true, logs into the "accountProfileId" from the response.
        if ( response != null && (((StormHashMap) response).getBoolean("hasUpdate")) ) {
            this.loginToAccount((response != null) ? ((StormHashMap) response).getString("accountProfileId") : null);
        }
    }

    public void linkToGameCenter() {


    }

    public void linkToPlatformResponse(Object response) {
        ViewUtil.setProcessing(false);
        // Hides the spinner and shows an alert built from the response.
        ViewUtil.showAlert( (StormHashMap) response);
    }

    //Getters and Setters
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final String toString() {
        // Final, so subclasses change the text by overriding description, which defaults to
        // Object's toString.
        return this.description();
    }

    public String description() {
        return super.toString();
    }

    public boolean alreadyAuthenticated() {
        return alreadyAuthenticated;
    }

    public void setAlreadyAuthenticated(boolean authenticated) {
        alreadyAuthenticated = authenticated;
    }

    public StormHashMap originalAccountInfo() {
        return originalAccountInfo;
    }

    public void setOriginalAccountInfo(StormHashMap accountInfo) {
        // Compares by reference, so the same map object is not reassigned.
        if ( originalAccountInfo != accountInfo ) {
            originalAccountInfo = accountInfo;
        }
    }

    public boolean isLoggingIn() {
        return isLoggingIn;
    }

    public void setIsLoggingIn(boolean loggingIn) {
        isLoggingIn = loggingIn;
    }

}
