/*
 * Popup on a transparent background with three search-key options; a click sends the option's
 * string resource text to SearchKeyListener. It does not dismiss itself, so callers decide when to
 * close it.
 */
package com.dravator.ydrm.work.widget;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.ydrm.work.R;

import razerdp.basepopup.BasePopupWindow;

public class SearchKeyPopup extends BasePopupWindow implements View.OnClickListener {


    private Activity activity;
    public interface SearchKeyListener {
        void onKeySelected(String key);
    }
    private SearchKeyListener listener;

    public SearchKeyPopup(Activity activity, SearchKeyListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;

        // Replaces the popup's default background with the transparent colour resource.
        setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));

        findViewById(R.id.member).setOnClickListener(this);
        findViewById(R.id.area).setOnClickListener(this);
        findViewById(R.id.topic).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each option checks the listener for null, so clicks are ignored when no listener was
        // given.
        if(v.getId() == R.id.member){
            if(listener!= null){
                listener.onKeySelected(activity.getString(R.string.string_search_member));
            }
        }else if(v.getId() == R.id.area){
            if(listener!= null){
                listener.onKeySelected(activity.getString(R.string.string_search_area));
            }
        }else if(v.getId() == R.id.topic){
            if(listener!= null){
                listener.onKeySelected(activity.getString(R.string.string_search_topic));
            }
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.item_search_key);
    }

}
