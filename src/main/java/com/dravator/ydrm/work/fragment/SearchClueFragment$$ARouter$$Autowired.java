/*
 * Fills a SearchClueFragment's fields from its arguments Bundle, reading each value under its
 * route key, for example the field search from "isSearch", and reading param as a Parcelable cast
 * to BaseParam. It first looks up a SerializationService through ARouter. getArguments() is
 * dereferenced without a check, so the fragment must already have arguments when inject runs.
 */
package com.dravator.ydrm.work.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.params.BaseParam;

public class SearchClueFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchClueFragment substitute = (SearchClueFragment)target;
    // A missing key gives null for the strings and param, and false for the booleans, following
    // the Bundle defaults.
    substitute.fragmentType = substitute.getArguments().getString("fragmentType");
    substitute.search = substitute.getArguments().getBoolean("isSearch");
    substitute.selectTopic = substitute.getArguments().getBoolean("selectTopic");
    substitute.param = (BaseParam) substitute.getArguments().getParcelable("param");
    substitute.fromPage = substitute.getArguments().getString("fromPage");
    substitute.clueId = substitute.getArguments().getString("clueId");
    substitute.clueTitle = substitute.getArguments().getString("clueTitle");
  }
}
