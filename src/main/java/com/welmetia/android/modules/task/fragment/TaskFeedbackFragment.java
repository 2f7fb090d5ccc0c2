/*
 * Collects a written comment and four star ratings (overall, speed, service, design) and sends
 * them in one feedback request through the shared BaseManager. Each rating bar's listener copies
 * its score into an int field. checking() validates those fields and the text before it builds the
 * request. The result comes back through the TaskfeedbackView callbacks. On success the feedback
 * flag is stored, and the screen either finishes the activity or clears back to TaskFragment with
 * a flag asking it to reload statuses. On error a one-button dialog shows the message.
 */
package com.welmetia.android.modules.task.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.task.request.TaskfeedbackRequest;
import com.welmetia.android.modules.task.response.TaskfeedbackResponse;
import com.welmetia.android.modules.task.view.TaskfeedbackView;
import com.welmetia.android.widget.RatingBarView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

public class TaskFeedbackFragment extends AppBaseFragment implements TaskfeedbackView {


    @BindView(R.id.edit_text_feedback)
    AppCompatEditText editTextFeedback;
    @BindView(R.id.button_feedback)
    AppCompatButton buttonFeedback;
    @BindView(R.id.rating_bar_overall)
    RatingBarView ratingBarOverall;
    @BindView(R.id.rating_bar_speed)
    RatingBarView ratingBarSpeed;
    @BindView(R.id.rating_bar_service)
    RatingBarView ratingBarService;
    @BindView(R.id.rating_bar_design)
    RatingBarView ratingBarDesign;
    @BindView(R.id.text_view_error_feedback)
    RegularFontTextView textViewErrorFeedback;


    /**
     * Scores written by the rating listeners, where 0 means not yet rated, which isEmptyScore
     * rejects. They stay 0 until the user taps a bar, because no starting value is read from the
     * bars.
     */
    int overAll = 0;
    int speed = 0;
    int service = 0;
    int ui = 0;


    /**
     * Read back from the ARG_TASK_FEEDBACK argument. True makes a successful submit finish the
     * activity instead of returning to TaskFragment.
     */
    private boolean isFeedback;

    /**
     * The flag travels in the fragment arguments under the same key that onGetBundleData reads, so
     * it survives fragment recreation.
     */
    public static TaskFeedbackFragment newInstance(boolean isFeedback) {
        TaskFeedbackFragment fragment = new TaskFeedbackFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("ARG_TASK_FEEDBACK",isFeedback);
        fragment.setArguments(arguments);
        return fragment;
    }
    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_taskfeedback);
    }
    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        isFeedback=bundle.getBoolean("ARG_TASK_FEEDBACK");
    }
    @Override
    public void onBindData() {
        super.onBindData();
        // The manager must exist before checking() or the response callbacks run, since they use
        // it for the login token, the request and the stored feedback flag.
        baseManager = new BaseManager<>(getContext(), this);
        ratingBarOverall.setStarsClickable(true);
        ratingBarOverall.setBindObject(1);
        ratingBarOverall.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int rating) {
                overAll=rating;
            }

        });
        ratingBarSpeed.setStarsClickable(true);
        ratingBarSpeed.setBindObject(1);
        ratingBarSpeed.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int rating) {
                speed=rating;
            }

        });
        ratingBarService.setStarsClickable(true);
        ratingBarService.setBindObject(1);
        ratingBarService.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int rating) {
                service=rating;
            }

        });
        ratingBarDesign.setStarsClickable(true);
        ratingBarDesign.setBindObject(1);
        ratingBarDesign.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int rating) {
                ui=rating;
            }

        });

    }



    @OnClick({R.id.image_view_close,R.id.button_feedback})
    public  void onViewClicked(View view){
        switch (view.getId()){
            case R.id.image_view_close:
                onBackPressed();
                break;
            case R.id.button_feedback:
                checking();
                break;
        }
    }


    @Override
    public void onSuccessFeedback(TaskfeedbackResponse taskfeedbackResponse) {
        hideProgress();
        baseManager.setIsfeedback(true);
        // finishAffinity closes this activity and the activities directly below it in the task
        // that share its affinity.
        if(isFeedback){
            getActivity().finishAffinity();
        }else{
            // ARG_TASK_GET_STATUS reaches TaskFragment.onUpdateFragment, which reloads the task
            // statuses so the feedback task shows its new state.
            Bundle arguments = new Bundle();
            arguments.putBoolean("ARG_TASK_GET_STATUS",true);
            clearFragmentStack(TaskFragment.class, arguments);

        }

    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        showOneButtonsDialog(error.getMessage());
    }
    /**
     * Checks run in a fixed order (overall, text, speed, service, design) and stop at the first
     * failure, so only one error shows at a time. For example, with overall 4, 25 characters of
     * text and speed 0, the score dialog appears and nothing is sent.
     */
    private void checking(){
        String content=editTextFeedback.getText().toString();
        if(isEmptyScore(overAll))
            return;

        if(isEmptyContent(content))
            return;
        if(isEmptyScore(speed))
            return;
        if(isEmptyScore(service))
            return;
        if(isEmptyScore(ui))
            return;
        hideKeyboard();
        showProgress();
        // Scores are sent as decimal strings, so a speed of 3 becomes "3".
        baseManager.taskFeedback(new TaskfeedbackRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .feedback(content)
                .ui(""+ui)
                .overall(""+overAll)
                .service(""+service)
                .speed(""+speed)
                .build());
    }
    // Feedback text needs at least 20 characters; the hint turns red otherwise
    private boolean isEmptyContent(String data) {


        // Empty text and text under 20 characters both color the hint red. Valid text sets it back
        // to gray so an earlier red state clears. For example, 19 characters fails and 20 passes.
        if (ValidUtil.isEmpty(data)) {
            textViewErrorFeedback.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_A400));
            return true;
        }
        else if (data.length()<20) {
            textViewErrorFeedback.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_A400));

            return true;
        }
        textViewErrorFeedback.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app_gray_light));
        return false;
    }
    /**
     * A zero score counts as missing and shows the score error dialog. Any other value passes.
     */
    private boolean isEmptyScore(int data) {


        if (data==0) {
            showOneButtonsDialog(getContext().getString(R.string._t_task_feedback_score_error));

            return true;
        }
        return false;
    }

}
