/*
 * Lets the user edit a picture manuscript's title, introduction and picture list, then save the
 * changes. initData reads the manuscript id and the parcelled manuscript from the intent, then
 * calls findViews and doNothing, and creates the presenter only when none was injected. That order
 * matters: findViews reads manuscriptResponse to prefill the fields, and the watchers added by
 * doNothing use views that findViews has looked up. On save, submitEdit builds EditParams with the
 * attachments serialized to JSON and hands it to the presenter. The presenter reports back through
 * handleSaveEditResult or handleError.
 */
package com.dravator.ydrm.work.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.work.EditParams;
import com.dravator.ydrm.dao.model.params.work.UploadQuickPhotoName;
import com.dravator.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.model.response.work.PictureManusEditBean;
import com.dravator.ydrm.dao.presenter.work.PictureManusEditPresenter;
import com.dravator.ydrm.dao.wrapper.work.PictureManusEditWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.ManuscriptPictureAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图集修改
 */
@Route(path = "/work/PictureManusEidtActivity")
public class PictureManusEditActivity extends BaseActivity<PictureManusEditPresenter> implements PictureManusEditWrapper.View {


    public EditText etTitle;
    public EditText etIntro;
    public TextView tvTitleLength;
    public TextView tvIntroLength;
    private RecyclerView pictureRecycler;
    private ManuscriptPictureAdapter attachAdapter;
    /**
     * Taken from the "id" intent extra and sent unchanged as the EditParams id.
     */
    private String manuscriptId;
    //原稿件信息
    private ManuscriptResponse manuscriptResponse;
    //原附件
    private List<ManuscriptAttaches> attachList;


    /**
     * 获取新修改的稿件内容
     */
    private PictureManusEditBean initContentView() {
        // Builds a bean from the adapter's current items, so any change made to those items in the
        // list is what gets saved.
        PictureManusEditBean pictureManusEditBean = new PictureManusEditBean();

        // One entry per attachment, with an empty author and the id, name and description copied
        // across; an empty list gives a bean whose picList is empty.
        List<UploadQuickPhotoName> photoNameList = new ArrayList<>();
        if (attachAdapter != null && attachAdapter.getDataList() != null) {
            for (ManuscriptAttaches img : attachAdapter.getDataList()) {
                UploadQuickPhotoName uploadQuickPhotoName = new UploadQuickPhotoName();
                uploadQuickPhotoName.setAuthor("");
                uploadQuickPhotoName.setId(img.getId());
                uploadQuickPhotoName.setName(img.getName());
                uploadQuickPhotoName.setDescription(img.getDescription());
                photoNameList.add(uploadQuickPhotoName);
            }
        } else {
            // With no adapter or no list there is nothing to serialize, and submitEdit then sends
            // an empty paramJson.
            return null;
        }
        pictureManusEditBean.setPicList(photoNameList);
        return pictureManusEditBean;
    }


    private void findViews() {
        etTitle = findViewById(R.id.et_title);
        etIntro = findViewById(R.id.et_intro);
        tvTitleLength = findViewById(R.id.tv_title_length);
        tvIntroLength = findViewById(R.id.tv_intro_length);
        pictureRecycler = findViewById(R.id.recyclerView);

        // Prefills only when the intent carried a manuscript with content; otherwise the fields
        // and counters keep the layout's defaults.
        if (manuscriptResponse != null && manuscriptResponse.getManus() != null) {
            etTitle.setText(manuscriptResponse.getManus().getTitle());
            etIntro.setText(manuscriptResponse.getManus().getDescription());
            tvTitleLength.setText(AppUtils.getContext().getString(com.dravator.ydrm.core.R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
            // The intro hint takes the current length and a 300 limit, so a 12-character intro is
            // formatted with 12 and 300.
            tvIntroLength.setText(AppUtils.getContext().getString(com.dravator.ydrm.core.R.string.string_text_length_hint, etIntro.getText().toString().length(), 300));
        }

        // Turned off so the list scrolls together with the surrounding page rather than on its
        // own.
        pictureRecycler.setNestedScrollingEnabled(false);
        //线性布局管理
        pictureRecycler.setLayoutManager(new LinearLayoutManager(this));
        if (manuscriptResponse != null && manuscriptResponse.getManus() != null) {
            attachList = manuscriptResponse.getManus().getManuscriptAttachesList();
        }
        // attachList stays null when no manuscript was passed, and the adapter receives that null.
        attachAdapter = new ManuscriptPictureAdapter(this, attachList);

        //设置适配器
        pictureRecycler.setAdapter(attachAdapter);
    }

    private void doNothing() {
        // Recounts after every edit so the counters track the text; the same format strings are
        // used here as in findViews.
        etTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTitleLength.setText(AppUtils.getContext().getString(com.dravator.ydrm.core.R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
            }
        });

        etIntro.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvIntroLength.setText(AppUtils.getContext().getString(com.dravator.ydrm.core.R.string.string_text_length_hint, etIntro.getText().toString().length(), 300));
            }
        });
    }

    private void submitEdit() {
        // Drops a tap that follows the previous one too quickly, so a double tap does not send two
        // saves.
        if (ClickUtils.isFastClick()) {
            return;
        }
        String title = etTitle.getText().toString();
        String intro = etIntro.getText().toString();

        EditParams editParams = new EditParams();
        editParams.setId(manuscriptId);
        editParams.setTitle(TextUtils.isEmpty(title) ? "" : title);
        editParams.setDescription(TextUtils.isEmpty(intro) ? "" : intro);
        editParams.setContent("");
        editParams.setNextAuditorId("");
        // paramJson holds the JSON of the picture list, or "" when initContentView returns null.
        editParams.setParamJson(initContentView() != null ? JsonUtils.toJson(initContentView()) : "");

        // The outcome arrives asynchronously through handleSaveEditResult or handleError.
        presenter.saveEdit(editParams);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_picture_manus_edit;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int errorCode, String msg) {
        // Shows the server or network message and keeps the screen open, so the user can retry.
        ToastUtils2.showShort(msg);
    }

    @Override
    public void handleSaveEditResult(BaseResponse result) {
        ToastUtils2.showShort("保存成功！");
        // RESULT_OK tells the calling screen that the manuscript changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initData() {
        setBarContent(R.drawable.ic_left_close, "修改", getString(R.string.save));

        leftBtn.setOnClickListener(v -> finish());
        // Saving starts only from the bar's right-hand text.
        rightTv.setOnClickListener(v -> submitEdit());
        if (getIntent() != null) {
            manuscriptId = getIntent().getStringExtra("id");
            manuscriptResponse = getIntent().getParcelableExtra("manusBean");
        }

        findViews();
        doNothing();

        // Falls back to building a presenter here when setPresenter was not called before
        // initData.
        if (presenter == null) {
            presenter = new PictureManusEditPresenter(this, this);
        }
    }

    @Override
    public void setPresenter(PictureManusEditWrapper.Presenter presenter) {
        // Requires a PictureManusEditPresenter; any other implementation fails this cast with a
        // ClassCastException.
        this.presenter = (PictureManusEditPresenter) presenter;
    }
}
