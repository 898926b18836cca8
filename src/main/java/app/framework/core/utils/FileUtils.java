/*
 * Returns frameworklib FileUtils' image save folder, so both names point to one place.
 */
package app.framework.core.utils;

/**
 * File places of the other version; this version's FileUtils.
 */
public class FileUtils {

    /**
     * The folder that saved pictures go to.
     */
    public static String getSaveDir() {
        return com.norbeno.frameworklib.utils.FileUtils.getImageSavePath();
    }
}
