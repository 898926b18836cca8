/*
 * Static feature gates. The VIP gate follows VipManager's pay switch, the allowance is the
 * constant FREE_USES, and login follows HairParams.isCanLogin. Review-entry positions are read
 * from a string-array resource on every call. Nothing is kept between calls, so each answer
 * reflects the current switches.
 */
package app.config;

import com.norbeno.frameworklib.application.ApplicationUtils;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.torrilia.faceanalysis.R;

import java.util.Arrays;
import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipManager;

/**
 * Feature gates of the ViewBinding screens, from this version's switches. One object under every
 * accessor; the members are static so that the Kotlin screens' static calls reach them too.
 */
public final class ConfigHelper {
    public static final ConfigHelper INSTANCE = new ConfigHelper();
    /**
     * Second name for the same object, so callers using either spelling share one instance.
     */
    public static final ConfigHelper instance = INSTANCE;

    /**
     * Free uses a day of a gated feature before the VIP gate.
     */
    public static final int FREE_USES = 1;

    /**
     * The VIP gate is on where this version's pay switch is.
     */
    public static boolean isAllowed() {
        return VipManager.isPayEnable();
    }

    public static int getAccessLevel() {
        // Always 1, the fixed daily free-use count; it does not depend on the user.
        return FREE_USES;
    }

    public static boolean isLoginEnabled() {
        return HairParams.isCanLogin;
    }

    /**
     * Whether the review-for-cash entry shows at this place ("mine": the mine page; "money": the
     * cash claim through customer service only): the setting cfg_evaluate_positions.
     */
    public static boolean isPositionAllowed(String position) {
        // The resource array is read again on every call. A position not listed yields false; for
        // example, "money" is allowed only when the array holds that exact string.
        String[] positions = ApplicationUtils.getApplication().getResources().getStringArray(R.array.cfg_evaluate_positions);
        return Arrays.asList(positions).contains(position);
    }

    /**
     * This version has no free-access config: the gated lists keep their login and VIP prompts.
     */
    public static boolean hasConfig() {
        return false;
    }
}
