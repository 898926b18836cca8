/*
 * Contract for a script bridge: it reports the current page URL and stores the name it is
 * registered under.
 */
package com.norbeno.frameworklib.widget.webview;

public abstract class BaseInterface {
    public abstract String getUrl();

    public abstract void setJSInterfaceName(String JSInterfaceName);

    public abstract String getJSInterfaceName();
}
