/*
 * Gives the multi-type adapter a holder whose bindData writes nothing, so its rows show only their
 * inflated layout.
 */
package com.dravator.ydrm.core.holder;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;

public class JournalListAreaHolder  extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    public JournalListAreaHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse item, int position) {


    }
}
