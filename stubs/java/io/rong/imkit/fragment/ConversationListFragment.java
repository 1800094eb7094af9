// Stand-in for RongCloud IMKit 2.x (not the real SDK): lists the conversations kept in memory with their
// last message and unread count; a tap goes to the app's listener, else opens the chat.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    private ListView listView;
    private final List<UIConversation> items = new ArrayList<>();

    /**
     * The uri is ignored here and every conversation is listed, unlike IMKit, where it names the
     * conversation types to show.
     */
    public void setUri(Uri uri) {
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation conversation = items.get(position);
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationClick(getActivity(), view, conversation)) {
                    // Every conversation opens as a private chat here, whatever its type, unlike
                    // IMKit, which opens it with its own type.
                    RongIM.getInstance().startPrivateChat(getActivity(), conversation.getConversationTargetId(),
                            conversation.getUIConversationTitle());
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                return listener != null && listener.onConversationLongClick(getActivity(), view, items.get(position));
            }
        });
        refresh();
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        if (listView == null) {
            return;
        }
        items.clear();
        List<String> rows = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            String title = conversation.getConversationTitle();
            UserInfo user = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            if ((title == null || title.isEmpty()) && user != null) {
                title = user.getName();
            }
            items.add(new UIConversation(conversation, title));
            List<Message> messages = RongIMClient.getInstance().getMessages(conversation.getConversationType(), conversation.getTargetId());
            int unread = 0;
            for (Message message : messages) {
                if (!message.isRead()) unread++;
            }
            String last = messages.isEmpty() ? "" : messages.get(messages.size() - 1).getText();
            rows.add(title + (unread > 0 ? " (" + unread + ")" : "") + "\n" + last);
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
