/*
 * Shows the user's tasks, a sign-in calendar and the remaining free service time, and turns taps
 * into server requests or navigation. Loading runs as a chain: getStatus() fills the task list
 * adapter, and its success triggers getCalendar(), which marks signed days and shows the total. A
 * failed status call still requests the calendar. A completed task via getComplete() is followed
 * by a fresh status load and time refresh. Progress shown by getStatus or getComplete is hidden in
 * onSuccessStatus or onErrorResponse.
 */
package com.welmetia.android.modules.task.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.bind.fragment.BindEmailFragment;
import com.welmetia.android.modules.password.fragment.ExchangePasswordFragment;
import com.welmetia.android.modules.task.activity.SharePromoteActivity;
import com.welmetia.android.modules.task.activity.TaskFeedbackActivity;
import com.welmetia.android.modules.task.adapter.TaskListAdapter;
import com.welmetia.android.modules.task.model.StatusModel;
import com.welmetia.android.modules.task.request.CompleteRequest;
import com.welmetia.android.modules.task.request.GetCalendarRequest;
import com.welmetia.android.modules.task.request.GetStatusRequest;
import com.welmetia.android.modules.task.response.CompleteResponse;
import com.welmetia.android.modules.task.response.GetCalendarResponse;
import com.welmetia.android.modules.task.response.GetStatusResponse;
import com.welmetia.android.modules.task.signdate.OnSignedSuccess;
import com.welmetia.android.modules.task.signdate.SignDate;
import com.welmetia.android.modules.task.view.TaskView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends AppBaseFragment implements TaskView, TaskListAdapter.OnClickListener {

    @BindView(R.id.signDate)
    SignDate signDate;
    @BindView(R.id.tv_sign_day)
    RegularFontTextView tvSignDay;
    @BindView(R.id.tv_sign)
    RegularFontTextView tvSign;
    @BindView(R.id.recycler_task_list)
    RecyclerView recyclerTaskList;

    /**
     * Holds the status list from the server. It also supplies the sign-in task's model when the
     * sign text is tapped.
     */
    private TaskListAdapter taskListAdapter;
    @BindView(R.id.text_view_expire_date)
    RegularFontTextView textViewExpireDate;


    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_task);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when getCurrentFragment() reports this type, so requests are not sent while
        // another fragment is in front.
        if (getCurrentFragment() instanceof TaskFragment) {
            getStatus();
            reloadInfo();
        }
    }

    @Override
    public void onUpdateFragment(Bundle data) {
        super.onUpdateFragment(data);
        // TaskFeedbackFragment sets this flag after a successful submit. A missing key defaults to
        // false and causes no reload.
        if (data.getBoolean("ARG_TASK_GET_STATUS", false)) {
            getStatus();
        }
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<>(getContext(), this);
        taskListAdapter = new TaskListAdapter(getContext(), this);
        // A zero change duration stops rows from animating when setList updates them.
        recyclerTaskList.getItemAnimator().setChangeDuration(0);
        recyclerTaskList.setFocusable(false);
        recyclerTaskList.setHasFixedSize(true);
        recyclerTaskList.setAdapter(taskListAdapter);
        recyclerTaskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollItem is posted, so it runs after the current scroll callback returns and
                // sees the layout manager's updated positions.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        taskListAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });

            }
        });
        signDate.setOnSignedSuccess(new OnSignedSuccess() {
            @Override
            public void onSignedSuccess() {
                Log.e("wqf", "Success");
            }
        });
        // Fills the expiry text once at bind time; onResume fills it again each time the fragment
        // resumes.
        reloadInfo();
    }

    @OnClick({R.id.image_view_close, R.id.text_view_regul, R.id.text_view_record, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;
            case R.id.text_view_regul:
                switchFragment(RegularFragment.newInstance());
                break;
            case R.id.text_view_record:
                switchFragment(RecordListFragment.newInstance());
                break;
            case R.id.tv_sign:
                // Status "2" sends a complete request for the sign task, and status "1" shows a
                // one-button dialog. Any other status, or a model that ValidUtil reports empty,
                // does nothing.
                StatusModel statusModel = taskListAdapter.getSignData();
                if (!ValidUtil.isEmpty(statusModel) && statusModel.getStatus().equals("2")) {
                    getComplete(statusModel.getTaskId());
                } else if (!ValidUtil.isEmpty(statusModel) && statusModel.getStatus().equals("1")) {
                    showOneButtonsDialog(getContext().getString(R.string._t_task_click_sign_complete), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissTwoButtonsDialog();
                        }
                    }, false);
                }
                break;
        }
    }


    @Override
    public void onClickItem(StatusModel statusModel, int position) {
        if (statusModel.getTaskId().equals("1")) {
            if (statusModel.getStatus().equals("2")) {
                getComplete(statusModel.getTaskId());
            }
        } else if (statusModel.getTaskId().equals("2")) {
            if (statusModel.getStatus().equals("0")) {
                switchFragment(BindEmailFragment.newInstance("bind", true));
            } else if (statusModel.getStatus().equals("2")) {
                getComplete(statusModel.getTaskId());
            }
        } else if (statusModel.getTaskId().equals("8")) {
            if (statusModel.getStatus().equals("0")) {
                switchFragment(ExchangePasswordFragment.newInstance("", "", "normal", "task"));
            } else if (statusModel.getStatus().equals("2")) {
                getComplete(statusModel.getTaskId());
            }
        } else if (statusModel.getTaskId().equals("9")) {
            if (statusModel.getStatus().equals("2")) {
                getComplete(statusModel.getTaskId());
            } else {
                switchFragment(PromoteSuccessFragment.newInstance());

            }
        } else if (statusModel.getTaskId().equals("10")) {
            if (statusModel.getStatus().equals("2")) {
                getComplete(statusModel.getTaskId());
            } else {
                switchFragment(SharePromoteFragment.newInstance());
            }
        } else if (statusModel.getTaskId().equals("11")) {
            if (statusModel.getStatus().equals("0")) {
                switchFragment(TaskFeedbackFragment.newInstance(false));
            } else if (statusModel.getStatus().equals("2")) {
                getComplete(statusModel.getTaskId());
            }
        }
    }

    @Override
    public void onSuccessStatus(GetStatusResponse getStatusResponse) {
        hideProgress();
        // chkAdapterIsEmpty runs after setList so the empty-state layout matches the new list.
        taskListAdapter.setList(getStatusResponse.getStatusModelList());
        chkAdapterIsEmpty();
        // The calendar is requested only after statuses load, or from onErrorResponse when the
        // status call fails.
        getCalendar();
    }

    @Override
    public void onSuccessComplete(CompleteResponse completeResponse) {
        getStatus();
        reloadInfo();
    }

    @Override
    public void onSuccessCalendar(GetCalendarResponse calendarResponse) {
        // If the response has no dates, setDataList is skipped and the calendar keeps whatever it
        // showed before. The total day count is still written.
        List<String> dataList = new ArrayList<>();
        if (!ValidUtil.isEmpty(calendarResponse.getDateList())) {
            // keep only the day part of each signed date
            for (int i = 0; i < calendarResponse.getDateList().size(); i++) {
                String[] date = calendarResponse.getDateList().get(i).split("-");
                // A string with no '-' is kept whole, because split then returns a single element.
                dataList.add(date[date.length - 1]);
            }
        }
        if (!ValidUtil.isEmpty(dataList)) {
            signDate.setDataList(dataList);
        }
        setSignDays(calendarResponse.getTotalday());
    }

    private void setSignDays(String day) {
        // The span covers the first place the day text appears in the formatted string. For
        // example, day "12" gives end = start + 2.
        SpannableString signDay = new SpannableString(getContext().getString(R.string._t_task_get_sign_days, day));
        int start = signDay.toString().indexOf(day);
        int end = start + day.length();
        signDay.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        signDay.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_blue_dark2)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvSignDay.setText(signDay);
        tvSignDay.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // Only a failed status load goes on to the calendar. Other failures just hide the progress
        // and show no message.
        if (error.getUrl().equalsIgnoreCase("/mission/getstatus")) {
            getCalendar();
        }
    }

    public void getStatus() {
        showProgress();
        baseManager.getStatus(new GetStatusRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }

    /**
     * The task id is sent as mission_id. The reply arrives in onSuccessComplete, which reloads
     * statuses and the expiry text.
     */
    public void getComplete(String task_id) {
        showProgress();
        baseManager.getComplete(new CompleteRequest.Builder()
                .context(getContext())
                .mission_id(task_id)
                .token(baseManager.getLoginToken())
                .build());
    }

    /**
     * No progress is shown for this call, and a failure only passes through the generic
     * hideProgress in onErrorResponse.
     */
    public void getCalendar() {
        baseManager.getCalendar(new GetCalendarRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }


    /**
     * CLEAR_TOP closes any activities above an existing SharePromoteActivity in its task instead
     * of stacking another copy.
     */
    public void switchToShareFragment() {
        Intent intent = new Intent(getContext(), SharePromoteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void switchToTaskfeedbackFragment() {
        Intent intent = new Intent(getContext(), TaskFeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void chkAdapterIsEmpty() {
        // With no tasks, an empty-state layout replaces the list; otherwise that layout is hidden.
        if (taskListAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_home_mymessage_nomoredata, true);
        } else {
            hideExceptionLayout();
        }
    }

    private void reloadInfo() {
        // Free service shows the unlimited text. Otherwise the remaining milliseconds are split
        // into days, hours and minutes, and seconds are dropped. For example, 90,061,000 ms gives
        // 1 day; the remainder of 3,661,000 gives 1 hour; and 90,061,000 % 3,600,000 = 61,000
        // gives 1 minute.
        if (baseManager.IsfreeService()) {
            textViewExpireDate.setText(getContext().getString(R.string._t_task_unlimited));
        } else {
            if (baseManager.getFreeRemainTime() > 0) {
                long millisecond = baseManager.getFreeRemainTime();
                long day = millisecond / (1000 * 60 * 60 * 24);
                long hour = (millisecond % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minute = (millisecond % (1000 * 60 * 60)) / (1000 * 60);
                textViewExpireDate.setText(day + getContext().getString(R.string._t_task_remain_day) + hour + getContext().getString(R.string._t_task_remain_hour) + minute + getContext().getString(R.string._t_task_remain_min));
            } else {
                // A zero or negative remaining time shows 0 for every unit rather than negative
                // numbers.
                textViewExpireDate.setText("0" + getContext().getString(R.string._t_task_remain_day) + "0" + getContext().getString(R.string._t_task_remain_hour) + "0" + getContext().getString(R.string._t_task_remain_min));

            }
        }
    }
}
