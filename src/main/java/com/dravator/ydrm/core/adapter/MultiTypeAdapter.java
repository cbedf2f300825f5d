/*
 * Drives a RecyclerView whose rows come from one of many response-bean kinds, chosen by the public
 * itemType number that callers set. The constructor pairs each view-type number with a layout and
 * a holder class. getItemKey casts each item to the bean class that matches itemType and returns
 * its identifying string. getViewType returns itemType itself, except for quick-send type 7, which
 * picks one of three picture layouts per item. The flags, keyword, listeners and RecyclerView
 * reference are only stored here and handed out through accessors, and itemType must be set before
 * items are keyed or laid out because both overrides read it on every call.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.CheckManuscriptHolder;
import com.dravator.ydrm.core.holder.CitculationManuscriptHolder;
import com.dravator.ydrm.core.holder.ClueHolder;
import com.dravator.ydrm.core.holder.ContentManusHolder;
import com.dravator.ydrm.core.holder.DraftsHolder;
import com.dravator.ydrm.core.holder.GivebackHolder;
import com.dravator.ydrm.core.holder.InterviewHolder;
import com.dravator.ydrm.core.holder.IssueChannelHolder;
import com.dravator.ydrm.core.holder.IssueRecordHolder;
import com.dravator.ydrm.core.holder.ItemManusPlansHolder;
import com.dravator.ydrm.core.holder.ItemPlansHolder;
import com.dravator.ydrm.core.holder.JournalListAreaHolder;
import com.dravator.ydrm.core.holder.JournalListPersonHolder;
import com.dravator.ydrm.core.holder.LiveHolder;
import com.dravator.ydrm.core.holder.MainNotifyHolder;
import com.dravator.ydrm.core.holder.ManusHolder;
import com.dravator.ydrm.core.holder.ManusPublicHolder;
import com.dravator.ydrm.core.holder.ManusPublicSelectHolder;
import com.dravator.ydrm.core.holder.MediaHolder;
import com.dravator.ydrm.core.holder.MessageHolder;
import com.dravator.ydrm.core.holder.MyReporterHolder;
import com.dravator.ydrm.core.holder.MySourceHolder;
import com.dravator.ydrm.core.holder.NewMediaQuickSendBigPicHolder;
import com.dravator.ydrm.core.holder.NewMediaQuickSendHolder;
import com.dravator.ydrm.core.holder.NewMediaQuickSendOnePicHolder;
import com.dravator.ydrm.core.holder.NewMediaQuickSendThreePicHolder;
import com.dravator.ydrm.core.holder.PassOnHolder;
import com.dravator.ydrm.core.holder.RelativeClueHolder;
import com.dravator.ydrm.core.holder.ReporterHolder;
import com.dravator.ydrm.core.holder.SeatHolder;
import com.dravator.ydrm.core.holder.ShareHolder;
import com.dravator.ydrm.core.holder.TaskHolder;
import com.dravator.ydrm.core.holder.TopicHolder;
import com.dravator.ydrm.core.holder.TopicSelectHolder;
import com.dravator.ydrm.core.holder.TrafficHolder;
import com.dravator.ydrm.core.holder.WorkerHolder;
import com.dravator.ydrm.core.widget.ClueTitlePopup;
import com.dravator.ydrm.dao.model.response.main.MainMessageBean;
import com.dravator.ydrm.dao.model.response.main.NewsFlashBean;
import com.dravator.ydrm.dao.model.response.work.CheckManusBean;
import com.dravator.ydrm.dao.model.response.work.ClueBean;
import com.dravator.ydrm.dao.model.response.work.CmsPassOnBean;
import com.dravator.ydrm.dao.model.response.work.ContentBean;
import com.dravator.ydrm.dao.model.response.work.DiffchannelInfo;
import com.dravator.ydrm.dao.model.response.work.DispenseRecordBean;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;
import com.dravator.ydrm.dao.model.response.work.IssueChannelBean;
import com.dravator.ydrm.dao.model.response.work.LiveDataBean;
import com.dravator.ydrm.dao.model.response.work.ManusItemBean;
import com.dravator.ydrm.dao.model.response.work.NewLiveDataBean;
import com.dravator.ydrm.dao.model.response.work.NewMediaListResponse;
import com.dravator.ydrm.dao.model.response.work.PassOnBean;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterInterviewBean;
import com.dravator.ydrm.dao.model.response.work.ShareInfo;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;
import com.dravator.ydrm.dao.model.response.work.TaskBean;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.model.response.work.TrafficBean;
import com.dravator.ydrm.dao.model.work.DraftsInfo;

/**
 * Multi-type RecyclerView adapter; each view type is registered with its own layout and holder.
 *
 * @param <T> item type rendered by this adapter
 */
public class MultiTypeAdapter<T> extends BaseMultiItemAdapter<T, BaseViewHolder2> {

    /**
     * Stored for retrieval through getRecyclerView; nothing else in this class reads it.
     */
    private RecyclerView recyclerView;
    /**
     * Each of these four flags is written and read only through its own setter and getter; no code
     * in this class branches on them.
     */
    private boolean editable;
    private boolean showFooter;
    private boolean showHeader;
    private boolean checkable;
    /**
     * Active data type set by callers; selects the item key and the view type.
     */
    public int itemType;
    /**
     * Search text kept for getKeyword; setting it does not refresh any row.
     */
    private String keyword;
    private SourceClickListener sourceListener;
    private TaskClickListener taskListener;
    /**
     * Public as well as reachable through its setter and getter, so it can be assigned directly
     * without calling setInterviewListener.
     */
    public InterviewActionListener interviewListener;
    private LiveItemListener liveListener;
    private ViewClickListener viewClickListener;
    private ResponseListener responseListener;

    /**
     * Registers every view-type number getViewType can return, each with its layout and holder
     * class. Several numbers share a layout: 21 to 24 all inflate item_manus, 32 and 321 both use
     * item_pass_on with PassOnHolder, and 20 and 41 share item_share with different holders. 101
     * to 103 are the layouts getViewType substitutes for items when itemType is 7.
     */
    public MultiTypeAdapter(Context activity) {
        super(activity);

        addItemType(1, R.layout.item_notify_message, MainNotifyHolder.class);
        addItemType(2, R.layout.item_clue, ClueHolder.class);
        // Type 40 keys on ClueBean ids, just like type 2, but binds through its own layout and
        // holder.
        addItemType(40, R.layout.item_rel_clue, RelativeClueHolder.class);
        addItemType(3, R.layout.item_topic, TopicHolder.class);
        addItemType(301, R.layout.item_topic_select, TopicSelectHolder.class);
        addItemType(4, R.layout.item_interview, InterviewHolder.class);
        addItemType(5, R.layout.item_check, CheckManuscriptHolder.class);
        addItemType(6, R.layout.item_transfer_manscript, CitculationManuscriptHolder.class);
        addItemType(7, R.layout.item_new_media_quick_send, NewMediaQuickSendHolder.class);
        addItemType(8, R.layout.item_media, MediaHolder.class);
        addItemType(9, R.layout.item_message, MessageHolder.class);
        addItemType(12, R.layout.item_clue_title, WorkerHolder.class);
        addItemType(20, R.layout.item_share, ShareHolder.class);
        addItemType(21, R.layout.item_manus, ManusHolder.class);
        addItemType(22, R.layout.item_manus, ManusPublicHolder.class);
        addItemType(23, R.layout.item_manus, ManusPublicHolder.class);
        addItemType(2301, R.layout.item_manus_select, ManusPublicSelectHolder.class);
        addItemType(24, R.layout.item_manus, ManusPublicHolder.class);
        addItemType(25, R.layout.item_live, LiveHolder.class);
        addItemType(26, R.layout.item_content_manus, ContentManusHolder.class);
        addItemType(27, R.layout.item_reporter, ReporterHolder.class);
        addItemType(37, R.layout.item_my_reporter, MyReporterHolder.class);
        addItemType(28, R.layout.item_task, TaskHolder.class);
        addItemType(32, R.layout.item_pass_on, PassOnHolder.class);
        addItemType(321, R.layout.item_pass_on, PassOnHolder.class);
        addItemType(33, R.layout.item_drafts, DraftsHolder.class);
        addItemType(34, R.layout.item_music, MySourceHolder.class);
        addItemType(35, R.layout.item_journalist_person, JournalListPersonHolder.class);
        addItemType(36, R.layout.item_journalist_area, JournalListAreaHolder.class);
        addItemType(38, R.layout.item_seat, SeatHolder.class);
        addItemType(39, R.layout.item_traffic, TrafficHolder.class);
        addItemType(41, R.layout.item_share, GivebackHolder.class);
        addItemType(43, R.layout.item_issue_record, IssueRecordHolder.class);
        addItemType(44, R.layout.item_issue_channel, IssueChannelHolder.class);
        addItemType(45, R.layout.item_plans, ItemPlansHolder.class);
        addItemType(46, R.layout.item_manus_plans, ItemManusPlansHolder.class);
        addItemType(101, R.layout.news_item_one_photo_left, NewMediaQuickSendOnePicHolder.class);
        addItemType(102, R.layout.news_item_one_photo_big, NewMediaQuickSendBigPicHolder.class);
        addItemType(103, R.layout.news_item_three_photo, NewMediaQuickSendThreePicHolder.class);

    }

    /**
     * Returns an item's identifying string by casting it to the bean class tied to the current
     * itemType, not to the item's own class, so every item must belong to that class or the cast
     * throws ClassCastException. Most branches return an id, but type 12 keys on its title text,
     * type 32 on the operation time and type 39 on a code. Type 36, and any type without a branch
     * here such as 45, 46, 301 or 2301, gets the empty string.
     */
    @Override
    protected String getItemKey(T item) {
        if (itemType == 1) {
            return ((MainMessageBean) item).getKey();
        } else if (itemType == 2) {
            return ((ClueBean) item).getId();
        } else if (itemType == 3) {
            return ((TopicBean) item).getId();
        } else if (itemType == 4) {
            return ((InterviewBean) item).getId();
        } else if (itemType == 5) {
            return ((CheckManusBean) item).getId();
        } else if (itemType == 6) {
            return ((ManusItemBean) item).getId();
        } else if (itemType == 7) {
            return ((ContentBean) item).getId();
        } else if (itemType == 8) {
            return ((NewMediaListResponse) item).getId();
        } else if (itemType == 9) {
            return ((NewsFlashBean) item).getId();
        } else if (itemType == 12) {
            return ((ClueTitlePopup.ClueTitleItem) item).getText();
        } else if (itemType == 20) {
            return ((ShareInfo) item).getId();
        } else if (itemType == 21) {
            return ((ManusItemBean) item).getId();
        } else if (itemType == 22) {
            return ((ManusItemBean) item).getId();
        } else if (itemType == 23) {
            return ((ManusItemBean) item).getId();
        } else if (itemType == 24) {
            return ((ManusItemBean) item).getId();
        } else if (itemType == 25) {
            return ((NewLiveDataBean) item).getId();
        } else if (itemType == 26) {
            return ((ContentBean) item).getId();
        } else if (itemType == 27) {
            return ((ReporterInterviewBean) item).getId();
        } else if (itemType == 37) {
            return ((ReporterInterviewBean) item).getId();
        } else if (itemType == 28) {
            return ((TaskBean) item).getId();
        } else if (itemType == 32) {
            // Pass-on records of type 32 key on their operation time, so two records with the same
            // time produce the same key.
            return ((PassOnBean) item).getOperationtime();
        } else if (itemType == 321) {
            return ((CmsPassOnBean) item).getId();
        } else if (itemType == 33) {
            // String.valueOf turns the draft id into the String this method must return.
            return String.valueOf(((DraftsInfo) item).getId());
        } else if (itemType == 34) {
            return ((SourceInfo) item).getId();
        } else if (itemType == 35) {
            return ((ReporterBean) item).getId();
        } else if (itemType == 36) {
            return "";
        } else if (itemType == 38) {
            return ((LiveDataBean) item).getId();
        } else if (itemType == 101) {
            return ((ContentBean) item).getId();
        } else if (itemType == 102) {
            return ((ContentBean) item).getId();
        } else if (itemType == 103) {
            return ((ContentBean) item).getId();
        } else if (itemType == 39) {
            return ((TrafficBean) item).getCode();
        } else if (itemType == 40) {
            return ((ClueBean) item).getId();
        } else if (itemType == 41) {
            return ((ReporterBean) item).getId();
        } else if (itemType == 42) {
            return ((DiffchannelInfo) item).getChannelId();
        } else if (itemType == 43) {
            return ((DispenseRecordBean) item).getId();
        } else if (itemType == 44) {
            return ((IssueChannelBean) item).getId();
        }
        return "";
    }

    /**
     * Maps an item to a registered view type. Only items of itemType 7 that are ContentBeans are
     * inspected further; every other case returns itemType unchanged, so itemType has to be one of
     * the numbers registered in the constructor.
     */
    @Override
    protected int getViewType(T item) {
        if (itemType == 7) {
            if (item instanceof ContentBean) {
                ContentBean contentBean = (ContentBean) item;
                // Content types 4 and 2 always get the big-picture layout 102, and type 5 the
                // one-picture layout 101, without the list pattern being read.
                if (contentBean.getContentType() == 4 || contentBean.getContentType() == 2) {
                    return 102;
                }
                if (contentBean.getContentType() == 5) {
                    return 101;
                }
                // For content type 1 the list pattern picks the layout: pattern 1 gives 101, 2
                // gives 102 and 3 gives 103, so a type-1 item with pattern 3 renders with the
                // three-photo layout. Any other pattern, like any content type other than 1, 2, 4
                // or 5, falls through to 7 and the item_new_media_quick_send layout.
                if (contentBean.getContentType() == 1) {
                    // 1 单图左标题右 2 单图上下标题
                    int listPattern = contentBean.getData().getmListpattern();
                    if (listPattern == 1) {
                        return 101;
                    }
                    if (listPattern == 2) {
                        return 102;
                    }
                    if (listPattern == 3) {
                        return 103;
                    }
                }
            }
        }
        return itemType;
    }

    /**
     * Implementers supply only the three onInterview methods. The default methods forward onAccept
     * to select, onReject to delete and onDetail to detail, so overriding a default changes only
     * the path taken by callers of that default.
     */
    public interface InterviewActionListener {
        void onInterviewSelect(InterviewBean bean, int position);

        void onInterviewDetail(InterviewBean bean, int position);

        void onInterviewDelete(InterviewBean bean, int position);

        // The holders' names for the same three actions.
        default void onAccept(InterviewBean bean, int position) { onInterviewSelect(bean, position); }

        default void onReject(InterviewBean bean, int position) { onInterviewDelete(bean, position); }

        default void onDetail(InterviewBean bean, int position) { onInterviewDetail(bean, position); }
    }

    /**
     * live item actions
     */
    public interface LiveItemListener {
        void onLiveTextChange(String text);

        void onLiveItemClick(LiveDataBean bean, int position);
    }

    /**
     * source select
     */
    public interface SourceClickListener {
        void onSourceClick(SourceInfo item, int position);
    }

    /**
     * view
     */
    public interface ViewClickListener {
        void onViewClick(ManusItemBean item);
    }

    /**
     * task select
     */
    public interface TaskClickListener {
        void onTaskClick(TaskBean bean);
    }

    /**
     * response
     */
    public interface ResponseListener {
        void onResponse(BaseResponse baseNullResponse);
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public LiveItemListener getLiveListener() {
        return liveListener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ResponseListener getResponseListener() {
        return responseListener;
    }

    public SourceClickListener getSourceListener() {
        return sourceListener;
    }

    public TaskClickListener getTaskListener() {
        return taskListener;
    }

    public InterviewActionListener getInterviewListener() {
        return interviewListener;
    }

    public ViewClickListener getViewClickListener() {
        return viewClickListener;
    }

    /**
     * Public entry to the base class's getViewHolder, passing viewType and hint through unchanged,
     * so code outside the adapter can build a holder for a registered type.
     */
    public BaseHolder obtainViewHolder(final int viewType, String hint) {
        return getViewHolder(viewType, hint);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Only stores the number and does not notify the RecyclerView. Set it before adding items,
     * since getItemKey and getViewType read it on every call.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLiveListener(LiveItemListener liveListener) {
        this.liveListener = liveListener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setSourceListener(SourceClickListener sourceListener) {
        this.sourceListener = sourceListener;
    }

    public void setTaskListener(TaskClickListener taskListener) {
        this.taskListener = taskListener;
    }

    public void setInterviewListener(InterviewActionListener interviewListener) {
        this.interviewListener = interviewListener;
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public String getKeyword() {
        return keyword;
    }

}
