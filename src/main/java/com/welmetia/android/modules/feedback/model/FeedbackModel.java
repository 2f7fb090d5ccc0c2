package com.welmetia.android.modules.feedback.model;

/**
 * check the feedback information of the model class.
 */
@SuppressWarnings("unused")
public class FeedbackModel {

}
