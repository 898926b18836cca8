/*
 * Forwards account queries to frameworklib's UserManager on every call, so the answers follow
 * sign-in and sign-out at once. INSTANCE, instance and shared are the same object. getUserId and
 * getAccount both return the openId, and the tag and group are always empty.
 */
package user;

/**
 * The signed-in user of the ViewBinding screens: this version's account (frameworklib's
 * UserManager). One object under every accessor the screens use; the members are static so that
 * the Kotlin screens' static calls reach them too.
 */
public final class UserManager {
    public static final UserManager INSTANCE = new UserManager();
    public static final UserManager instance = INSTANCE;
    public static final UserManager shared = INSTANCE;

    /**
     * Fetched on every call rather than kept in a field.
     */
    private static com.norbeno.frameworklib.user.UserManager account() {
        return com.norbeno.frameworklib.user.UserManager.getInstance();
    }

    public static boolean isLogin() {
        return account().isLogin();
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static String getOpenId() {
        return account().getOpenId();
    }

    /**
     * The user's id is the account's openId.
     */
    public static String getUserId() {
        return getOpenId();
    }

    public static String getAccount() {
        return getOpenId();
    }

    public static String getNickname() {
        return account().getNickName();
    }

    public static String getAvatar() {
        return account().getAvatar();
    }

    public static String getUserName() {
        return account().getUserName();
    }

    /**
     * This version's account has no user tag or group: none.
     */
    public static String getUserTag() {
        return "";
    }

    public static String getUserGroup() {
        return "";
    }
}
