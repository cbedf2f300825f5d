/*
 * Copies two values from a ContactListFragment's own arguments into its fields: the nested Bundle
 * stored under "fragment_arguments" and the "isGroupChat" flag. It also looks up ARouter's
 * SerializationService and stores it.
 */
package com.dravator.ydrm.work.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContactListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContactListFragment substitute = (ContactListFragment)target;
    // initData reads isHide and the preselected contact list from this nested Bundle.
    substitute.fragmentArguments = (Bundle)substitute.getArguments().getParcelable("fragment_arguments");
    // getBoolean returns false when the key is absent, so a missing flag means a list that is not
    // for a group chat.
    substitute.isGroupChat = substitute.getArguments().getBoolean("isGroupChat");
  }
}
