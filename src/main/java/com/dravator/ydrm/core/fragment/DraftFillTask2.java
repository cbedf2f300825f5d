package com.dravator.ydrm.core.fragment;

import android.text.TextUtils;

import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.dao.model.work.DraftsInfo;

import java.io.File;

/**
 * Fills the dialog from a draft; it touches views, so run it on the main thread.
 */
class DraftFillTask2 implements Runnable {
    final DraftsInfo draft;
    final PhotoManuscriptDialog form;

    DraftFillTask2(PhotoManuscriptDialog form, DraftsInfo draft) {
        this.form = form;
        this.draft = draft;
    }

    @Override
    public void run() {
        // Types outside 1–3 check no radio but are still copied to the manuscript.
        if (draft.getMaunsType() == 1) {
            form.firstTypeRadio.setChecked(true);
        } else if (draft.getMaunsType() == 2) {
            form.secondTypeRadio.setChecked(true);
        } else if (draft.getMaunsType() == 3) {
            form.thirdTypeRadio.setChecked(true);
        }
        if (!TextUtils.isEmpty(draft.getOrgName())) {
            form.orgView.setText(draft.getOrgName());
            form.orgView.setTag(draft.getOrgId());


        }
        // Visibility comes from the manuscript, not the draft; only pub == 1 is public.
        form.publicView.setSelected(form.manuscript.getPub() == 1);
        form.isPublic = form.manuscript.getPub() == 1;
        form.manuscript.setMaunsType(draft.getMaunsType());
        if (!TextUtils.isEmpty(form.manuscript.getCovers())) {

            File file = new File(form.manuscript.getCovers());
            form.coverPath = form.manuscript.getCovers();
            ImageLoader.loadImage(0, form.coverImage.getContext(), form.coverImage, file);


        }

        // Empty values leave the field's current text.
        if (!TextUtils.isEmpty(form.manuscript.getTitle())) {
            form.titleEdit.setText(form.manuscript.getTitle());
        }
        if (!TextUtils.isEmpty(form.manuscript.getDescribe())) {
            form.describeEdit.setText(form.manuscript.getDescribe());
        }
    }
}
