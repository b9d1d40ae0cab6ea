/*
 * Process-wide publish/subscribe hub. Observers register a method name, resolved once by
 * reflection, for a notification name and optionally one sender. Posting looks up the any-sender
 * table and then the table for that sender, and in each one fires the observers of every name ("")
 * and then the observers of the exact name. Registration and removal lock both tables, while
 * posting reads the concurrent maps without locking.
 */
package com.belratix.base.util;

import com.belratix.base.StormHashMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NSNotificationCenter {

    /**
     * Created lazily by defaultCenter and never replaced.
     */
    private static NSNotificationCenter instance;

    /**
     * Notification name to (observer to method), for registrations without a sender; the key ""
     * holds observers of every name.
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<Object, MethodInfo>> observersForAnySender;
    /**
     * Sender to a map shaped like observersForAnySender, holding only registrations tied to that
     * sender.
     */
    private ConcurrentHashMap<Object, ConcurrentHashMap<String, ConcurrentHashMap<Object, MethodInfo>>> observersForSpecificSender;

    protected NSNotificationCenter() {
        observersForAnySender = new ConcurrentHashMap<String, ConcurrentHashMap<Object, MethodInfo>>();
        observersForSpecificSender = new ConcurrentHashMap<Object, ConcurrentHashMap<String, ConcurrentHashMap<Object, MethodInfo>>>();
    }

    /**
     * Synchronized so that racing first calls still create a single instance.
     */
    public static synchronized NSNotificationCenter defaultCenter() {
        if (instance == null) {
            instance = new NSNotificationCenter();
        }
        return instance;
    }

    /**
     * Same as addObserverSelectorName: the argument order is selector, then name, and the sender
     * is null, meaning any sender.
     */
    public final void addObserver(Object notificationObserver,
            String notificationSelector, String notificationName) {
        addObserverSelectorNameObject(notificationObserver,
                notificationSelector, notificationName, null);
    }

    public final void addObserverSelectorName(Object notificationObserver,
            String notificationSelector, String notificationName) {
        addObserverSelectorNameObject(notificationObserver,
                notificationSelector, notificationName, null);
    }

    public final void addObserverSelectorNameObject(
            Object notificationObserver, String notificationSelector,
            String notificationName, Object notificationSender) {
        // A null observer or an empty selector is ignored without any log.
        if (notificationObserver == null || notificationSelector == null
                || notificationSelector.length() == 0) {
            return;
        }
        // A null name is stored under "", which dispatchNotificationForName fires for every posted
        // name.
        if (notificationName == null) {
            notificationName = "";
        }

        // Locks are taken any-sender first, then specific-sender, the same order as in
        // removeObserverNameObject; removeObserver takes them one after the other, never nested.
        synchronized (observersForAnySender) {
            synchronized (observersForSpecificSender) {
                // find a map from notification names to observer maps
                ConcurrentHashMap<String, ConcurrentHashMap<Object, MethodInfo>> senderObserversMap;
                if (notificationSender == null) {
                    // notification from any sender
                    senderObserversMap = observersForAnySender;
                } else {
                    // look for observer map of sender together with a name ->
                    // observer map
                    senderObserversMap = observersForSpecificSender
                            .get(notificationSender);
                    // The per-sender map is created on demand and keyed by the sender object
                    // itself, using its equals/hashCode.
                    if (senderObserversMap == null) {
                        senderObserversMap = new ConcurrentHashMap<String, ConcurrentHashMap<Object, MethodInfo>>();
                        observersForSpecificSender.put(notificationSender,
                                senderObserversMap);
                    }
                }

                // find a map from observers to selectors
                ConcurrentHashMap<Object, MethodInfo> observerSelectorMap = senderObserversMap
                        .get(notificationName);
                if (observerSelectorMap == null) {
                    // no observers yet, create map
                    observerSelectorMap = new ConcurrentHashMap<Object, MethodInfo>();
                    senderObserversMap
                            .put(notificationName, observerSelectorMap);
                }

                // The method is resolved at registration time. If it is not found, nothing is
                // stored, although the maps created above stay. Registering the same observer
                // again for the same name and sender replaces its method.
                MethodInfo methodInfo = MethodInfo.lookupMethod(
                        notificationObserver, notificationSelector);
                if (methodInfo != null) {
                    observerSelectorMap.put(notificationObserver, methodInfo);
                }
            }
        }
    }

    /**
     * Walks every name in both tables and removes the observer everywhere, but leaves behind any
     * maps that become empty; only removeObserverNameObject prunes them.
     */
    public final void removeObserver(Object notificationObserver) {
        // must remove the observer from all dictionaries it may be in
        synchronized (observersForAnySender) {
            for (Map.Entry<String, ConcurrentHashMap<Object, MethodInfo>> observerMapEntry : observersForAnySender
                    .entrySet()) {
                ConcurrentHashMap<Object, MethodInfo> observerMap = observerMapEntry
                        .getValue();
                if (observerMap.containsKey(notificationObserver)) {
                    observerMap.remove(notificationObserver);
                }
            }
        }

        synchronized (observersForSpecificSender) {
            for (Map.Entry<Object, ConcurrentHashMap<String, ConcurrentHashMap<Object, MethodInfo>>> mapEntry : observersForSpecificSender
                    .entrySet()) {
                for (Map.Entry<String, ConcurrentHashMap<Object, MethodInfo>> observerMapEntry : mapEntry
                        .getValue().entrySet()) {
                    ConcurrentHashMap<Object, MethodInfo> observerMap = observerMapEntry
                            .getValue();
                    if (observerMap.containsKey(notificationObserver)) {
                        observerMap.remove(notificationObserver);
                    }
                }
            }
        }
    }

    /**
     * Removes one registration only: a null sender targets the any-sender table, and a null name
     * targets the "" entry, not all names. Emptied maps are pruned upward.
     */
    public final void removeObserverNameObject(Object notificationObserver,
            String notificationName, Object notificationSender) {
        synchronized (observersForAnySender) {
            synchronized (observersForSpecificSender) {
                ConcurrentHashMap<String, ConcurrentHashMap<Object, MethodInfo>> senderMap;
                if (notificationSender != null) {
                    senderMap = observersForSpecificSender
                            .get(notificationSender);
                } else {
                    senderMap = observersForAnySender;
                }
                if (senderMap != null) {
                    if (notificationName == null) {
                        notificationName = "";
                    }
                    ConcurrentHashMap<Object, MethodInfo> observerMap = senderMap
                            .get(notificationName);
                    if (observerMap != null
                            && observerMap.containsKey(notificationObserver)) {
                        observerMap.remove(notificationObserver);

                        if (observerMap.isEmpty()) {
                            senderMap.remove(notificationName);

                            // Only per-sender entries are dropped; observersForAnySender itself
                            // stays even when empty.
                            if (senderMap.isEmpty()
                                    && notificationSender != null) {
                                observersForSpecificSender
                                        .remove(notificationSender);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Any-sender observers are called first, then those registered for this exact sender, so an
     * observer registered both ways is called twice. No lock is held; iteration over a
     * ConcurrentHashMap tolerates concurrent changes.
     */
    public final void postNotification(NSNotification notification) {
        Object sender = notification.object();
        String notificationName = notification.name();

        ConcurrentHashMap<String, ConcurrentHashMap<Object, MethodInfo>> senderObserversMap = observersForAnySender;
        if (senderObserversMap != null) {
            dispatchNotificationForName(senderObserversMap, notificationName,
                    notification);
        }

        if (sender != null) {
            // The sender is matched by equals/hashCode, the same way it was stored in
            // addObserverSelectorNameObject.
            senderObserversMap = observersForSpecificSender.get(sender);
            if (senderObserversMap != null) {
                dispatchNotificationForName(senderObserversMap,
                        notificationName, notification);
            }
        }
    }

    public final void postNotification(String notificationName) {
        postNotificationNameObject(notificationName, null);
    }

    public final void postNotificationNameObject(String notificationName,
            Object notificationSender) {
        NSNotification notification = NSNotification
                .notificationWithNameObject(notificationName,
                        notificationSender);
        postNotification(notification);
    }

    public final void postNotificationNameObjectUserInfo(
            String notificationName, Object notificationSender,
            StormHashMap userInfo) {
        NSNotification notification = NSNotification
                .notificationWithNameObjectUserInfo(notificationName,
                        notificationSender, userInfo);
        postNotification(notification);
    }

    /**
     * For a post named "levelUp", observers under "" run first and then those under "levelUp". For
     * an empty name only the "" map runs, and the length check keeps it from running twice.
     */
    private void dispatchNotificationForName(
            ConcurrentHashMap<String, ConcurrentHashMap<Object, MethodInfo>> senderObserversMap,
            String notificationName, NSNotification notification) {
        if (notificationName == null) {
            notificationName = "";
        }

        // fire notifications that are observed for any notification name
        ConcurrentHashMap<Object, MethodInfo> observerSelectorMap = senderObserversMap
                .get("");
        if (observerSelectorMap != null) {
            dispatchNotification(notification, observerSelectorMap);
        }

        // fire notifications that are observed for this particular notification
        // name
        if (notificationName.length() > 0) {
            observerSelectorMap = senderObserversMap.get(notificationName);
            if (observerSelectorMap != null) {
                dispatchNotification(notification, observerSelectorMap);
            }
        }
    }

    /**
     * Each observer is called with the notification or with no arguments, depending on numArgs.
     * Reflection errors and exceptions thrown by the observer, which arrive wrapped in
     * InvocationTargetException, are logged, and the loop goes on to the next observer.
     */
    private void dispatchNotification(NSNotification notification,
            Map<Object, MethodInfo> currentObservers) {
        for (Map.Entry<Object, MethodInfo> entry : currentObservers.entrySet()) {
            Object observer = entry.getKey();
            MethodInfo methodInfo = entry.getValue();

            try {
                if (methodInfo.numArgs > 0) {
                    methodInfo.method.invoke(observer, notification);
                } else {
                    methodInfo.method.invoke(observer);
                }
            } catch (IllegalAccessException e) {
                LogPal.e("Can't call method - "
                        + observer.getClass() + "." + methodInfo.method.toString() + ":" +
                LogPal.getStackTraceString(e));
            } catch (IllegalArgumentException e) {
                LogPal.e("Can't call method - "
                        + observer.getClass() + "." + methodInfo.method.toString() + ":" + 
                LogPal.getStackTraceString(e));
            } catch (InvocationTargetException e) {
                // Uses LogPal's format arguments, unlike the two catches above, which concatenate.
                LogPal.e("Unable to call method for notification: %s.%s %s - %s",
                        observer.getClass(), methodInfo.method.toString(), e
                                .toString(),
                        LogPal.getStackTraceString(e));
            }
        }
    }

    /**
     * An observer method found by reflection, and whether it takes the
     * notification as its single argument (selector names ending in ':').
     */
    static class MethodInfo {
        public Method method;
        /**
         * 1 when the method takes the NSNotification, 0 when it takes no arguments.
         */
        public int numArgs;

        public MethodInfo(Method method, int numArgs) {
            this.method = method;
            this.numArgs = numArgs;
        }

        /**
         * A selector like "onLevelUp:" resolves to a public onLevelUp(NSNotification), while
         * "onLevelUp" resolves to a public no-argument onLevelUp(). getMethod also finds inherited
         * public methods. The selector is never empty here, because addObserverSelectorNameObject
         * rejects empty selectors before calling this.
         */
        public static MethodInfo lookupMethod(Object callee, String methodName) {
            Method method;
            Class<?> calleeClass = callee.getClass();

            try {
                int nameLength = methodName.length();
                if (methodName.charAt(nameLength - 1) == ':') {
                    method = calleeClass.getMethod(
                            methodName.substring(0, nameLength - 1),
                            NSNotification.class);

                    if (method == null) {
                        throw new NoSuchMethodException("Class " + 
                                calleeClass.getSimpleName()	+ " does not contain the given method, '" + methodName + "'");
                    }
                    return new MethodInfo(method, 1);
                } else {
                    method = calleeClass.getMethod(methodName);

                    if (method == null) {
                        throw new NoSuchMethodException("Class " + 
                                calleeClass.getSimpleName()	+ " does not contain the given method, '" + methodName + "'");
                    }
                    return new MethodInfo(method, 0);
                }
            } catch (NoSuchMethodException e) {
                // A missing method is only logged; the null result makes the caller skip the
                // registration.
                LogPal.e("Can't find method - "
                        + calleeClass + "." + methodName + ":" + 
                LogPal.getStackTraceString(e));
            }

            return null;
        }
    }
}
