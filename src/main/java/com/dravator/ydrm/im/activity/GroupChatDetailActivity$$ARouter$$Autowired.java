/*
 * Copies the "contactId" intent extra into GroupChatDetailActivity.contactId2 when ARouter injects
 * that activity.
 */
package com.dravator.ydrm.im.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupChatDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupChatDetailActivity substitute = (GroupChatDetailActivity)target;
    // getStringExtra yields null when the extra is absent, and initData then falls back to the
    // "contact_id" extra.
    substitute.contactId2 = substitute.getIntent().getStringExtra("contactId");
  }
}
