/*
 * Anchored popup menu that lists a caller's items in a vertical RecyclerView and appears and
 * disappears with a scale-and-fade from its top-right corner. The constructor gives the inner
 * ListAdapter the same list object and click listener. A tap reports a PopItemBean by its type
 * value and any other item by its row position, so a caller that mixes item types gets two kinds
 * of number through the same callback. showPopupWindow applies a fixed offset from the anchor.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.R;
import com.dravator.ydrm.common.util.ScreenUtils2;
import com.dravator.ydrm.dao.model.work.PopItemBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup that lists items (any list; T names what the listener gets). Only PopItemBean and String items get text; items of any other
 * type leave the row text unset.
 */
public class ListPopup<T> extends BasePopupWindow {

    private ListAdapter adapter;
    private RecyclerView recyclerView;
    private ItemClickListener listener;

    public ListPopup(Context context, List<?> listItems, ItemClickListener itemClickListener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listener = itemClickListener;
        adapter = new ListAdapter(context, listItems, itemClickListener);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setAlignBackground(false);
        setBackground(0);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_list);
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        // Passing true makes the children share the set's interpolator, so the scale and the fade
        // both decelerate together.
        AnimationSet disappearAnimationSet = new AnimationSet(true);
        disappearAnimationSet.setInterpolator(new DecelerateInterpolator());
        // The popup shrinks from full size to zero on both axes around the pivot (1.0, 0.0)
        // relative to itself, which is its top-right corner, while fading out.
        Animation scaleAnimation = getScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        disappearAnimationSet.addAnimation(scaleAnimation);
        Animation alphaAnimation = getDefaultAlphaAnimation(false);
        disappearAnimationSet.addAnimation(alphaAnimation);
        return disappearAnimationSet;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet appearAnimationSet = new AnimationSet(true);
        appearAnimationSet.setInterpolator(new DecelerateInterpolator());
        // This mirrors the dismiss animation: the popup grows from zero to full size out of the
        // top-right corner while fading in.
        Animation scaleAnimation = getScaleAnimation(0.0f,1.0f,0,1.0f,
                Animation.RELATIVE_TO_SELF,1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        appearAnimationSet.addAnimation(scaleAnimation);
        Animation alphaAnimation = getDefaultAlphaAnimation();
        appearAnimationSet.addAnimation(alphaAnimation);
        return appearAnimationSet;
    }

    @Override
    public void showPopupWindow(View view) {
        // The popup is moved 50 dp left and 20 dp up from the library's anchored position.
        setOffsetX(-ScreenUtils2.dp2px(50));
        setOffsetY(-ScreenUtils2.dp2px(20));
        super.showPopupWindow(view);
    }


    /**
     * Receives either a PopItemBean's type or a row position, depending on the tapped item's
     * class.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Inner, non-static adapter that reads the list passed to it.
     */
    public class ListAdapter  extends RecyclerView.Adapter<ListAdapter.ListItemViewHolder> {


        private Context context;
        public List<?> items;
        public ItemClickListener listener;

        public ListAdapter(Context context, List<?> items, ItemClickListener listener) {
            this.context = context;
            this.items = items;
            this.listener = listener;
        }

        @Override
        public ListAdapter.ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pop_list, parent, false);
            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
            // The first row hides its divider, so dividers appear only between rows.
            if (position == 0) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // Text is set only for PopItemBean (its name) and String (the string itself). For any
            // other type the recycled row keeps whatever text it last showed.
            if (items.get(position) instanceof PopItemBean) {
                holder.textView.setText(((PopItemBean) items.get(position)).getName());
            } else if (items.get(position) instanceof String) {
                holder.textView.setText(((String) items.get(position)));
            }

            // A new listener is attached on every bind and captures that bind's position.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: for the list [bean with type 5, "Copy"], tapping the first row
                    // reports 5 and tapping the second reports 1.
                    if (items.get(position) instanceof PopItemBean) {
                        listener.onItemClick(((PopItemBean) items.get(position)).getType());
                    } else {
                        listener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public class ListItemViewHolder extends RecyclerView.ViewHolder{
            public TextView textView;
            public View divider;

            public ListItemViewHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.tv_name);
                divider = view.findViewById(R.id.v_line);
            }
        }
    }
}
