package com.welmetia.android.modules.pay.view;

import com.welmetia.android.modules.pay.response.PackageBuyResponse;
import com.lib.base.BaseView;

/**
 * Interface of PackageBuyView.
 */
public interface PackageBuyView extends BaseView {

   /**
    * On success package.
    * @param response the PackageBuyResponse
    */
   void onSuccessPackage(PackageBuyResponse response);
}
