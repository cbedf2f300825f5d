/*
 * Fills ContactSearchActivity's viewOnly, fragmentArguments and groupChat fields from the
 * launching intent's "isHide", "fragment_arguments" and "isGroupChat" extras when ARouter
 * injection runs. The boolean lookups fall back to each field's current value, so a missing extra
 * leaves it as it was, false by default. A missing Bundle extra sets fragmentArguments to null.
 */
package com.dravator.ydrm.im.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContactSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContactSearchActivity substitute = (ContactSearchActivity)target;
    substitute.viewOnly = substitute.getIntent().getBooleanExtra("isHide", substitute.viewOnly);
    substitute.fragmentArguments = (Bundle) substitute.getIntent().getParcelableExtra("fragment_arguments");
    substitute.groupChat = substitute.getIntent().getBooleanExtra("isGroupChat", substitute.groupChat);
  }
}
