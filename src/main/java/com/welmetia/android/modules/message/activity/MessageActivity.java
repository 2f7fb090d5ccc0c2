/*
 * Shows all system messages in one text view. Binding creates the manager, wires the close button
 * and sends the request. Success fills the text. Failure shows the exception layout, and a retry
 * hides it and sends the same request again.
 */
package com.welmetia.android.modules.message.activity;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.message.request.MessageRequest;
import com.welmetia.android.modules.message.response.MessageResponse;
import com.welmetia.android.modules.message.view.MessageView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

/**
 * System messages (/other/sysmessage): each message's title and content, or the "no more
 * messages" line when the list is empty.
 */
public class MessageActivity extends AppBaseActivity implements MessageView {

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_message);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<>(this, this);
        findViewById(R.id.relative_layout_close).setOnClickListener(v -> finish());
        getMessages();
    }

    private void getMessages() {
        // Clears any earlier error layout so that a retry starts again from the loading state.
        hideExceptionLayout();
        showProgress();
        baseManager.messageList(new MessageRequest.Builder()
                .context(this)
                .token(baseManager.getLoginToken())
                .build());
    }

    @Override
    public void onSuccessMessage(MessageResponse response) {
        hideProgress();
        RegularFontTextView textView = findViewById(R.id.text_view_message);
        if (ValidUtil.isEmpty(response.getMessages())) {
            // The "no more messages" string replaces any earlier text, and the loop below is
            // skipped.
            textView.setText(R.string.__t_home_mymessage_nomoredata);
            return;
        }
        // Each message adds its title, a newline, its content and a blank line. trim then drops
        // the trailing blank line, so two messages A/a and B/b give "A\na\n\nB\nb".
        StringBuilder text = new StringBuilder();
        for (MessageResponse.Message message : response.getMessages()) {
            text.append(message.getTitle()).append('\n').append(message.getContent()).append("\n\n");
        }
        textView.setText(text.toString().trim());
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // The error's message takes the place of the page, and onClickButtonRetry below sends the
        // request again.
        showExceptionLayout(error.getMessage());
    }

    @Override
    public void onClickButtonRetry(Object tag) {
        super.onClickButtonRetry(tag);
        getMessages();
    }
}
