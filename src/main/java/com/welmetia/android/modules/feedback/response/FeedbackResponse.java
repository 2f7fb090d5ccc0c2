package com.welmetia.android.modules.feedback.response;

/**
 * check the feedback information of the response class.
 */
@SuppressWarnings("unused")
public class FeedbackResponse {

}
