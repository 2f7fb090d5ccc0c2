package com.welmetia.android.modules.message.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps the "list" array of system messages; the list is null when the key is absent.
 */
public class MessageResponse {

    @SerializedName("list")
    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }

    public static class Message {
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
