package com.welmetia.android.modules.message.response;

public class MessageResponse {
}
