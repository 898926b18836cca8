// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureConfig): request code and
// the Intent keys shared by PictureSelector and PictureSelectorActivity.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_CHOOSE_MODE = "extra_choose_mode";
    public static final String EXTRA_MAX_SELECT_NUM = "extra_max_select_num";
    public static final String EXTRA_COMPRESS = "extra_compress";
    /** A folder whose images are listed too (besides MediaStore); also read from the system property of the same name. */
    public static final String EXTRA_DIRECTORY = "picture.selector.dir";

    private PictureConfig() {
    }
}
