/*
 * Copies the fragment's argument bundle into the @Autowired fields of ContentFragment, reading
 * each field under its bundle key. It is run through ARouter's inject call, so those fields are
 * filled before any code that reads them.
 */
package com.dravator.ydrm.work.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.params.BaseParam;

public class ContentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContentFragment substitute = (ContentFragment)target;
    // Assumes an argument bundle is present. Missing keys give null for strings and false for
    // booleans, following Bundle's defaults.
    substitute.fragmentType = substitute.getArguments().getString("fragmentType");
    substitute.manusId = substitute.getArguments().getString("manusId");
    substitute.sourceType = substitute.getArguments().getString("SOURCE_TYPE");
    substitute.isSearch = substitute.getArguments().getBoolean("isSearch");
    substitute.selectTopic = substitute.getArguments().getBoolean("selectTopic");
    // The stored parcelable must be a BaseParam subtype. ContentFragment casts it again to a
    // concrete params class chosen by fragmentType.
    substitute.queryParam = (BaseParam) substitute.getArguments().getParcelable("param");
    substitute.fromPage = substitute.getArguments().getString("fromPage");
  }
}
