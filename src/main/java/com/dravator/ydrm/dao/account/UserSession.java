/*
 * Keeps the logged-in user's LoginBean in a lazily created singleton. The bean is loaded from
 * UserCache when the instance is built and read again by reloadLoginBean. The getters read the
 * in-memory copy and fall back to 0 or null when no bean is loaded. The constructor skips loading
 * while the static context is null, so getInstance sets that context first. saveLoginBean updates
 * memory and UserCache together.
 */
package com.dravator.ydrm.dao.account;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.dao.api3.UserCache;
import com.dravator.ydrm.dao.model.response.user.LoginBean;

/**
 * 统一用户管理，单例
 */
public class UserSession {

    private static Context appContext;
    private LoginBean loginBean;

    private static class InstanceHolder {
        public static final UserSession INSTANCE = new UserSession();
    }

    /**
     * appContext must be filled before InstanceHolder is first touched, because that class's
     * initialization runs the constructor, which reads appContext.
     */
    public static final UserSession getInstance() {
        if (appContext == null) {
            appContext = AppUtils.getContext();
        }
        return InstanceHolder.INSTANCE;
    }

    private void loadLoginBean() {
        loginBean = new UserCache(appContext).getUserInfo();
    }

    public int getNewMediaFlag() {
        return loginBean != null ? loginBean.getIsNewMedia() : 0;
    }

    public int getRmcbFlag() {
        return loginBean != null ? loginBean.getIsRmcb() : 0;
    }

    public String getSiteId() {
        return loginBean != null ? loginBean.getSiteId() : null;
    }

    public String getUserId() {
        return loginBean != null ? loginBean.getUserId() : null;
    }

    public LoginBean reloadLoginBean() {
        loginBean = new UserCache(appContext).getUserInfo();
        return loginBean;
    }

    /** Rights of the "+" menu (0 = none), from the login reply. */
    public int getPublishRight() {
        return loginBean != null ? loginBean.getPublishRight() : 0;
    }

    public int getSubmitRight() {
        return loginBean != null ? loginBean.getSubmitRight() : 0;
    }

    public boolean isPhoneBound() {
        return loginBean != null && !TextUtils.isEmpty(loginBean.getPhone());
    }

    /**
     * Login is judged only by a non-empty user id in the in-memory bean.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * Each reloadLoginBean call rereads UserCache. The bean saved afterwards carries only phone,
     * password and cipher IV, and it replaces the in-memory bean.
     */
    public synchronized void refreshCredentials() {
        LoginBean lBean = new LoginBean();
        lBean.setPhone(reloadLoginBean().getPhone());
        lBean.setPassWord(reloadLoginBean().getPassWord());
        lBean.setCipherIv(reloadLoginBean().getCipherIv());
        saveLoginBean(lBean);
    }

    private UserSession() {
        if (appContext != null) {
            loadLoginBean();
        }
    }

    /**
     * Synchronized like refreshCredentials, so a refresh's read-and-save cannot interleave with
     * another save.
     */
    public synchronized void saveLoginBean(LoginBean lBean) {
        loginBean = lBean;
        new UserCache(appContext).saveUserInfo(lBean);
    }

}
