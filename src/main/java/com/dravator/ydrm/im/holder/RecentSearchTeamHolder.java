/*
 * Binds one contact search result row. A user contact shows its avatar, or the last two characters
 * of its name when it has none. A team shows its icon, or, when it has no icon, a composite of
 * member avatars. A cached composite is used when UserCache has one that still matches the member
 * count. Otherwise creatTeamHeadImg starts a chain: TeamMembersCallback, then AvatarLoadTask on
 * the background executor, then CombineBitmapHelper, then HeadImageReadyCallback, which saves the
 * bitmap and posts it back through mhandler. The display name is shown with every occurrence of
 * the search key colored through HTML.
 */
package com.dravator.ydrm.im.holder;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.dravator.ydrm.common.util.AppExecutors;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.common.widget.OvalImageView;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.dao.db.AppDatabase;
import com.dravator.ydrm.dao.db.modle.TeamImgBean;
import com.dravator.ydrm.dao.api3.UserCache;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.adapter.ContactAdapter;

public class RecentSearchTeamHolder extends BaseHolder<ContactAdapter, BaseViewHolder2, AbsContactItem> {
    protected RelativeLayout headLayout;
    protected OvalImageView head;
    protected TextView name;
    protected TextView desc;
    private String searchKey;
    private AvatarView avatarViewText;
    /**
     * Handler(Callback) binds to the looper of the thread that creates the holder. Message 1
     * carries a combined team bitmap from the background task. It is drawn into the head view
     * bound last, unless that view has since been bound for another row.
     */
    public   Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 1:
                    if (head != null && head.getTag(R.id.contacts_item_head) == RecentSearchTeamHolder.this) {
                        Bitmap bitmap = (Bitmap) msg.obj;
                        head.setImageBitmap(bitmap);
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well after this
            // callback.
            return false;
        }
    });
    private AppDatabase db;
    /**
     * Read by TeamMembersCallback to run AvatarLoadTask off the main thread.
     */
    public AppExecutors mAppExecutors;
    /**
     * Read by HeadImageReadyCallback to save composites, and by bindData to read them back.
     */
    public UserCache localDataManager;
    public RecentSearchTeamHolder(ContactAdapter adapter) {
        super(adapter);
        // The key is read once here, so a later change to the adapter's key is not seen by this
        // holder.
        searchKey = adapter.getSearchKey();
        db = AppDatabase.getInstance(AppUtils.getContext());
        mAppExecutors = new AppExecutors();
        localDataManager = new UserCache(AppUtils.getContext());
    }

    @Override
    public void bindData(BaseViewHolder2 helper, AbsContactItem data, int position) {
        // These fields are overwritten on each bind, so they always refer to the row bound most
        // recently.
        desc = helper.getTextView(R.id.contacts_item_desc);
        name = helper.getTextView(R.id.contacts_item_name);
        head = (OvalImageView) helper.getView(R.id.contacts_item_head);
        // The tag is set before any load starts, so a bitmap posted later can be matched against
        // the row this holder now owns.
        head.setTag(R.id.contacts_item_head, this);
        headLayout = (RelativeLayout) helper.getView(R.id.head_layout);
        avatarViewText = (AvatarView) helper.getView(R.id.avatar_image_text);
        final IContact contact = ((ContactItem) data).getContact();
        // Type 1 is handled as a single user, and every other type as a team.
        if (contact.getContactType() == 1) {
            UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(contact.getContactId());
            setImgTexthead(userInfo);

        } else {
            final Team team = NimUIKit.getTeamProvider().getTeamById(contact.getContactId());
            head.setVisibility(View.VISIBLE);
            avatarViewText.setVisibility(View.GONE);
            if (TextUtils.isEmpty(team.getIcon())) {
                // The cached composite is reused only while its stored image count equals the
                // team's current member count. Any mismatch, no stored entry, or a missing bitmap,
                // rebuilds it.
                TeamImgBean teamImg = localDataManager.getTeamImg(team.getId());
                if (teamImg != null && teamImg.getImageCount() == team.getMemberCount()) {
                    final Bitmap bitmap = localDataManager.getBitmap(team.getId());
                    if (bitmap != null) {
                        head.setImageBitmap(bitmap);
                    } else {
                        creatTeamHeadImg(team);
                    }
                } else {
                    creatTeamHeadImg(team);
                }
            } else {
                ImageLoader.loadImage(3, AppUtils.getContext(), head, team.getIcon(), 4f);
            }
        }
        String nickname = contact.getDisplayName();
        if (TextUtils.isEmpty(searchKey)) {
            name.setText(nickname);
        } else {
            // Every occurrence is wrapped. For example, nickname "anna" with key "n" becomes "a" +
            // two font-wrapped "n" + "a", which Html.fromHtml then renders in color.
            String targetcolor = "<font color='#005BBA'>" + searchKey + "</font>";
            String replace = nickname.replace(searchKey, (CharSequence) targetcolor);
            // Only an empty nickname gives an empty result, and that is set directly without HTML
            // parsing.
            if (TextUtils.isEmpty(replace)) {
                name.setText(replace);
            } else {
                name.setText(Html.fromHtml(replace));
            }
        }
        // Rows of this holder never show a description line.
        desc.setVisibility(View.GONE);
    }

    /**
     * The member query runs asynchronously, and the head keeps whatever image it already had until
     * message 1 arrives.
     */
    private void creatTeamHeadImg(Team team) {
        NIMClient.getService(TeamService.class).queryMemberList(team.getId()).setCallback(new TeamMembersCallback(this, team));
    }

    private void setImgTexthead(UserInfo userInfo) {
        if (TextUtils.isEmpty(userInfo.getAvatar())) {
            String userName = userInfo.getName();
            avatarViewText.setVisibility(View.VISIBLE);
            head.setVisibility(View.GONE);
            // Longer names show only their last two characters, so "abcd" shows "cd". Names of two
            // characters or fewer are shown whole.
            if (userName.length() > 2) {
                avatarViewText.setText(userName.substring(userName.length() - 2));
            } else {
                avatarViewText.setText(userName);
            }
        } else {
            head.setVisibility(View.VISIBLE);
            avatarViewText.setVisibility(View.GONE);
            ImageLoader.loadImage(3, AppUtils.getContext(), head, userInfo.getAvatar(), 4f);
        }
    }
}
