/*
 * Copies the "text_url" fragment argument into TextDetailsFragment.textUrl when ARouter injects
 * the fragment; it also fetches ARouter's serialization service.
 */
package com.dravator.ydrm.work.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TextDetailsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TextDetailsFragment substitute = (TextDetailsFragment)target;
    substitute.textUrl = substitute.getArguments().getString("text_url");
  }
}
