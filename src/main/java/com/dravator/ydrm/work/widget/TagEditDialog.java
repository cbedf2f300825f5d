/*
 * Bottom sheet for editing the tags of one material: selected tags and the remaining common tags
 * appear in two flow-laid-out lists, and tapping a tag moves it between them. A typed tag is first
 * created on the server and, on success, moved into the selected list. Any move enables the submit
 * button, which sends the selected tags as one comma-joined string for the material id. A
 * successful save posts CancelMaunsEvent and closes the sheet. After setup the adapters hold the
 * working lists, so submit reads from the selected adapter.
 */
package com.dravator.ydrm.work.widget;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.network.NetworkClient;
import com.dravator.ydrm.common.util.RxUtil;
import com.dravator.ydrm.common.util.ScreenUtils2;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.BaseBottomSheetDialog;
import com.dravator.ydrm.common.widget.FlowLayoutManager;
import com.dravator.ydrm.dao.api.MediaApi;
import com.dravator.ydrm.dao.model.events.CancelMaunsEvent;
import com.dravator.ydrm.dao.model.params.work.AddTagParams;
import com.dravator.ydrm.dao.model.params.work.UpdateMaterialTagParams;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.CommonTagAdapter;
import com.dravator.ydrm.work.adapter.SelectedTagAdapter;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class TagEditDialog extends BaseBottomSheetDialog {
    public TextView addTagButton;
    public EditText tagInput;
    //已选标签列表
    private final List<String> selectedTags;
    //公共标签列表
    private final List<String> commonTags;
    private SelectedTagAdapter selectedTagAdapter;
    private CommonTagAdapter commonTagAdapter;
    //素材Id
    private final String materialId;
    //标签是否有修改
    private boolean tagsChanged;

    private MaterialButton submitButton;

    /**
     * commonTags must be non-null; a null selectedTags becomes an empty list. Common tags that are
     * already selected are left out, e.g. common [a, b, c] with selected [b] shows [a, c] as
     * common.
     */
    public TagEditDialog(String materialId, List<String> commonTags, List<String> selectedTags) {
        this.materialId = materialId;
        this.selectedTags = selectedTags == null ? new ArrayList<>() : selectedTags;
        this.commonTags = new ArrayList<>();
        if (!commonTags.isEmpty()) {
            for (String tag : commonTags) {
                if (!this.selectedTags.contains(tag)) {
                    this.commonTags.add(tag);
                }
            }
        }
    }

    /**
     * 启用提交按钮
     */
    private void enableSubmitButton() {
        // The flag makes this a one-way switch: the first change tints and enables the button, and
        // later calls do nothing, even if the tags end up as they started.
        if (!tagsChanged) {
            tagsChanged = true;
            submitButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.blue_0091ff)));
            submitButton.setEnabled(true);
        }
    }

    private void submitTags() {
        UpdateMaterialTagParams params = new UpdateMaterialTagParams();
        params.setId(materialId);
        List<String> dataList = selectedTagAdapter.getData();
        if (!dataList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String item : dataList) {
                stringBuilder.append(item).append(",");
            }
            // Drops the trailing comma, e.g. [a, b] builds "a,b," and sends "a,b"; an empty list
            // sends an empty string.
            params.setTags(stringBuilder.substring(0, stringBuilder.length() - 1));
        } else {
            params.setTags("");
        }
        // Runs on the io scheduler, delivers on the main thread and is bound to the context's
        // lifecycle through RxUtil.
        NetworkClient.getInstance().create(MediaApi.class)
                .indexMedia(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle2(context))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.isSuccess()) {
                                // A successful save posts the event before closing; a failed one
                                // keeps the sheet open and shows the server message, while a null
                                // response or an error shows the network error text.
                                EventBus.getDefault().post(new CancelMaunsEvent());
                                dismiss();
                            } else ToastUtils2.showShort(baseResponse.msg);

                        } else {
                            ToastUtils2.showShortRes(R.string.error_network);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        ToastUtils2.showShortRes(R.string.error_network);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void addTag(final String tag) {
        // The keyboard is hidden first, even when the tag is then rejected; context must be an
        // Activity for this cast.
        AndroidUtil.hideSoftInput(((Activity) (context)), tagInput);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        List<String> dataList = selectedTagAdapter.getData();
        if (!dataList.isEmpty()) {
            // Only the selected list is checked, so a tag that is still in the common list is sent
            // to the server and then moved over by selectTag.
            if (dataList.contains(tag)) {
                return;
            }
        }
        AddTagParams params = new AddTagParams();
        params.setName(tag);
        NetworkClient.getInstance().create(MediaApi.class)
                .addMaterialClassify(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle2(context))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse._success) {
                                tagInput.setText("");
                                // Position -1 makes selectTag look the tag up in the common list
                                // by its text.
                                selectTag(tag, -1);
                            } else ToastUtils2.showShort(baseResponse.msg);
                        } else {
                            ToastUtils2.showShortRes(R.string.error_network);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        ToastUtils2.showShortRes(R.string.error_network);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_material_tag;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The close button dismisses without saving.
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        tagInput = contentView.findViewById(R.id.et_tag);
        addTagButton = contentView.findViewById(R.id.tv_add);
        // The input is trimmed, so whitespace-only text counts as empty and addTag ignores it.
        addTagButton.setOnClickListener(v -> addTag(tagInput.getText().toString().trim()));
        tagInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same rule to the button: it is enabled, with full color, only when
                // the trimmed text is non-empty.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    addTagButton.setEnabled(false);
                    addTagButton.setTextColor(ContextCompat.getColor(context, R.color.blue_0091ff_60));
                } else {
                    addTagButton.setEnabled(true);
                    addTagButton.setTextColor(ContextCompat.getColor(context, R.color.blue_0091ff));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        submitButton = contentView.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(v -> submitTags());

        RecyclerView commonRecyclerView = contentView.findViewById(R.id.recycler_common_tag);
        commonRecyclerView.setLayoutManager(new FlowLayoutManager());
        commonTagAdapter = new CommonTagAdapter();
        // A tap on a common tag passes its adapter position, so selectTag can remove it directly.
        commonTagAdapter.setOnItemClickListener((adapter, view, position) -> selectTag((String) adapter.getItem(position), position));
        commonRecyclerView.setAdapter(commonTagAdapter);
        commonTagAdapter.replaceData(commonTags);

        RecyclerView selectedRecyclerView = contentView.findViewById(R.id.recycler_selected_tag);
        selectedRecyclerView.setLayoutManager(new FlowLayoutManager());
        selectedTagAdapter = new SelectedTagAdapter();
        selectedTagAdapter.setOnItemClickListener((adapter, view, position) -> unselectTag((String) adapter.getItem(position), position));
        selectedRecyclerView.setAdapter(selectedTagAdapter);
        selectedTagAdapter.replaceData(selectedTags);
    }

    @Override
    protected int getBackgroundColorId() {
        return R.color.white;
    }

    @Override
    public int getScreenHeight() {
        // Sheet height is the screen height minus 56 dp.
        return ScreenUtils2.getScreenHeight(context) - ScreenUtils2.dp2px(56.0F);
    }

    private void unselectTag(String selectedTag, int selectedPosition) {
        // Moves the tag back to the end of the common list.
        selectedTagAdapter.remove(selectedPosition);
        commonTagAdapter.addData(selectedTag);
        enableSubmitButton();
    }

    public void selectTag(String tag, int selectedPosition) {
        // Position -1 searches the common list by exact text; if the tag is not there, nothing is
        // removed and it is only appended to the selected list.
        if (selectedPosition >= 0) {//已选择的从公共标签中删除
            commonTagAdapter.remove(selectedPosition);
        } else {
            List<String> commonTags = commonTagAdapter.getData();
            if (!commonTags.isEmpty()) {
                for (int i = 0; i < commonTags.size(); i++) {
                    if (TextUtils.equals(tag, commonTags.get(i))) {
                        selectedPosition = i;
                        break;
                    }
                }
                if (selectedPosition >= 0) {
                    commonTagAdapter.remove(selectedPosition);
                }
            }
        }
        // Appended at the end of the selected list, which sets its place in the string that submit
        // sends.
        selectedTagAdapter.addData(tag);
        enableSubmitButton();
    }
}
