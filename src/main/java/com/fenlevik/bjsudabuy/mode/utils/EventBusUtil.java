/*
 * Wraps an int type and a payload into a Message and posts it on EventBus's default bus.
 * Subscribers of Message receive it and can branch on getType.
 */
package com.fenlevik.bjsudabuy.mode.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil<T> {

    public void post(int type, T data) {
        EventBus.getDefault().post(new Message<>(type, data));
    }

    public static class Message<T> {
        private final int type;
        private final T data;

        public Message(int type, T data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public T getData() {
            return data;
        }
    }
}
