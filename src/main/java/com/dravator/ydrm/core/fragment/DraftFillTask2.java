/*
 * Runnable that fills a PhotoManuscriptDialog's widgets from saved draft data. The radio choice
 * and organization come from the draft passed in, while the public flag, cover, title and intro
 * come from the dialog's own draft field.
 */
package com.dravator.ydrm.core.fragment;

import android.text.TextUtils;

import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.dao.model.work.DraftsInfo;

import java.io.File;

class DraftFillTask2 implements Runnable {
    final DraftsInfo draft;
    final PhotoManuscriptDialog form;

    DraftFillTask2(PhotoManuscriptDialog form, DraftsInfo draft) {
        this.form = form;
        this.draft = draft;
    }

    @Override
    public void run() {
        // Types 1, 2 and 3 check quickRadio, maunsRadio and publicRadio; any other value leaves
        // every radio as it was.
        if (draft.getMaunsType() == 1) {
            form.quickRadio.setChecked(true);
        } else if (draft.getMaunsType() == 2) {
            form.maunsRadio.setChecked(true);
        } else if (draft.getMaunsType() == 3) {
            form.publicRadio.setChecked(true);
        }
        if (!TextUtils.isEmpty(draft.getOrgName())) {
            form.selectText.setText(draft.getOrgName());
            // Keeps the org id on the view's tag, next to the shown org name.
            form.selectText.setTag(draft.getOrgId());


        }
        form.scopeSelector.setSelected(form.draft.getPub() == 1);
        // pub is true only when getPub() returns 1, matching the selector state set just above.
        form.pub = form.draft.getPub() == 1;
        // Copies the passed draft's type into the dialog's draft, because the later steps read
        // from form.draft rather than draft.
        form.draft.setMaunsType(draft.getMaunsType());
        if (!TextUtils.isEmpty(form.draft.getCovers())) {

            File file = new File(form.draft.getCovers());
            // coverPath keeps the raw string, and the same string wrapped as a File feeds the
            // image load.
            form.coverPath = form.draft.getCovers();
            ImageLoader.loadImage(0, form.coverImage.getContext(), form.coverImage, file);


        }

        if (!TextUtils.isEmpty(form.draft.getTitle())) {
            form.titleEdit.setText(form.draft.getTitle());
        }
        if (!TextUtils.isEmpty(form.draft.getDescribe())) {
            form.introEdit.setText(form.draft.getDescribe());
        }
    }
}
