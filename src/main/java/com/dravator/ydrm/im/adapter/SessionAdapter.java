/*
 * Shows the messages found in a conversation search as rows that all use one layout. Each row has
 * the sender's name, the message text with every match of the current keyword coloured, and the
 * send time. The caller sets the keyword with setKeyword before the list is bound, and bindItem
 * reads it for every row.
 */
package com.dravator.ydrm.im.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.im.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Messages found by searching one session: sender, text with the keyword marked, and time.
 */
public class SessionAdapter extends BaseMultiAdapter<IMMessage, BaseViewHolder2> {

    /**
     * Search term to highlight. When it is null or empty, rows show the raw message text without
     * any HTML processing.
     */
    private String keyword;

    public SessionAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, int position, IMMessage item) {
        ((TextView) holder.getView(R.id.contacts_item_name)).setText(UserInfoHelper.getUserName(item.getFromAccount()));
        // A message without text content, such as a media message, shows an empty description
        // instead of failing.
        String text = item.getContent() == null ? "" : item.getContent();
        if (!TextUtils.isEmpty(keyword)) {
            // Both the content and the keyword are HTML-escaped before the replace, so markup
            // typed in a message shows literally and the keyword still matches escaped text.
            // Example: content "a<b ok" with keyword "ok" becomes "a&lt;b <font
            // color='#005BBA'>ok</font>". The match is exact and case-sensitive, and every
            // occurrence is wrapped.
            text = TextUtils.htmlEncode(text).replace(TextUtils.htmlEncode(keyword), "<font color='#005BBA'>" + TextUtils.htmlEncode(keyword) + "</font>");
        }
        ((TextView) holder.getView(R.id.contacts_item_desc)).setText(TextUtils.isEmpty(keyword) ? text : Html.fromHtml(text));
        ((TextView) holder.getView(R.id.contacts_item_time)).setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.getTime())));
    }

    @Override
    public int getItemType(int position) {
        // Every row has the same view type, so getLayoutId ignores its argument.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_session_search;
    }
}
