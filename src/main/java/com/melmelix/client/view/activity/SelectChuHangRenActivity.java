/*
 * Lets the member tick travellers from the list Client_Play.getPerson returns and sends the ticked
 * ones back to the caller. The tick is kept on each bean: the list adapter reads it to tint rows,
 * and the confirm button collects it. The activity listens on the event bus under UPDATA from
 * setListener until onDestroy. It reloads the list whenever that key arrives, for example after a
 * traveller is added in the screen the menu opens.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmelix.client.R;
import com.melmelix.client.a.eventbus.EventCallbacks;
import com.melmelix.client.a.provider.Providers;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.bean.ChuHangRenBean;
import com.melmelix.client.databinding.SelectChuhangrenBinding;
import com.melmelix.client.util.ApiClient;
import com.melmelix.client.util2.JsonUtils;
import com.melmelix.client.util2.StatusBarUtils;
import com.melmelix.client.util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Picks the travellers of a route order from the member's saved travellers; new ones are added
 * through AddChuHangRenActivity. Returns the chosen ones under "ChuHangRenBean".
 */
public class SelectChuHangRenActivity extends BaseActivity implements EventCallbacks.OnEventListener {

    /**
     * AddChuHangRenActivity posts this key after saving a traveller.
     */
    public static final String UPDATA = "SelectChuHangRenActivity.updata";
    private SelectChuhangrenBinding binding;
    /**
     * Backs both the adapter and the confirm step. It is refilled only in getPersons, so every row
     * index maps into it.
     */
    private List<ChuHangRenBean> persons = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.of(this).apply();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_chuhangren);
        binding.titleBar.back.setVisibility(View.GONE);
        binding.titleBar.title.setText("选择出行人");
        binding.titleBar.menuText.setText("添加");
        binding.titleBar.menuText.setVisibility(View.VISIBLE);
        binding.titleBar.menuBack.setVisibility(View.VISIBLE);
        // A plain inline adapter over persons, where positions and ids are list indices.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return persons.size();
            }

            @Override
            public Object getItem(int position) {
                return persons.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so a reused view has all its fields reset below, background
                // included, and a chosen tint never carries over to another row.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_chuhangren, parent, false);
                }
                ChuHangRenBean person = persons.get(position);
                ((TextView) convertView.findViewById(R.id.tv_nane_type)).setText(person.getPerson_birthday_str());
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(person.getPerson_name());
                ((TextView) convertView.findViewById(R.id.tv_code)).setText(person.getPerson_number());
                // A chosen row is tinted with app_green at alpha 66, as the calendars mark a day.
                convertView.setBackgroundColor(person.isCheck() ? 0x4217804A : Color.TRANSPARENT);
                return convertView;
            }
        };
        binding.listView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        // Registered here and removed in onDestroy, so the activity gets the refresh event for its
        // whole life and none after.
        Providers.getEventCenter().getEventBus().register(UPDATA, this);
        binding.titleBar.menuBack.setOnClickListener(this);
        binding.titleBar.menuText.setOnClickListener(this);
        binding.codeText.setOnClickListener(this);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChuHangRenBean person = persons.get(position);
                // A click toggles the tick, so clicking twice unticks the person. The whole list
                // is redrawn so the tint follows.
                person.setCheck(!person.isCheck());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        getPersons();
    }

    private void getPersons() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Client_Play.getPerson");
        ApiClient.request(context, true, params, new ApiClient.ArrayCallback() {
            @Override
            public void doSuccess(JSONArray array) {
                // The list is rebuilt from freshly parsed beans, so ticks made before a reload do
                // not carry over.
                persons.clear();
                persons.addAll(JsonUtils.parseList(array.toString(), ChuHangRenBean.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void doFailure(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_menuBack:
                finish();
                break;
            case R.id.titlebar_menuTv:
                startActivity(new Intent(context, AddChuHangRenActivity.class));
                break;
            case R.id.tv_code:
                ArrayList<ChuHangRenBean> chosen = new ArrayList<>();
                // Keeps list order: ticking the third traveller and then the first still returns
                // the first, then the third.
                for (ChuHangRenBean person : persons) {
                    if (person.isCheck()) chosen.add(person);
                }
                if (chosen.isEmpty()) {
                    ToastUtils.showToast(context, "请选择出行人");
                } else {
                    Intent intent = new Intent();
                    // The list goes through the Serializable overload of putExtra, so
                    // ChuHangRenBean must be serializable for the result to be delivered.
                    intent.putExtra("ChuHangRenBean", chosen);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onEventExcute(String key, Bundle bundle) {
        // Other keys are ignored, so the listener reacts only to its own.
        if (key.equals(UPDATA)) {
            getPersons();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the event bus from holding this activity once it is destroyed.
        Providers.getEventCenter().getEventBus().unregister(UPDATA, this);
    }
}
