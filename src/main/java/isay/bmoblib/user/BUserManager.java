/*
 * Keeps the user's name, password, avatar path and score in shared preferences and signs users in
 * to Bmob through a single login-or-register call. loginRegisterUser looks up BUser rows by an
 * email made from the login name plus a fixed suffix. With no match it calls addUser to sign up;
 * otherwise login authenticates with that same email. Both paths report a BUser or an error text
 * to the BCommonListener. The name is also cached in a static field that saveUserName clears and
 * getUserName refills on the next read.
 */
package isay.bmoblib.user;

import android.text.TextUtils;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.utils.BPreferencesUtils;

import java.util.List;

public class BUserManager {

    /**
     * Appended to every login name to form the account email, both for the lookup and for sign-up
     * and sign-in, so the same name always maps to the same account.
     */
    private final static String EMAIL = "@mm.com";
    private static String mUserName;

    public static void saveUserName(String name) {
        // Clearing the cache instead of setting it forces the next getUserName to reread
        // preferences, so it returns the value just stored.
        mUserName = "";
        BPreferencesUtils.put(BPreferencesUtils.KEY_USER_NAME, name);
    }

    public static void saveUserPwd(String pwd) {
        BPreferencesUtils.put(BPreferencesUtils.KEY_USER_PWD, pwd);
    }

    public static void saveUserImg(String imgPath) {
        BPreferencesUtils.put(BPreferencesUtils.KEY_ACCOUNT_IMG, imgPath);
    }

    public static String getUserImg() {
        return BPreferencesUtils.getString(BPreferencesUtils.KEY_ACCOUNT_IMG, "");
    }

    public static void saveUserScore(int score) {
        BPreferencesUtils.put(BPreferencesUtils.KEY_ACCOUNT_SCORE, score);
    }

    public static int getUserScore() {
        return BPreferencesUtils.getInt(BPreferencesUtils.KEY_ACCOUNT_SCORE, 0);
    }

    public static String getUserName() {
        // Only an empty cache is refilled, so while no name is stored every call reads preferences
        // again.
        if (TextUtils.isEmpty(mUserName)) {
            mUserName = BPreferencesUtils.getString(BPreferencesUtils.KEY_USER_NAME, "");
        }
        return mUserName;
    }

    public static String getUserPwd() {
        return BPreferencesUtils.getString(BPreferencesUtils.KEY_USER_PWD, "");
    }

    private static void setRegister(String loginName, String loginPwd, int score) {
        saveUserName(loginName);
        saveUserPwd(loginPwd);
        saveUserScore(score);
    }

    public static void loginRegisterUser(final String loginName, final String loginPwd, final BCommonListener listener) {
        BmobQuery<BUser> query = new BmobQuery<>();
        // Whether an account exists is decided by the email column, not by the username.
        query.addWhereEqualTo("email", loginName + EMAIL);
        query.findObjects(new FindListener<BUser>() {
            @Override
            public void done(List<BUser> list, BmobException e) {
                if (e == null) {
                    // An empty result means no account yet, so the same credentials are used to
                    // register instead of failing.
                    if (list == null || list.size() == 0) {
                        addUser(loginName, loginPwd, listener);
                    } else {
                        login(loginName, loginPwd, listener);
                    }
                } else {
                    if (listener != null) {
                        // Error 9016 is reported as the fixed text 网络错误 (network error); any other
                        // code passes the SDK message through.
                        listener.onFailed(e.getErrorCode() == 9016 ? "网络错误" : e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 账号不存在，先注册
     *
     * @param loginName
     * @param loginPwd
     * @param listener
     */
    private static void addUser(final String loginName, final String loginPwd, final BCommonListener listener) {
        BUser user = new BUser();
        user.setUsername(loginName);
        user.setPassword(loginPwd);
        // Storing the suffixed email lets a later loginRegisterUser find this account and take the
        // login path.
        user.setEmail(loginName+EMAIL);
        user.signUp(new SaveListener<BUser>() {
            @Override
            public void done(BUser user, BmobException e) {
                if (listener != null) {
                    if (e == null && user != null) {
                        listener.onSuccess(user);
                    } else {
                        listener.onFailed(e.getErrorCode() == 9016 ? "网络错误" : e.getMessage());
                    }
                }
            }
        });
    }

    private static void login(final String loginName, String loginPwd, final BCommonListener listener) {
        // Signs in with the suffixed email, the value addUser stored, rather than the bare name.
        BmobUser.loginByAccount(loginName + EMAIL, loginPwd, new LogInListener<BUser>() {
            @Override
            public void done(BUser bUser, BmobException e) {
                if (listener != null) {
                    if (bUser != null) {
                        listener.onSuccess(bUser);
                    } else {
                        // Success is judged by a non-null user alone; error 101 becomes 用户名或密码错误
                        // (wrong name or password).
                        listener.onFailed(e.getErrorCode() == 101 ? "用户名或密码错误" : e.getMessage());
                    }
                }
            }
        });
    }

}
