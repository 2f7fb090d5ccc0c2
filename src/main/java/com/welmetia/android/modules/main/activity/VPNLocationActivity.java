/*
 * Hosts the VPN location screen and turns a tapped country into a connection attempt. onBindData
 * shows VPNLocationFragment, creates the BaseManager and works out once whether the SIM passes the
 * isCmCC test; checkSelectedNational and is4G depend on both being set. checkSelectedNational may
 * first show a dialog, then hands the country to checkSelectedChild (connect or open the child
 * list) or checkSelectedPingValue (ping every child and take the fastest). Both paths end in
 * vpnConnect, which checks BaseManager's validation flags and then shows an error or warning
 * dialog, opens the pay fragment, or calls backToHome with the chosen country and child.
 */
package com.welmetia.android.modules.main.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.fragment.VPNLocationFragment;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.main.response.GetAllNationalVPNResponse;
import com.welmetia.android.widget.ping.PingRunnable;
import com.lib.utils.LogUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.util.List;

public class VPNLocationActivity extends AppBaseActivity {

    /**
     * Country code of the special national entry; checkSelectedNational and getCMCCModel compare
     * it ignoring case.
     */
    private final String cmccKey = "CMCC";
    /**
     * Each dialog field is overwritten whenever a new dialog is built, so the button listeners
     * dismiss whichever instance is currently shown.
     */
    private AlertDialog cmccDialog;
    private AlertDialog errorDialog;

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_vpnlocation);
        setFrameLayoutView(R.id.frame_layout_vpnloc);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        switchFragment(VPNLocationFragment.newInstance());
        baseManager = new BaseManager<>(this);
        // Worked out only here, so a SIM change while the activity is alive is not seen by is4G.
        isCMCC =  isCmCC();
    }

    // True when the SIM's mobile country code starts with 460 or 204
    private boolean isCmCC(){
        boolean isCMCC = false;
        try {
            // From Android Q the MCC comes straight from the first active subscription; an empty
            // or null list leaves the result false.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                SubscriptionManager subscriptionManager = SubscriptionManager.from(this);
                List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                if(!ValidUtil.isEmpty(subscriptionInfoList)){
                    String subscriberId = subscriptionInfoList.get(0).getMccString();
                    LogUtil.logError("CheckCC","mcc subscriberId ==" + subscriberId);
                    if (ValidUtil.isEmpty(subscriberId))
                        return false;
                    if (subscriberId.startsWith("460") || subscriberId.startsWith("204"))
                        isCMCC = true;
                    else
                        isCMCC = false;

                }

            }else {

                // Before Q the subscriber ID (IMSI) is read, and its first three digits are the
                // MCC, so the same prefix test applies; the other values are only logged.
                TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                String subscriberId = telephonyManager.getSubscriberId();
                String name = telephonyManager.getSimOperatorName();
                String country = telephonyManager.getNetworkCountryIso();
                String androidId = Settings.Secure.getString(this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                TelephonyManager telephonyManager2 = (TelephonyManager) this.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                String appSubscriberId = telephonyManager2.getSubscriberId();
                LogUtil.logError("CheckCC","isCmcc subscriberId -" + subscriberId);
                LogUtil.logError("CheckCC","isCmcc name -" + name);
                LogUtil.logError("CheckCC","isCmcc country -" + country);
                LogUtil.logError("CheckCC","isCmcc aaa -" + androidId);
                LogUtil.logError("CheckCC","isCmcc aaa2 -" + appSubscriberId);
                if (ValidUtil.isEmpty(subscriberId))
                    return false;
                if (subscriberId.startsWith("460") || subscriberId.startsWith("204"))
                    isCMCC = true;
                else
                    isCMCC = false;
            }
        }catch (Exception e){

        }
        // Any exception in either branch, such as a SecurityException when phone-state permission
        // is missing, ends up here and returns false.
        return isCMCC;
    }
    /**
     * True only when mobile network info exists, reports CONNECTED and the SIM passed isCmCC. A
     * device without a mobile network gets null info and false. The radio generation is not
     * checked.
     */
    private boolean is4G(){
        ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (mobNetInfo!=null&&mobNetInfo.getState()!=null&&(mobNetInfo.getState() == NetworkInfo.State.CONNECTED)&&isCMCC) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Entry point for a country tap. isFromAll picks the child-list path; otherwise the children
     * are pinged. Nothing happens if the national list, the model or its country code is empty.
     */
    public void checkSelectedNational(NationalVPNModel nationalVPNModel,boolean isFromAll){
        if (ValidUtil.isEmpty(baseManager.getAllNationalVPNResponse())
           ||ValidUtil.isEmpty(nationalVPNModel)
           ||ValidUtil.isEmpty(nationalVPNModel.getCountryCode()))
            return;
        // The tapped entry is the special one. It goes on only when is4G holds; otherwise a
        // one-button notice is shown and nothing else happens.
        if (nationalVPNModel.getCountryCode().equalsIgnoreCase(cmccKey)){
           if (is4G()){
               if(isFromAll){
                   checkSelectedChild(nationalVPNModel);
               }else{
                   checkSelectedPingValue(nationalVPNModel);
               }
           }else{
               cmccDialog = createOneButtonDialog("",getString(R.string.__t_home_no_cmcc_user),getString(R.string.__t_home_ok),
                       new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               cmccDialog.dismiss();
                           }
                       });
               cmccDialog.show();
           }
        }else{
            // Another country on a qualifying connection gets a two-button dialog: the first
            // listener switches to the special entry, the second keeps the tapped country.
            if (is4G()){
                cmccDialog = createOneButtonDialog("",getString(R.string.__t_home_cmcc_user),getString(R.string.__t_home_direct),getString(R.string.__t_home_continue),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This local shadows the parameter, so the lookup result goes on
                                // instead of the tapped country; if getCMCCModel finds none, the
                                // dialog just closes.
                                NationalVPNModel nationalVPNModel = getCMCCModel();
                                if (!ValidUtil.isEmpty(nationalVPNModel)){
                                    if(isFromAll){
                                        checkSelectedChild(nationalVPNModel);
                                    }else{
                                        checkSelectedPingValue(nationalVPNModel);
                                    }
                                }
                                cmccDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cmccDialog.dismiss();
                                if(isFromAll){
                                    checkSelectedChild(nationalVPNModel);
                                }else{
                                    checkSelectedPingValue(nationalVPNModel);
                                }
                            }
                        });
                cmccDialog.show();

            }else{
                // Without a qualifying connection, the tapped country goes on with no dialog.
                if(isFromAll){
                    checkSelectedChild(nationalVPNModel);
                }else{
                    checkSelectedPingValue(nationalVPNModel);
                }
            }
        }

    }

    /**
     * Returns the first entry in the stored national list whose code equals cmccKey ignoring case.
     * Returns null when the response, its list or a match is missing.
     */
    private NationalVPNModel getCMCCModel(){
        GetAllNationalVPNResponse getAllNationalVPNResponse = baseManager.getAllNationalVPNResponse();
        if (ValidUtil.isEmpty(getAllNationalVPNResponse)
            ||ValidUtil.isEmpty(getAllNationalVPNResponse.getNationalVPNModelList()))
            return null;
        for (NationalVPNModel nationalVPNModel: getAllNationalVPNResponse.getNationalVPNModelList()) {
            if (nationalVPNModel.getCountryCode().equalsIgnoreCase(cmccKey)){
                return nationalVPNModel;
            }
        }
        return null;
    }

    /**
     * Acts only while VPNLocationFragment is the current fragment. Exactly one child connects at
     * once; zero or several children open that country's child list.
     */
    public void checkSelectedChild(NationalVPNModel nationalVPNModel){
        List<NationalChildVPNModel> nationalChildVPNModel = nationalVPNModel.getNationalChildVPNModel();
        if (this.getCurrentFragment() instanceof VPNLocationFragment) {
            if (!ValidUtil.isEmpty(nationalChildVPNModel) && nationalChildVPNModel.size() == 1) {
                vpnConnect(nationalVPNModel,nationalChildVPNModel.get(0));

            } else {
                ((VPNLocationFragment) this.getCurrentFragment()).switchFragmentNationalChild(nationalVPNModel);

            }
        }
    }

    public void checkSelectedPingValue(NationalVPNModel nationalVPNModel){
        List<NationalChildVPNModel> nationalChildVPNModel = nationalVPNModel.getNationalChildVPNModel();
        // Unlike checkSelectedChild, an empty child list does nothing here.
        if (ValidUtil.isEmpty(nationalChildVPNModel))
            return;
        if(nationalChildVPNModel.size() == 1) {
            vpnConnect(nationalVPNModel,nationalChildVPNModel.get(0));

        }else{
            // A reply must be strictly below 1000 to become goodChild. Example with three children
            // that reply 120, 80 and an error: goodPing goes 1000, 120, 80, the error leaves it
            // unchanged, the count reaches 3, and the 80 ms child is connected. If no reply is
            // below 1000, goodChild stays null and no connection is made.
            goodPing = 1000;
            goodChild = null;
            // A single-element array lets the anonymous listeners share a reply count. It is only
            // changed inside runOnUiThread, so increments never overlap.
            final int[] replies = {0};
            for (int i=0;i<nationalChildVPNModel.size();i++) {
                // Each task gets its own copy of i, so its callback reads its own child.
                int finalIndex = i;
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new PingRunnable(nationalChildVPNModel.get(i).getNationIpAddress(), this, nationalChildVPNModel.size(), new PingRunnable.OnPingListener() {
                    @Override
                    public void onPingSuccess(long ping) {
                        // Replies arrive on pool threads. Comparing and updating on the UI thread
                        // changes goodPing, goodChild and the count one reply at a time.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                int childPing = (int) ping;
                                LogUtil.logError("check ping result=",String.valueOf(childPing));
                                LogUtil.logError("check ping childname=",nationalChildVPNModel.get(finalIndex).getNationName());
                                if (childPing < goodPing) {
                                    goodPing = childPing;
                                    goodChild = nationalChildVPNModel.get(finalIndex);
                                }
                                // The connect waits until every child has replied (a failed ping
                                // counts as a reply that never wins) and needs a picked child.
                                if (++replies[0] >= nationalChildVPNModel.size() && goodChild != null) {
                                    LogUtil.logError("check ping goodping=",String.valueOf(goodPing));
                                    vpnConnect(nationalVPNModel,goodChild);
                                }
                            }
                        });
                    }

                    @Override
                    public void onPingError(long ping) {
                        onPingSuccess(Integer.MAX_VALUE);
                    }
                }));
            }
        }
    }
    public void vpnConnect(NationalVPNModel nationalVPNModel,NationalChildVPNModel nationalChildVPNModel){
        // For code "ff" a node is usable when any of the four BaseManager checks passes; otherwise
        // an expiry notice is shown.
        if (!ValidUtil.isEmpty(nationalVPNModel) && nationalVPNModel.getCountryCode().equalsIgnoreCase("ff")) {
            if (!baseManager.getFreeValidateWithChecking()
                    &&!baseManager.IsfreeService()
                    &&!baseManager.getGameValidateWithChecking()
                    &&!baseManager.getValidateWithChecking()) {
                errorDialog = createOneButtonDialog("", getString(R.string._t_free_node_expire), getString(R.string.__t_global_text_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                    }
                });
                errorDialog.show();
            } else {
                // A child whose getBusybusy parses to 90 or more asks first. For example, 95 shows
                // the dialog whose first button calls backToHome, while 89 goes straight to
                // backToHome.
                if (!ValidUtil.isEmpty(nationalChildVPNModel)
                        &&ParseUtil.parseInt(nationalChildVPNModel.getBusybusy()) >= 90) {
                    errorDialog = createOneButtonDialog("", getString(R.string._t_free_node), getString(R.string.__t_home_continue_connect), getString(R.string.__t_home_cancel_logout), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backToHome(nationalVPNModel,nationalChildVPNModel);
                            errorDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            errorDialog.dismiss();
                        }
                    });
                    errorDialog.show();
                }else {
                    backToHome(nationalVPNModel,nationalChildVPNModel);
                }
            }
        } else {
            // Other codes need getValidateWithChecking or getGameValidateWithChecking; with
            // neither, the pay fragment opens instead. A null model also lands here, because the
            // "ff" test short-circuits.
            if (!baseManager.getValidateWithChecking()
                    &&!baseManager.getGameValidateWithChecking()) {
                switchToPayFragment(this);
            } else {
                backToHome(nationalVPNModel,nationalChildVPNModel);
            }
        }

    }
    /**
     * Reset by each ping round and only written on the UI thread.
     */
    int goodPing = 1000;
    /**
     * Fastest child so far in the current ping round; null until some reply beats goodPing.
     */
    NationalChildVPNModel goodChild = null;
    /**
     * Set once in onBindData from isCmCC and read by is4G.
     */
    private boolean isCMCC;
}
