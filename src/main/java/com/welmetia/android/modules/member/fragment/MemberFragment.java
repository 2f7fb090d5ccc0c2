/*
 * Builds on the package-buying page, whose binding also loads the package list. For a logged-in
 * user it adds the member request, and when that succeeds the spinner is hidden and the validity
 * baseManager holds is drawn again.
 */
package com.welmetia.android.modules.member.fragment;

import android.os.Bundle;

import com.welmetia.android.modules.member.request.MemberRequest;
import com.welmetia.android.modules.member.response.MemberResponse;
import com.welmetia.android.modules.member.view.MemberView;
import com.welmetia.android.modules.pay.fragment.PackageBuyFragment;

/**
 * The membership page of MemberActivity: the package list of PackageBuyFragment, plus the trial
 * level (/index/triallvl) for a logged-in user, whose validity BaseManager stores.
 */
public class MemberFragment extends PackageBuyFragment implements MemberView {

    public static MemberFragment newInstance() {
        MemberFragment fragment = new MemberFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onBindData() {
        // super must run first, because PackageBuyFragment.onBindData creates the baseManager that
        // the lines below use.
        super.onBindData();
        if (baseManager.isUserLogin()) {
            showProgress();
            baseManager.getMember(new MemberRequest.Builder()
                    .context(getContext())
                    .token(baseManager.getLoginToken())
                    .build());
        }
    }

    @Override
    public void onSuccessMember(MemberResponse response) {
        // The response body is not read here; reloadExpireDate only redraws whatever validity
        // baseManager already holds.
        hideProgress();
        reloadExpireDate();
    }
}
