// Stand-in for RongCloud IM (not the real SDK): one text message of a conversation, kept in memory.
package io.rong.imlib.model;

public class Message {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    /**
     * A plain string here; the SDK's Message carries a MessageContent, read through getContent().
     */
    private final String text;
    private final long sentTime;
    /**
     * The SDK keeps this in ReceivedStatus.
     */
    private boolean read;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId, String text, long sentTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.text = text;
        this.sentTime = sentTime;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getText() {
        return text;
    }

    public long getSentTime() {
        return sentTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
