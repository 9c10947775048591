package com.zalmelio.adlibrary.listener;

import com.zalmelio.adlibrary.bean.ADBean;

/**
 * What the house splash (SelfKPView) reports; it ends in onFail or onClose.
 */
public interface SelfKPListener {
    void onShow(ADBean adBean);

    void onFail(ADBean adBean);

    void onClick(ADBean adBean);

    void onClose(ADBean adBean);
}
