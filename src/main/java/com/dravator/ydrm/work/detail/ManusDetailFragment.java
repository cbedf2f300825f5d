/*
 * Shows the detail of one manuscript or content item. The page is routed at /work/workManusDetail
 * and receives a ManusDetailsModel through its arguments. initData injects that model, then
 * loadData branches on page type: 1 casts the data to ManuscriptDetail, 2 to ContentItem, and each
 * branch fills the text header before showing the video player, the audio player or neither, by
 * the item's numeric type. The body is plain text or HTML in a CommonWebView that stays invisible
 * until a page finishes and the saved font size is applied. Media playback follows the fragment
 * lifecycle through GSYVideoManager.
 */
package com.dravator.ydrm.work.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.base.CommonJsInterface;
import com.dravator.ydrm.core.widget.CommonWebView;
import com.dravator.ydrm.core.widget.media.ManusDetailAudioPlayer;
import com.dravator.ydrm.core.widget.media.PdmiVideoPlayer;
import com.dravator.ydrm.dao.model.response.work.ContentItem;
import com.dravator.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.dravator.ydrm.dao.model.response.work.ManuscriptDetail;
import com.dravator.ydrm.dao.model.work.ManusDetailsModel;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.List;

@Route(path = "/work/workManusDetail")
public class ManusDetailFragment extends BaseFragment implements CommonWebView.PageFinishListener {

    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_dept)
    TextView tvDept;
    /**
     * Shows the audit flow line when there is one.
     */
    @BindView(R2.id.tv_audit_history)
    TextView tvNode;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.mWebview)
    CommonWebView mWebView;
    @BindView(R2.id.scrollView)
    ScrollView scrollView;
    @BindView(R2.id.video_player)
    PdmiVideoPlayer videoPlayer;
    @BindView(R2.id.manus_detail_audio_player)
    ManusDetailAudioPlayer manusDetailAudioPlayer;
    @BindView(R2.id.audio_name_tv)
    TextView mAudioTitle;
    @BindView(R2.id.iv_img)
    ImageView ivImg;
    /**
     * The key differs from the field name, so callers must store the model under maunsBean.
     */
    @Autowired(name = "maunsBean")
    ManusDetailsModel detailsModel;
    /**
     * Only one of these two is set, chosen by the model's page type; any page type other than 1 or
     * 2 leaves both null.
     */
    ManuscriptDetail manuscriptDetail;
    ContentItem contentItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mauns_detail;
    }

    @Override
    protected void initData() {
        // Injection must run before loadData, which reads detailsModel right away.
        ARouter.getInstance().inject(this);
        loadData();
        // The custom start icon forwards taps to the player's own start button, so both run the
        // same play logic.
        manusDetailAudioPlayer.getIvStart().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manusDetailAudioPlayer.getStartButton().performClick();
            }
        });
    }

    /**
     * Maps a media type number to the view that gets shown: 4 or 14 show video, 5 or 15 show
     * audio, and 1, 11 and 17 hide all three media views. Any other value changes no visibility.
     * For example, type 15 runs setupAudio, shows the audio player and hides the video player and
     * the image.
     */
    private void showMediaByType(int type) {
        switch (type) {
            case 4:
            case 14:
                // The player is configured before it is made visible.
                setupVideo();
                ivImg.setVisibility(View.GONE);
                manusDetailAudioPlayer.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                break;
            case 5:
            case 15:
                setupAudio();
                ivImg.setVisibility(View.GONE);
                manusDetailAudioPlayer.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                break;
            case 11:
            case 1:
                ivImg.setVisibility(View.GONE);
                manusDetailAudioPlayer.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                break;
            case 17:
                ivImg.setVisibility(View.GONE);
                manusDetailAudioPlayer.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                break;
        }
    }


    private void loadData() {
        // The listener is registered before showDetailInfo loads any page, so the first finished
        // load reaches onFinish.
        mWebView.setPageFinishListener(this);
        mWebView.addJavascriptInterface(new CommonJsInterface(getContext()), "");
        mWebView.addJavascriptInterface(new JsInterface(), "App");
        // Stays invisible until initFontSize runs, so the page is not first shown at the default
        // size.
        mWebView.setVisibility(View.INVISIBLE);
        // page type 1: manuscript detail, page type 2: content item
        if (detailsModel.getPageType() == 1) {
            // The cast assumes page type 1 carries a ManuscriptDetail; any other class throws
            // ClassCastException.
            manuscriptDetail = (ManuscriptDetail) detailsModel.getData();
            showDetailInfo();
            showMediaByType(manuscriptDetail.getType());
        } else if (detailsModel.getPageType() == 2) {
            contentItem = (ContentItem) detailsModel.getData();
            showDetailInfo();
            showMediaByType(contentItem.getContentType());
        }
    }

    /**
     * Sets the audio title, total time and source for whichever item the page type selected; page
     * type 2 reads the content item, page type 1 reads the manuscript's first attachment.
     */
    private void setupAudio() {
        if (detailsModel.getPageType() == 2) {
            // An empty source name falls back to the item's title.
            if (TextUtils.isEmpty(contentItem.getSourceName())) {
                mAudioTitle.setText(contentItem.getTitle());
            } else {
                mAudioTitle.setText(contentItem.getSourceName());
            }
            // A null video record or a duration of 0 means no stored length, so setTotalTime gets
            // the media path instead; for example, duration 0 with path p calls setTotalTime(p).
            if (contentItem.getVideo() == null || contentItem.getVideo().getDuration() == 0)
                manusDetailAudioPlayer.setTotalTime(contentItem.getMoVideoPath());
            else {
                manusDetailAudioPlayer.setTotalTime(contentItem.getVideo().getDuration());
            }
            manusDetailAudioPlayer.setUpLazy(contentItem.getMoVideoPath(), true, null, null, null);
        } else if (detailsModel.getPageType() == 1) {
            // Only the first attachment is used, and the list is read without a size check, so it
            // must hold at least one entry here.
            if (manuscriptDetail.getManuscriptAttachesList().get(0).getDuration() == 0)
                manusDetailAudioPlayer.setTotalTime(manuscriptDetail.getManuscriptAttachesList().get(0).getPath());
            else
                manusDetailAudioPlayer.setTotalTime(manuscriptDetail.getManuscriptAttachesList().get(0).getDuration());
            mAudioTitle.setText(manuscriptDetail.getManuscriptAttachesList().get(0).getName());
            manusDetailAudioPlayer.setUpLazy(manuscriptDetail.getManuscriptAttachesList().get(0).getPath(), true, null, null, null);
        }
    }

    /**
     * Sets the video cover and source for the selected item, then applies the player settings
     * shared by both page types.
     */
    private void setupVideo() {
        if (detailsModel.getPageType() == 2) {
            // With no cover image, the video path itself is given as the cover source.
            if (TextUtils.isEmpty(contentItem.getmCoverImg())) {
                videoPlayer.setCover(contentItem.getMoVideoPath(), R.drawable.ic_image_loading);
            } else {
                videoPlayer.setCover(contentItem.getmCoverImg(), R.drawable.ic_image_loading);
            }
            videoPlayer.setUpLazy(contentItem.getMoVideoPath(), true, null, null, null);
        } else if (detailsModel.getPageType() == 1) {
            // For a manuscript with no attachments the source is left unset, but the shared
            // settings below still apply.
            if (manuscriptDetail != null && manuscriptDetail.getManuscriptAttachesList() != null && manuscriptDetail.getManuscriptAttachesList().size() > 0) {
                if (TextUtils.isEmpty(manuscriptDetail.getCover())) {
                    videoPlayer.setCover(manuscriptDetail.getManuscriptAttachesList().get(0).getPath(), R.drawable.ic_image_loading);
                } else {
                    videoPlayer.setCover(manuscriptDetail.getCover(), R.drawable.ic_image_loading);
                }
                videoPlayer.setUpLazy(manuscriptDetail.getManuscriptAttachesList().get(0).getPath(), true, null, null, null);
            }
        }
        // No back button; fullscreen opens as a window over the page; auto fullscreen follows the
        // video's size; losing audio focus does not release the player; touch gestures are off.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(getContext(), false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);// 打开动画
        videoPlayer.setIsTouchWiget(false);
    }

    /**
     * Fills the header and body. The audit line first comes from the model's own string; for page
     * type 1 the manuscript's audit list then overrides it and is hidden when empty.
     */
    private void showDetailInfo() {
        if (TextUtils.isEmpty(detailsModel.getAuditFlowList())) {
            tvNode.setVisibility(View.GONE);
        } else {
            tvNode.setVisibility(View.VISIBLE);
            tvNode.setText(detailsModel.getAuditFlowList());
        }
        if (detailsModel.getPageType() == 2) {
            tvTitle.setText(contentItem.getTitle());
            tvTime.setText(DateUtil.formatDateShort(contentItem.getCreatetime()));
            if (TextUtils.isEmpty(contentItem.getChannelName())) {
                tvDept.setVisibility(View.GONE);
            } else {
                // The channel line carries a Chinese channel-label prefix; this view is only ever
                // hidden here, so its shown state comes from the layout.
                tvDept.setText("频道：" + contentItem.getChannelName());
            }
            tvAuthor.setText(contentItem.getUserName());
            // Content type 11 is rich text: its HTML goes to the web view and the text view is
            // hidden. Otherwise a non-empty description is shown as text and the web view is
            // hidden. With an empty description neither view changes.
            if (contentItem.getContentType() == 11) {
                tvContent.setVisibility(View.GONE);
                mWebView.loadHtmlBody(contentItem.getTxt());
            } else if (!TextUtils.isEmpty(contentItem.getDescription())) {
                tvContent.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                tvContent.setText(contentItem.getDescription());
            }
        } else if (detailsModel.getPageType() == 1) {
            tvTitle.setText(manuscriptDetail.getTitle());
            tvTime.setText(DateUtil.formatDateShort(manuscriptDetail.getCreatetime()));
            tvDept.setText(manuscriptDetail.getDeptName());
            tvAuthor.setText(manuscriptDetail.getCreator());
            List<String> auditFlowList = manuscriptDetail.getAuditflowList();
            if (auditFlowList != null && !auditFlowList.isEmpty()) {
                tvNode.setVisibility(View.VISIBLE);
                tvNode.setText(formatAuditFlow(auditFlowList));
            } else {
                tvNode.setVisibility(View.GONE);
            }
            // Manuscript type 1 loads its HTML into the web view; other types show plain content
            // text.
            if (manuscriptDetail.getType() == 1) {
                mWebView.loadHtml(manuscriptDetail.getContentHtml());
            } else {
                tvContent.setText(manuscriptDetail.getContent());
                tvContent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onPause() {
        if (mWebView != null) {
            // Each pause reloads the web view; if that reload finishes, onFinish applies the saved
            // font size again and scrolls back to the top.
            mWebView.reload();
        }
        super.onPause();
        // The shared GSY player pauses and resumes along with the fragment.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * Runs after each finished page load: applies the font size, then scrolls the outer ScrollView
     * to the top so the view starts at the header.
     */
    @Override
    public void onFinish(WebView view, String url) {
        initFontSize();
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    public void initFontSize() {
        if (mWebView == null) {
            return;
        }
        // The size level is read from SpUtil under the key WORD_SIZE and is 2 when nothing has
        // been saved.
        int WORD_SIZE = SpUtil.getInt(getContext(), "WORD_SIZE", 2);
        mWebView.setFontSize(WORD_SIZE);
        // Showing the view only after sizing ends the invisibility set in loadData.
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All GSY players are released once the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();

        if (mWebView != null) {
            // WebView timers are shared across the process, so they are resumed before this view
            // is destroyed.
            mWebView.resumeTimers();
            mWebView.destroy();
        }
    }

    /**
     * Joins the nodes after a Chinese audit-node label, with " > " between them and nothing after
     * the last. For example, [A, B, C] gives the label followed by "A > B > C". An empty list
     * gives the label alone, and null gives "".
     */
    private String formatAuditFlow(List<String> auditFlowList) {
        if (auditFlowList == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("审核节点：");
        for (int i = 0; i < auditFlowList.size(); i++) {
            if (i == auditFlowList.size() - 1) {
                stringBuilder.append(auditFlowList.get(i));
            } else {
                stringBuilder.append(auditFlowList.get(i));
                stringBuilder.append(" > ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Exposed to page scripts as the App object; WebView calls its methods on a background thread,
     * not the UI thread.
     */
    public class JsInterface {

        @JavascriptInterface
        public void resize(final float height) {
            // A detached fragment has no activity, so the call is dropped.
            if (getActivity() == null) {
                return;
            }
            // Layout changes must run on the UI thread. The width is set to the screen width and
            // the height to MATCH_PARENT.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = mWebView.getLayoutParams();
                    params.width = getResources().getDisplayMetrics().widthPixels;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mWebView.setLayoutParams(params);
                }
            });
        }
    }
}
