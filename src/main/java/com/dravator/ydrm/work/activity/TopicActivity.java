/*
 * Shows the topic list screen in one of three header modes, chosen from the routed extras, and
 * hosts a content fragment that loads topics using a shared TopicListParams. initData injects the
 * extras, prepares params, and sets up the header for picker mode, main-entry mode or the default
 * tabbed mode. It then creates the fragment with params and shows it in fl_content. Tab switches,
 * the filter popup and search all reuse or replace params, and the first two ask the fragment to
 * reload. In picker mode, a topic chosen on the search screen is handed back to this screen's
 * caller through onActivityResult.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.PullTitleTextView;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.TopicListParams;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.ContentFragment;
import com.dravator.ydrm.work.widget.TopicFilterPopup;

import java.util.Arrays;

@Route(path = "/work/TopicActivity")
public class TopicActivity extends BaseActivity {

    /**
     * When true, the screen works as a topic picker: no add button, a close button, a search
     * button that returns its choice, and a list limited by state 2.
     */
    @Autowired(name = "selectTopic")
    boolean selectTopic;
                                  /**
                                   * Used only when selectTopic is false. It gives a plain back
                                   * header with no tabs and no add button.
                                   */
                                  @Autowired
   boolean fromMain;


    /**
     * Labels for the title dropdown. In initData's listener, index 0 maps to tag "all" and any
     * other index maps to "my".
     */
    private static final String[] tabTitles =  new String[]{"全部", "我的选题"};

    @BindView(R2.id.tv_title)
    PullTitleTextView tvTitle;

    @BindView(R2.id.ibt_left)
    ImageButton ibtLeft;
    @BindView(R2.id.ibt_search)
    ImageButton ibtSearch;
    @BindView(R2.id.ibt_filter)
    ImageButton ibtFilter;
    @BindView(R2.id.ibt_add)
    ImageButton ibtAdd;

    /**
     * Stays null until the end of initData, which is why the tab listener checks for null before
     * reloading.
     */
    private ContentFragment contentFragment;
    /**
     * Handed to the fragment and to the search screen as a parcelable extra. The filter popup may
     * replace it with a new object.
     */
    public TopicListParams params;
    private TopicFilterPopup filterPopup;

    @BindView(R2.id.toolbar_clue)
    LinearLayout toolbar_clue;
    /**
     * Creates params only when it is missing, but always resets the tag to "all" and the page
     * size, so calling this again discards any tab choice.
     */
    private void initContentView() {
        if (params == null) {
            params = new TopicListParams();
        }
        params.setTag("all");
        params.setPageSize(pageSize);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initData() {
        // Must run before the branches below, because they read selectTopic and fromMain.
        ARouter.getInstance().inject(this);
        initContentView();

        // selectTopic is checked first, so picker mode wins when both extras are true.
        if (selectTopic){
            ibtAdd.setVisibility(View.GONE);
            setHeaderResources(R.drawable.ic_left_close,R.string.string_topic,R.drawable.ic_search);
            toolbar_clue.setVisibility(View.GONE);
            leftBtn.setOnClickListener(v -> finish());
            params.setState(2);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Request code 1001 is the one onActivityResult checks. Passing params makes
                    // the search use the same state 2 filter.
                    ARouter.getInstance().build("/work/SearchActivity")
                            .withString("type", EnumFragment.TOPIC.name())
                            .withBoolean("selectTopic",selectTopic)
                            .withParcelable("param", params)
                            .navigation(activity, 1001);
                }
            });
        }else if (fromMain){
            ibtAdd.setVisibility(View.GONE);
            setHeaderResources(R.drawable.ic_left_back, R.string.main_string_topic, 0);
            toolbar_clue.setVisibility(View.GONE);
            leftBtn.setOnClickListener(v -> finish());
        }else {
            // Default mode: the title becomes a dropdown over tabTitles, and the add button opens
            // the topic editor.
            tvTitle.setText(getString(R.string.string_topic));
            tvTitle.setTitles(Arrays.asList(tabTitles));
            // Choosing index 0 restores the plain title and tag "all". Any other index sets tag
            // "my" and shows the chosen label. Both reload the fragment with the changed params.
            tvTitle.setOnItemClickListener((position, item) -> {
                if (contentFragment != null) {
                    if (position == 0) {
                        tvTitle.setText(getString(R.string.string_topic));
                        params.setTag("all");
                    } else {
                        params.setTag("my");
                        tvTitle.setText(item.toString());
                    }
                    contentFragment.loadData(EnumFragment.TOPIC.name(), params);
                }
            });
            ibtAdd.setOnClickListener(v -> ARouter.getInstance().build("/work/TopicEditActivity").navigation());
        }


        // The fragment receives params at creation. Later reloads pass params again explicitly,
        // which matters after the filter popup has replaced the object.
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.TOPIC.name())
                .withBoolean("selectTopic", selectTopic)
                .withParcelable("param", params)
                .navigation();

        showFragment(R.id.fl_content, contentFragment);
    }

    /**
     * Receives the clicks that the view binding routes from the back, search and filter buttons,
     * and tells them apart by id.
     */
    @OnClick({R2.id.ibt_left, R2.id.ibt_search, R2.id.ibt_filter})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ibt_left) {
            finish();
        } else if (id == R.id.ibt_search) {
            // Started without a request code, so no result comes back to this screen from this
            // search.
            ARouter.getInstance().build("/work/SearchActivity")
                    .withString("type", EnumFragment.TOPIC.name())
                    .withParcelable("param", params)
                    .navigation();
        } else if (id == R.id.ibt_filter) {
            // The popup is created once. Its callback reads this.params at each submit, so the tag
            // from the latest tab choice is carried over.
            if (filterPopup == null) {
                filterPopup = new TopicFilterPopup(this, params -> {
                    // This params is the popup's new filter object, which shadows the field. It
                    // takes the current tag and paging before replacing the field and reloading
                    // the fragment.
                    params.setTag(this.params.getTag());
                    params.setPageSize(pageSize);
                    params.setPageNum(pageNo);
                    this.params = params;
                    contentFragment.loadData(EnumFragment.TOPIC.name(), this.params);
                });
            }
            filterPopup.showPopupWindow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pass the topic chosen in the search screen back to the caller
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // Only RESULT_OK for request 1001 is relayed. Other results leave the screen open. The
            // topic is copied under the same key into a fresh intent before finishing.
            TopicBean topic = data.getParcelableExtra("select_topic");
            Intent intent = new Intent();
            intent.putExtra("select_topic",topic);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
