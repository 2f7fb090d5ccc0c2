/*
 * Shows one social account link and lets the user bind or unbind it. newInstance packs the
 * provider type, email, name, id and a bound flag into the fragment's arguments. onGetBundleData
 * reads them back into fields that onBindData needs, so it must run first. onBindData builds the
 * manager with this fragment as its view, fills the texts, and picks the icon and title by type.
 * Tapping the status text sends a bind or unbind request according to haveData, and the manager
 * answers through the UpdateSocialStatusView callbacks; the success ones flip haveData and relabel
 * the button.
 */
package com.welmetia.android.modules.social.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.social.request.BindSocialRequest;
import com.welmetia.android.modules.social.request.UnBindSocialRequest;
import com.welmetia.android.modules.social.response.BindSocialResponse;
import com.welmetia.android.modules.social.response.UnBindResponse;
import com.welmetia.android.modules.social.view.UpdateSocialStatusView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.MediaUtil;
import com.lib.utils.ValidUtil;

public class SocialDetailFragment extends AppBaseFragment implements UpdateSocialStatusView {
	private static final String ARG_SOCIAL_TYPE = "ARG_SOCIAL_TYPE";
	private static final String ARG_SOCIAL_EMAIL = "ARG_SOCIAL_EMAIL";
	private static final String ARG_SOCIAL_NAME = "ARG_SOCIAL_NAME";
	private static final String ARG_SOCIAL_ID = "ARG_SOCIAL_ID";
	private static final String ARG_SOCIAL_HAVE_DATA = "ARG_SOCIAL_HAVE_DATA";
	@BindView(R.id.image_view_social)
	AppCompatImageView imageViewSocial;
	@BindView(R.id.text_view_social)
	RegularFontTextView textViewSocial;
	@BindView(R.id.text_view_status)
	RegularFontTextView textViewStatus;
	@BindView(R.id.text_view_title)
	RegularFontTextView textViewTitle;

	String type;
	String email;
	String name;
	String id;
	/**
	 * True when the account is already linked; it decides both the button label in init and which
	 * request bindSocial sends.
	 */
	boolean haveData;


	public SocialDetailFragment() {
		// Required empty public constructor
	}

	public static SocialDetailFragment newInstance(String type, String email, String name, String id, boolean haveData) {
		SocialDetailFragment fragment = new SocialDetailFragment();
		Bundle args = new Bundle();
		args.putString(ARG_SOCIAL_TYPE, type);
		args.putString(ARG_SOCIAL_EMAIL, email);
		args.putString(ARG_SOCIAL_NAME, name);
		args.putString(ARG_SOCIAL_ID, id);
		args.putBoolean(ARG_SOCIAL_HAVE_DATA, haveData);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onGetBundleData(Bundle args) {
		super.onGetBundleData(args);
		// The empty-string defaults keep type non-null, so the switch in onBindData cannot fail on
		// it; a missing or null value reads as empty.
		type = args.getString(ARG_SOCIAL_TYPE, "");
		email = args.getString(ARG_SOCIAL_EMAIL, "");
		name = args.getString(ARG_SOCIAL_NAME, "");
		id = args.getString(ARG_SOCIAL_ID, "");
		haveData = args.getBoolean(ARG_SOCIAL_HAVE_DATA, false);
	}

	@Override
	public void onSetupView() {
		super.onSetupView();
		setLayoutView(R.layout.fragment_social_detail);
	}

	@Override
	public void onBindData() {
		super.onBindData();
		baseManager = new BaseManager<>(getContext(), this);
		// Falls back to the id when no email is known. Telegram is always opened with an empty
		// email, and a null Twitter email is read back as empty, so both show the id.
		if (!ValidUtil.isEmpty(email))
			textViewSocial.setText(email);
		else
			textViewSocial.setText(id);
		init();

		// Only these four type strings set an icon and a title; any other value leaves the
		// layout's defaults.
		switch (type) {
			case "facebook":
				MediaUtil.loadPicassoImg(getContext(), "", imageViewSocial, R.drawable.ic_facebook_login);
				textViewTitle.setText(getString(R.string.__t_settings_facebook));
				break;
			case "google":
				MediaUtil.loadPicassoImg(getContext(), "", imageViewSocial, R.drawable.ic_google_login);
				textViewTitle.setText(getString(R.string.__t_settings_google));
				break;
			case "twitter":
				MediaUtil.loadPicassoImg(getContext(), "", imageViewSocial, R.drawable.ic_twiter_login);
				textViewTitle.setText(getString(R.string.__t_settings_twitter));
				break;
			case "telegram":
				MediaUtil.loadPicassoImg(getContext(), "", imageViewSocial, R.drawable.ic_telegram_login);
				textViewTitle.setText(getString(R.string.__t_settings_telegram));
				break;
		}

	}

	@OnClick({R.id.image_view_close, R.id.text_view_status})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.image_view_close:
				onBackPressed();
				break;
			case R.id.text_view_status:
				// Passes the current flag: true sends unbind, false sends bind.
				bindSocial(haveData);
				break;
		}
	}

	@Override
	public void onSuccessBind(BindSocialResponse bindSocialResponse) {
		hideProgress();
		// The flag is flipped only on success, so after an error the label and the next request
		// stay as they were.
		haveData = !haveData;
		init();
	}

	@Override
	public void onSuccessUnBind(UnBindResponse unBindResponse) {
		hideProgress();
		haveData = !haveData;
		init();
	}

	@Override
	public void onErrorResponse(RetrofitError retrofitError) {
		hideProgress();
		showOneButtonsDialog(retrofitError.getMessage());
	}

	/**
	 * Labels the status button with the action it will trigger: unbind when linked, bind when not.
	 */
	private void init() {
		if (haveData)
			textViewStatus.setText(getString(R.string.__t_settings_unbind));
		else
			textViewStatus.setText(getString(R.string.__t_settings_bind));
	}

	/**
	 * Shows progress before the call, and each callback above hides it again. Both requests carry
	 * the same login token, email, type and id fields.
	 */
	private void bindSocial(boolean bindStatus) {
		showProgress();
		if (bindStatus) {
			baseManager.unbindSocial(new UnBindSocialRequest
					.Builder()
					.context(getContext())
					.token(baseManager.getLoginToken())
					.email(email)
					.type(type)
					.id(id)
					.build());
		} else {
			baseManager.bindSocial(new BindSocialRequest
					.Builder()
					.context(getContext())
					.token(baseManager.getLoginToken())
					.email(email)
					.type(type)
					.id(id)
					.build());
		}
	}
}
