/*
 * Lets framework base classes reach the AppComponent by casting the Application to this type.
 */
package com.dravator.xinhuasdk.base;

import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * An application (or its delegate) that holds the framework's {@link AppComponent}.
 */
public interface BaseApplication2 {
    AppComponent getAppComponent();
}
