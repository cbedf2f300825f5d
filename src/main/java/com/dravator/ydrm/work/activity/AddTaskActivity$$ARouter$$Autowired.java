/*
 * Fills the @Autowired fields of AddTaskActivity from the extras of the Intent that launched it,
 * using the keys named in the annotations. It runs when AddTaskActivity.initData calls
 * ARouter.getInstance().inject(this), so the fields are set before initData reads them.
 */
package com.dravator.ydrm.work.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.response.work.TaskBean;
import com.dravator.ydrm.dao.model.response.work.TaskDetailBean;

public class AddTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTaskActivity substitute = (AddTaskActivity)target;
    // getParcelableExtra returns null for a missing key, so an absent bundle or bean leaves the
    // field null rather than keeping an earlier value.
    substitute.contactBeanBundle = (Bundle) substitute.getIntent().getParcelableExtra("mContactBeanList");
    // Each boolean falls back to the field's current value, which is false unless set earlier,
    // when the caller did not pass the extra.
    substitute.onePerson = substitute.getIntent().getBooleanExtra("isOnePerson", substitute.onePerson);
    substitute.fromTopic = substitute.getIntent().getBooleanExtra("isFromTopic", substitute.fromTopic);
    substitute.fromTask = substitute.getIntent().getBooleanExtra("isFromTask", substitute.fromTask);
    substitute.oldBean = (TaskDetailBean) substitute.getIntent().getParcelableExtra("oldBean");
    substitute.oldTaskBean = (TaskBean) substitute.getIntent().getParcelableExtra("oldTaskBean");
  }
}
