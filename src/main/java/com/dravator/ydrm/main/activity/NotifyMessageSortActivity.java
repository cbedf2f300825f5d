/*
 * Lets the user tick and reorder message channels and keeps that order in a local database table.
 * initData reads the stored rows through RxJava on the io scheduler and handles them on the main
 * thread. With no rows it asks the presenter for the list; otherwise it adjusts the entry whose
 * key ends in "index-fast" according to the user's new-media flag, then builds the list view.
 * mSublist is the list that the drag handler reorders and a server result replaces. Pressing back
 * closes the screen, first handing the save to the disk-IO executor, which rewrites the table and
 * posts a NotifySortEvent.
 */
package com.dravator.ydrm.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.AppExecutors;
import com.dravator.ydrm.common.widget.SwipeRecyclerView;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.db.AppDatabase;
import com.dravator.ydrm.dao.model.events.NotifySortEvent;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.main.MainMessageBean;
import com.dravator.ydrm.dao.model.response.main.MainMessageResponse;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;
import com.dravator.ydrm.dao.presenter.main.MainNotifyMessagePresenter;
import com.dravator.ydrm.dao.wrapper.main.NotifyMessageFragmentWrapper;
import com.dravator.ydrm.main.R;
import com.dravator.ydrm.main.R2;
import com.dravator.ydrm.main.adapter.GestureTouchListener;
import com.dravator.ydrm.main.adapter.MessageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotifyMessageSortActivity extends BaseActivity<MainNotifyMessagePresenter> implements NotifyMessageFragmentWrapper.View {

    public AppDatabase db;


    @BindView(R2.id.recyclerview)
    SwipeRecyclerView mRecyclerView;


    /**
     * Null until initRecycleView runs; saveSortAndFinish and handleMessageListResult both check
     * for that.
     */
    public MessageAdapter sortAdapter;

    public ItemTouchHelper mItemTouchHelper;


    /**
     * Filled from the database or from a server result and passed to the adapter; onMove swaps its
     * elements in place.
     */
    public List<MainMessageBean> mSublist = new ArrayList<>();

    /**
     * Created in initData; its disk-IO executor runs every database write in this class, so none
     * of them blocks the main thread.
     */
    private AppExecutors taskExecutor;


    @Override
    protected int getContentView() {
        return R.layout.activity_notify_sort;
    }

    @Override
    protected void initData() {
        initView();
        db = AppDatabase.getInstance(mContext);
        taskExecutor = new AppExecutors();
        // getAll is subscribed on the io scheduler and observed on the main thread, so the
        // callback may touch views and call initRecycleView.
        db.getDraftDao().getAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MainMessageBean>>() {
            @Override
            public void accept(List<MainMessageBean> mainMessageBeans) throws Exception {
                // With no stored order, the presenter is asked for the list and mSublist, as it is
                // at this moment, is written to the table; handleMessageListResult is where a
                // returned list replaces mSublist.
                if (mainMessageBeans.isEmpty()) {
                    CommonParam commonParam = new CommonParam();
                    presenter.getMessageList(commonParam);
                    addData(mSublist);
                } else {
                    // With flag 0, the last entry whose key ends in "index-fast" is dropped, but
                    // only if it is not at index 0, since pos must be positive; e.g. keys [a,
                    // b-index-fast, c] give pos 1 and leave [a, c].
                    if (UserSession.getInstance().getNewMediaFlag() == 0) {
                        int pos = -1;
                        for (int i = 0; i < mainMessageBeans.size(); i++) {
                            MainMessageBean sublist = mainMessageBeans.get(i);
                            if (sublist.getKey().endsWith("index-fast")) {
                                pos = i;
                            }
                        }
                        if (pos > 0) {
                            mainMessageBeans.remove(pos);
                        }
                    } else {
                        // Any other flag value makes sure such an entry exists: if no key ends in
                        // "index-fast", a new bean with that key and its display name is appended
                        // at the end.
                        boolean not = false;
                        for (int i = 0; i < mainMessageBeans.size(); i++) {
                            MainMessageBean sublist = mainMessageBeans.get(i);
                            if (sublist.getKey().endsWith("index-fast")) {
                                not = true;
                            }
                        }
                        MainMessageBean mainMessageBean = new MainMessageBean();
                        mainMessageBean.setKey("index-fast");
                        mainMessageBean.setName("新媒体快发");
                        if (!not) {
                            mainMessageBeans.add(mainMessageBean);
                        }
                    }
                    mSublist.addAll(mainMessageBeans);
                }
                // Runs on both branches, after the filtered rows have been added to mSublist.
                initRecycleView();
            }
        });
    }


    private void initView() {
        setHeaderResources(R.drawable.ic_left_back, R.string.main_subscribe, 0);
        leftBtn.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Must run on the main thread after mSublist is filled; it creates a new adapter, a vertical
     * list and the touch handling, once per stored-rows callback.
     */
    public void initRecycleView() {
        sortAdapter = new MessageAdapter(mSublist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(sortAdapter);
        mRecyclerView.addOnItemTouchListener(new GestureTouchListener(mRecyclerView) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {

                // Both lookups return the same element at the tapped position, so this flips its
                // select flag and redraws only that row.
                int pos = viewHolder.getLayoutPosition();
                MainMessageBean channelItem = sortAdapter.getDataList().get(pos);
                MainMessageBean channelItem1 = sortAdapter.getDataList().get(pos);
                channelItem1.setSelect(!channelItem.isSelect());
                sortAdapter.notifyItemChanged(pos);
            }


            @Override
            public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
                // Dragging starts only here, because isLongPressDragEnabled returns false;
                // mItemTouchHelper is assigned further down in the same method, before any touch
                // can arrive.
                mItemTouchHelper.startDrag(viewHolder);
                if (viewHolder.getLayoutPosition() != 0) {
                    viewHolder.getLayoutPosition();
                }
            }
        });
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The layout manager set above is linear, so rows move only up and down; the
                // four-way branch applies to a grid. Swipe flags are 0, so onSwiped is never
                // reached.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    return makeMovementFlags(dragFlags, 0);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    return makeMovementFlags(dragFlags, 0);
                }
            }


            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

                final int fromPosition = source.getAdapterPosition();

                final int toPosition = target.getAdapterPosition();

                // Moves one element by swapping it step by step toward the target, shifting the
                // rows in between by one; e.g. a move from 1 to 3 swaps (1,2) then (2,3), so the
                // element from index 1 ends at 3 and the old 2 and 3 move to 1 and 2. Returning
                // true accepts the move.
                if (fromPosition < toPosition) {

                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mSublist, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mSublist, i, i - 1);
                    }
                }
                sortAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Any non-idle state tints the picked row; clearView resets it to transparent
                // after the drop.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundResource(R.color.color_f2);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> thisClass, int requestId, String error) {

    }

    @Override
    public void handleMessageListResult(MainMessageResponse result) {

        // A null or empty result leaves mSublist unchanged.
        if (result != null) {
            if (result.getList() != null && result.getList().size() > 0) {
                // Same rule as the stored-rows path for flag 0, including keeping a match at index
                // 0; unlike that path, a nonzero flag adds no index-fast entry here.
                if (UserSession.getInstance().getNewMediaFlag() == 0) {
                    int pos = -1;
                    for (int i = 0; i < result.getList().size(); i++) {
                        MainMessageBean sublist = result.getList().get(i);
                        if (sublist.getKey().endsWith("index-fast")) {
                            pos = i;
                        }
                    }
                    if (pos > 0) {
                        result.getList().remove(pos);
                    }
                }
                // The list is replaced, not merged; the adapter is told only if initRecycleView
                // has already created it.
                mSublist.clear();
                mSublist.addAll(result.getList());
                if (sortAdapter != null) {
                    sortAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void handleNewsFlashResult(NewsFlashResponse result) {


    }

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, NotifyMessageSortActivity.class);
        context.startActivity(intent);
    }


    private void clearMessages() {
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                db.getDraftDao().deleteAll();
            }
        };
        taskExecutor.diskIO().execute(saveRunnable);
    }

    /**
     * Before the list is shown there is nothing to save, so the screen just closes.
     */
    private void saveSortAndFinish() {
        if (sortAdapter == null) {
            finish();
            return;
        }
        // On the disk-IO thread, the table is emptied and then refilled in the adapter's current
        // order, with ids 1 to n set on the beans themselves, so row 0 gets id 1. The event
        // carries the adapter's list, and finish is called from this thread after the insert.
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                db.getDraftDao().deleteAll();
                List<MainMessageBean> list = new ArrayList<>();
                for (int i = 0; i < sortAdapter.getItemCount(); i++) {
                    MainMessageBean channel = sortAdapter.getDataList().get(i);
                    channel.setId(i + 1);
                    list.add(channel);
                }
                db.getDraftDao().insertAll(list);
                EventBus.getDefault().post(new NotifySortEvent(sortAdapter.getDataList()));
                finish();
            }
        };
        taskExecutor.diskIO().execute(saveRunnable);
    }

    /**
     * Inserts the given list on the disk-IO executor; the insert runs after this method returns.
     */
    public void addData(List<MainMessageBean> messageList) {
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                db.getDraftDao().insertAll(messageList);
            }
        };
        taskExecutor.diskIO().execute(saveRunnable);

    }

    @Override
    public void onBackPressed() {

        // Once the list is shown, the activity closes only from inside the save task.
        saveSortAndFinish();
    }

    /**
     * Stops the presenter once the activity is gone, if one was set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Casts to MainNotifyMessagePresenter, so any other Presenter implementation throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(NotifyMessageFragmentWrapper.Presenter presenter) {
        this.presenter = (MainNotifyMessagePresenter) presenter;
    }
}
