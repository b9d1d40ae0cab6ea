/*
 * Value object carrying a notification's name, its sender and an optional user-info map. It is
 * built only through the static factories and read through getters, with no setters.
 */
package com.belratix.base.util;

import com.belratix.base.StormHashMap;

public class NSNotification {
    private String       name;
    private Object       object;
    private StormHashMap userInfo;

    private NSNotification() {
    }

    public static NSNotification notificationWithNameObject(String theName,
            Object theSender) {
        return notificationWithNameObjectUserInfo(theName, theSender, null);
    }

    public static NSNotification notificationWithNameObjectUserInfo(
            String theName, Object theSender, StormHashMap theUserInfo) {
        NSNotification result = null;
        // A null or empty name gives null rather than a notification; the empty name is kept in
        // NSNotificationCenter for observers of every name.
        if ((theName != null) && (theName.length() > 0)) {
            result = new NSNotification();
            result.name = theName;
            result.object = theSender;
            result.userInfo = theUserInfo;
        }
        return result;
    }

    public String name() {
        return this.name;
    }

    public Object object() {
        return this.object;
    }

    public StormHashMap userInfo() {
        return this.userInfo;
    }

}
