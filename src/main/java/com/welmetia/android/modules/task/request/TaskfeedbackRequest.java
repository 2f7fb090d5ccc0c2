/*
 * Gathers a token, a feedback value and the ui, overall, service and speed values into one
 * request. The Builder collects these six strings and a Context, build passes itself to the
 * private constructor, and getRequestMap puts each value under a key equal to its field name
 * before returning the base class's map.
 */
package com.welmetia.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class TaskfeedbackRequest extends AppBaseRequest {
    private final String token;
    private final String feedback;
    /**
     * The ui, overall, service and speed values are Strings, so any scale or format is up to the
     * caller; nothing here converts or checks them.
     */
    private final String ui;
    private final String overall;
    private final String service;
    private final String speed;
    private TaskfeedbackRequest(TaskfeedbackRequest.Builder builder) {
        super();
        this.context = builder.context;
        this.token = builder.token;
        this.feedback = builder.feedback;
        this.ui = builder.ui;
        this.overall = builder.overall;
        this.service = builder.service;
        this.speed = builder.speed;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // All six entries are put on each call, including any never set on the builder, which
        // arrive as null.
        putRequestMap("token", this.token);
        putRequestMap("feedback", this.feedback);
        putRequestMap("ui", this.ui);
        putRequestMap("overall", this.overall);
        putRequestMap("service", this.service);
        putRequestMap("speed", this.speed);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String feedback;
        private String ui;
        private String overall;
        private String service;
        private String speed;

        public TaskfeedbackRequest.Builder context(Context context) {
            this.context = context;
            return this;
        }
        public TaskfeedbackRequest.Builder token(String val) {
            token = val;
            return this;
        }
        public TaskfeedbackRequest.Builder feedback(String val) {
            feedback = val;
            return this;
        }
        public TaskfeedbackRequest.Builder ui(String val) {
            ui = val;
            return this;
        }
        public TaskfeedbackRequest.Builder overall(String val) {
            overall = val;
            return this;
        }
        public TaskfeedbackRequest.Builder service(String val) {
            service = val;
            return this;
        }
        public TaskfeedbackRequest.Builder speed(String val) {
            speed = val;
            return this;
        }

        /**
         * Setters return the builder so calls chain, for example new
         * Builder().token(t).feedback(f).ui(u).build(); values left unset stay null.
         */
        public TaskfeedbackRequest build() {
            return new TaskfeedbackRequest(this);
        }
    }
}
