/*
 * Runnable that copies a saved draft into a MaunsSelectDialog's fields and widgets, then refreshes
 * its image list; it touches views, so it must run on the UI thread.
 */
package com.dravator.ydrm.core.fragment;

import android.text.TextUtils;

import com.dravator.ydrm.dao.model.work.DraftsInfo;

class DraftFillTask implements Runnable {
    final DraftsInfo draft;
    final MaunsSelectDialog dialog;

    DraftFillTask(MaunsSelectDialog dialog, DraftsInfo draft) {
      this.dialog = dialog;
      this.draft = draft;
    }

    @Override
    public void run() {
      this.dialog.list = DraftsInfo.getImageList(this.draft.getImgList());
      // Type 1 checks the quick button and type 2 the mauns button; any other value leaves both as
      // they were.
      if (this.draft.getMaunsType() == 1) {
        this.dialog.rb_quick_type.setChecked(true);
      } else if (this.draft.getMaunsType() == 2) {
        this.dialog.rb_mauns_type.setChecked(true);
      }
      if (!TextUtils.isEmpty(this.draft.getOrgName())) {
        this.dialog.tagView.setText(this.draft.getOrgName());
        this.dialog.tagView.setTag(this.draft.getOrgId());
      }
      this.dialog.draftsInfo.setMaunsType(this.draft.getMaunsType());
      // Public scope is read from the dialog's own draftsInfo, not from the passed draft.
      this.dialog.scopeSelector.setSelected((this.dialog.draftsInfo.getPub() == 1));
      this.dialog.isPub = (this.dialog.draftsInfo.getPub() == 1);
      this.dialog.refreshImageList();
    }
  }
