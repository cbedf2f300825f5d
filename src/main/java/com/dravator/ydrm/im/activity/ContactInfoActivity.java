/*
 * Shows one contact's profile. initData injects contactId through ARouter, closes the screen when
 * the id is empty, and asks the presenter for that person's information. handleGetUserInfo then
 * fills in the name, avatar, department and company. The presenter reports back through the
 * UserInfoWrapper.View callbacks, and handleError picks its reaction from the logic class that
 * failed. The buttons open a chat, dial the number after a confirmation popup, or add the person
 * to frequent contacts, and each disables itself until onResume or an error turns it back on.
 */
package com.dravator.ydrm.im.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.util.StatusBarUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.DeleteSessionPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.logic.im.AddTopContactLogic;
import com.dravator.ydrm.dao.logic.user.GetPersonalInformationLogic;
import com.dravator.ydrm.dao.model.params.im.AddTopicContactParams;
import com.dravator.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;
import com.dravator.ydrm.dao.presenter.im.UserInfoPresenter;
import com.dravator.ydrm.dao.wrapper.im.UserInfoWrapper;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;

/**
 * 通讯录详情
 */

@Route(path = "/im/ContactInfoActivity")
public class ContactInfoActivity extends BaseActivity implements UserInfoWrapper.View {

    /**
     * Set by ARouter.inject in initData. When it is null or empty, initData finishes the activity
     * before any request is made.
     */
    @Autowired
    String contactId;
    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.head_view)
    AvatarView headView;
    @BindView(R2.id.add_top_tv)
    TextView addTopTv;
    @BindView(R2.id.top_tv)
    TextView topTv;
    @BindView(R2.id.org_tv)
    TextView orgTv;
    @BindView(R2.id.company_tv)
    TextView companyTv;
    @BindView(R2.id.chat_tv)
    TextView chatTv;
    @BindView(R2.id.phone_tv)
    TextView phoneTv;
    @BindView(R2.id.left_close)
    ImageButton left_close;
    private UserInfoWrapper.Presenter presenter;

    /**
     * Stays null until the first successful handleGetUserInfo, which is why the chat and phone
     * branches check it before use.
     */
    private UserInfoBean userInfo;
    private DeleteSessionPopup phonePopup;

    @Override
    protected int getContentView() {
        return R.layout.activity_contact_info;
    }

    @OnClick({R2.id.add_top_tv, R2.id.chat_tv, R2.id.phone_tv, R2.id.left_close})
    void onViewClick(View v) {
        if (v.getId() == R.id.left_close) {
            finish();
        } else if (v.getId() == R.id.add_top_tv) {
            // Disabled so repeated taps cannot send duplicate add requests. Only handleError for
            // AddTopContactLogic enables it again, and on success handleAddTopContact hides it.
            addTopTv.setEnabled(false);
            AddTopicContactParams params = new AddTopicContactParams();
            params.setIds(userInfo.getUserInfo().getId());
            presenter.addTopContact(params);
        } else if (v.getId() == R.id.chat_tv) {
            if (userInfo != null) {
                // Disabled so a double tap cannot open two chat screens. onResume enables it again
                // when the user comes back.
                chatTv.setEnabled(false);
                ChatDetailActivity.start(ContactInfoActivity.this, userInfo.getUserInfo().getId(), userInfo.getUserInfo().getUsername());
            } else {
                ToastUtils2.showShortRes(R.string.error_net_msg);
            }
        } else if (v.getId() == R.id.phone_tv) {
            // The popup is built only when the profile has loaded and has a non-empty telephone.
            // Otherwise the tap does nothing.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserInfo().getTelephone())) {
                phonePopup = new DeleteSessionPopup(this, v1 -> {
                    // Inside the popup, del_tv only closes it, while cancel_tv dials the number
                    // and then closes it.
                    if (v1.getId() == R.id.del_tv) {
                        phonePopup.dismiss();
                    } else if (v1.getId() == R.id.cancel_tv) {
                        callPhone(userInfo.getUserInfo().getTelephone());
                        phonePopup.dismiss();
                    }
                });
                phonePopup.setRemainder(userInfo.getUserInfo().getTelephone());
                phonePopup.setButtonTexts(getResources().getString(R.string.string_cancel), getResources().getString(R.string.string_confirm));
                phonePopup.showPopupWindow();
            }

        }
    }

    public void callPhone(String mPhoneNum) {
        // ACTION_DIAL opens the dialer with the number already filled in and does not place the
        // call, so no call permission is needed. For example, "123" becomes the URI "tel:123".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mPhoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Injection must run before the empty check, because contactId is only filled in here.
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(contactId)) {
            finish();
            return;
        }
        StatusBarUtils.setStatusBar(this, 1, left_close);
        // The comparison ignores case. topTv is hidden when the profile belongs to the signed-in
        // user, and handleGetUserInfo applies the same rule again once data arrives.
        topTv.setVisibility(contactId.equalsIgnoreCase(UserSession.getInstance().getUserId()) ? View.GONE : View.VISIBLE);
        // The presenter is only assigned here or in setPresenter, so onStart and onStop check it
        // for null.
        presenter = new UserInfoPresenter(mContext, this);
        GetPersonalInformationParams params = new GetPersonalInformationParams();
        params.setIds(contactId);
        presenter.getPersonalInformation(params);
        // The empty layout is switched to type 2 before the request. A successful load sets type 4
        // and a failed load sets type 1, and tapping the layout resends the same params.
        emptyView.setErrorType(2);
        emptyView.setOnLayoutClickListener(v -> presenter.getPersonalInformation(params));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns the buttons back on after the user returns, for example from the chat screen
        // opened by onViewClick.
        chatTv.setEnabled(true);
        phoneTv.setEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void handleGetUserInfo(UserInfoBean userInfo) {
        emptyView.setErrorType(4);
        this.userInfo = userInfo;
        nameTv.setText(this.userInfo.getUserInfo().getUsername());
        String name = this.userInfo.getUserInfo().getUsername();
        if (TextUtils.isEmpty(this.userInfo.getUserInfo().getHeadimg())) {
            // With no head image, the avatar shows the last two characters of the name: "Alex"
            // shows "ex", and a name of two characters or fewer is shown whole.
            if (name.length() > 2)
                headView.setText(name.substring(name.length() - 2));
            else
                headView.setText(name);
        } else {
            // Any earlier Glide request on the view is cleared before the new image loads, so a
            // slower old load cannot replace the new one.
            Glide.with(AppUtils.getContext()).clear(headView);
            ImageLoader.loadImage(3, mContext, headView, userInfo.getUserInfo().getHeadimg());
        }
        orgTv.setText(this.userInfo.getUserInfo().getDeptName());
        companyTv.setText(this.userInfo.getCompany());
        // On your own profile both views are hidden. For anyone else, exactly one is shown: topTv
        // if isContacts is true, addTopTv if not.
        if (contactId.equalsIgnoreCase(UserSession.getInstance().getUserId())) {
            addTopTv.setVisibility(View.GONE);
            topTv.setVisibility(View.GONE);
        } else {
            addTopTv.setVisibility(userInfo.isContacts() ? View.GONE : View.VISIBLE);
            topTv.setVisibility(userInfo.isContacts() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void handleAddTopContact(BaseResponse response) {
        emptyView.setErrorType(4);
        // Success swaps the two views in the same way handleGetUserInfo does for an existing
        // contact.
        addTopTv.setVisibility(View.GONE);
        topTv.setVisibility(View.VISIBLE);
        ToastUtils2.showShort("已添加为常用联系人");

    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> classz, int errorCode, String errorMsg) {
        // Failures are matched by the logic class name, ignoring case. A profile-load failure puts
        // the empty layout into type 1, an add failure re-enables the add button, and every error
        // shows its message in a toast.
        if (GetPersonalInformationLogic.class.getName().equalsIgnoreCase(classz.getName())) {
            emptyView.setErrorType(1);
        } else if (AddTopContactLogic.class.getName().equalsIgnoreCase(classz.getName())) {
            addTopTv.setEnabled(true);
        }
        ToastUtils2.showShort(errorMsg);

    }

    @Override
    public void setPresenter(UserInfoWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
