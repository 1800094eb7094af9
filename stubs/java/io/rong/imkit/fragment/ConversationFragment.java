// Stand-in for RongCloud IMKit 2.x (not the real SDK): shows the messages kept in memory for the
// conversation its rong:// uri names, and keeps each text the user sends.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type;
    private String targetId;
    private ListView listView;
    private List<Message> messages = new ArrayList<>();

    /** rong://PACKAGE/conversation/TYPE?targetId=ID */
    public void setUri(Uri uri) {
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        RongIMClient.getInstance().getOrCreateConversation(type, targetId, null);
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getActivity());
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(getActivity());
        final EditText input = new EditText(getActivity());
        Button send = new Button(getActivity());
        send.setText("发送");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (type != null && !TextUtils.isEmpty(text)) {
                    RongIMClient.getInstance().sendTextMessage(type, targetId, text);
                    input.setText("");
                    refresh();
                }
            }
        });
        // Only onMessageClick reaches the app's listener here, and its answer is ignored; portrait
        // and long clicks are never reported, unlike IMKit.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                if (listener != null) {
                    listener.onMessageClick(getActivity(), view, messages.get(position));
                }
            }
        });
        refresh();
        return root;
    }

    private void refresh() {
        if (listView == null || type == null) {
            return;
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        messages = RongIMClient.getInstance().getMessages(type, targetId);
        List<String> rows = new ArrayList<>();
        for (Message message : messages) {
            UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
            rows.add((sender != null ? sender.getName() : message.getSenderUserId()) + ": " + message.getText());
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
