/*
 * Forwards lifecycle events to App.ApplicationObserver: ON_START calls onForeground and ON_STOP
 * calls onBackground. Other events, and the onAny pass, do nothing. When a MethodCallsLogger is
 * given, each method runs only if approveCall returns true for that method's name.
 */
package com.zentetec.freebookstore;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_ApplicationObserver_LifecycleAdapter implements GeneratedAdapter {
    final App.ApplicationObserver mReceiver;

    App_ApplicationObserver_LifecycleAdapter(App.ApplicationObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onForeground", 1)) {
                this.mReceiver.onForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onBackground", 1))) {
            this.mReceiver.onBackground();
        }
    }
}
