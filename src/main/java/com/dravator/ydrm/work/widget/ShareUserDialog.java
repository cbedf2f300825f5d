/*
 * Bottom-sheet dialog that lists users, lets taps toggle who a target item is shared with, filters
 * the list by name, and submits the chosen ids through MediaApi.shareUsers. The selection starts
 * from users already flagged as shared and is kept in both selectedUserIds and each bean's shared
 * flag, so it survives filtering. The beans are the caller's own objects and are changed in place.
 * On a successful response it posts a CancelMaunsEvent and dismisses; any other outcome shows a
 * toast and leaves the dialog open.
 */
package com.dravator.ydrm.work.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.xinhuasdk.ui.recycler.decoration.DividerDecorationBuilder;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.network.NetworkClient;
import com.dravator.ydrm.common.util.RxUtil;
import com.dravator.ydrm.common.util.ScreenUtils2;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.BaseBottomSheetDialog;
import com.dravator.ydrm.dao.api.MediaApi;
import com.dravator.ydrm.dao.model.events.CancelMaunsEvent;
import com.dravator.ydrm.dao.model.params.work.ShareUserParams;
import com.dravator.ydrm.dao.model.response.work.ShareUserBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.ShareUserAdapter;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ShareUserDialog extends BaseBottomSheetDialog {
    public List<ShareUserBean> users;
    /**
     * Ids are kept in insertion order, and that order is the order submitted.
     */
    private List<String> selectedUserIds;
    private EditText nameInput;
    private String targetId;

    public ShareUserDialog(String targetId, List<ShareUserBean> users){
        this.targetId = targetId;
        this.users = users;
        // 记录已选中的人
        selectedUserIds = new ArrayList<>();
        // A null or empty user list starts with no selection.
        if(users!=null && !users.isEmpty()){
            for(ShareUserBean user:users){
                if(user.isShared()) selectedUserIds.add(user.getId());
            }
        }
    }

    private void submitShare(){
        ShareUserParams params = new ShareUserParams();
        params.setId(targetId);
        // With no selection an empty userIds string is still sent, not left out.
        if(selectedUserIds.isEmpty()){
            params.setUserIds("");
        }else{
            StringBuilder sb = new StringBuilder();
            for(String id: selectedUserIds){
                sb.append(id).append(",");
            }
            // Drops the trailing comma, so ids "a" and "b" become "a,b".
            String result = sb.substring(0, sb.length()-1);
            params.setUserIds(result);
        }

        // The request runs on the io scheduler, delivers its result on the main thread and is
        // bound to the dialog's lifecycle through RxUtil.
        NetworkClient.getInstance().create(MediaApi.class)
                .shareUsers(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle2(context))
                .subscribe(new Observer<BaseResponse>() {
                               @Override
                               public void onSubscribe(io.reactivex.disposables.Disposable d) {

                               }

                               @Override
                               public void onNext(BaseResponse response) {
                                   // A null response is reported with the same network-error toast
                                   // as a failed request.
                                   if(response!= null){
                                       if(response.isSuccess()){
                                           // The event is posted before dismissing, so subscribers
                                           // hear of the change even as the dialog closes.
                                           EventBus.getDefault().post(new CancelMaunsEvent());
                                           dismiss();
                                       }else{
                                           ToastUtils2.showShort(response.msg);
                                       }
                                   }else{
                                       ToastUtils2.showShortRes(R.string.error_network);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   ToastUtils2.showShortRes(R.string.error_network);
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_material_forward;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        contentView.findViewById(R.id.iv_close).setOnClickListener(v->dismiss());
        contentView.findViewById(R.id.btn_submit).setOnClickListener(v->submitShare());
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemDecoration decoration = new DividerDecorationBuilder(context).colorRes(R.color.black_6).sizeRes(R.dimen.size_0_5)
                .marginRes(R.dimen.dimen12).showLastDivider().build();
        recyclerView.addItemDecoration(decoration);
        ShareUserAdapter adapter = new ShareUserAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter starts with the full user list; the name filter later swaps in filtered
        // lists.
        adapter.replaceData(users);

        // A tap flips the bean's shared flag and adds or removes its id to match, then refreshes
        // only that row using a payload.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ShareUserBean user = adapter.getItem(position);
            if(user == null) return;
            if(user.isShared()){
                user.setShared(false);
                selectedUserIds.remove(user.getId());
            }else{
                user.setShared(true);
                selectedUserIds.add(user.getId());
            }
            adapter.notifyItemChanged(position,66);
        });

        nameInput = contentView.findViewById(R.id.et_name);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-sensitive substring test on the trimmed text; empty text
                // matches every user and restores the full list.
                String name = s.toString().trim();
                List<ShareUserBean> result = new ArrayList<>();
                if(users!=null && !users.isEmpty()){
                    for (ShareUserBean user: users){
                        if(user.getName().contains(name)){
                            result.add(user);
                        }
                    }
                }
                adapter.replaceData(result);
            }
        });
    }

    @Override
    protected int getBackgroundColorId() {
        return R.color.white;
    }

    /**
     * Returns the screen height minus 56 dp in pixels.
     */
    @Override
    public int getScreenHeight() {
        int dimen56 = ScreenUtils2.dp2px(56f);
        return ScreenUtils2.getScreenHeight(context) - dimen56;
    }
}
