/*
 * Lazily created single instance that holds the IAppPlugRules the app registers; getIAppPlugRules
 * returns null until setIAppPlugRules has been called.
 */
package com.norbeno.frameworklib.plugin;

/**
 * 持有App设置的 IAppPlugRules
 */
public class PlugManager {

    private static PlugManager instance;

    public static PlugManager getInstance() {
        if (instance == null) {
            instance = new PlugManager();
        }
        return instance;
    }

    /**
     * Each setIAppPlugRules call replaces the previous value.
     */
    private IAppPlugRules mIAppPlugRules;

    public void setIAppPlugRules(IAppPlugRules rules) {
        mIAppPlugRules = rules;
    }

    public IAppPlugRules getIAppPlugRules() {
        return mIAppPlugRules;
    }
}
