// Stand-in for RongCloud IM (not the real SDK): no IM server can be reached, so the client keeps the
// conversations and messages of this device in memory; unread counts come from the messages that others
// sent and that were not yet shown.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RongIMClient {

    public enum ErrorCode {
        /**
         * Only three codes here, unlike the SDK, which defines many more.
         */
        RC_NET_UNAVAILABLE(30002), PARAMETER_ERROR(33003), UNKNOWN(-1);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private String currentUserId;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /** The conversation with this target, created when it is first opened. */
    public synchronized Conversation getOrCreateConversation(Conversation.ConversationType type, String targetId, String title) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation == null) {
            conversation = new Conversation(type, targetId, title);
            conversations.put(key(type, targetId), conversation);
        } else if (title != null && !title.isEmpty()) {
            conversation.setConversationTitle(title);
        }
        return conversation;
    }

    public synchronized List<Conversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** Keeps a text message that this device's user sends in the conversation. */
    public synchronized Message sendTextMessage(Conversation.ConversationType type, String targetId, String text) {
        getOrCreateConversation(type, targetId, null);
        Message message = new Message(type, targetId, currentUserId, text, System.currentTimeMillis());
        message.setRead(true);
        List<Message> list = messages.get(key(type, targetId));
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key(type, targetId), list);
        }
        list.add(message);
        return message;
    }

    /** Marks every message of the conversation as read. */
    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        for (Message message : getMessages(type, targetId)) {
            message.setRead(true);
        }
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (this) {
            for (Message message : getMessages(type, targetId)) {
                if (!message.isRead()) {
                    count++;
                }
            }
        }
        // The callback runs at once on the caller's thread here, unlike the SDK, which answers
        // later.
        callback.onSuccess(count);
    }
}
