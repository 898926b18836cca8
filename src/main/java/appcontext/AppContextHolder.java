/*
 * Static access to the application context. get and getContext both return the Application held by
 * ApplicationUtils.
 */
package appcontext;

import android.content.Context;

import com.norbeno.frameworklib.application.ApplicationUtils;

/**
 * The application context of the ViewBinding screens: this version's ApplicationUtils.
 */
public final class AppContextHolder {

    public static Context getContext() {
        return ApplicationUtils.getApplication();
    }

    public static Context get() {
        return getContext();
    }
}
