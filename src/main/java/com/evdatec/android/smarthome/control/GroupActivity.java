/*
 * Lets a user log in to a control server, browse its places as a floor tree (floor, layer, room)
 * or a group tree (group, floor, layer), and send light or air-conditioning commands to a chosen
 * node. Each network call runs on its own worker thread, gated by the shared isSendMsg flag, and
 * reports back through endRequestHandler on the main thread. After a login succeeds, the handler
 * fetches details for the current view mode. Parsed data fills list_floors or list_groups, and two
 * drop-down header lists and the main list are derived from them by index. Picking a room returns
 * its address to the calling activity; picking any other row selects it as the target of later
 * commands.
 */
package com.evdatec.android.smarthome.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatec.android.smarthome.R;
import com.evdatec.android.smarthome.XmlLoadTabActivity;
import com.evdatec.android.smarthome.data.Floors;
import com.evdatec.android.smarthome.data.GroupAdapterBean;
import com.evdatec.android.smarthome.data.Groups;
import com.evdatec.android.smarthome.data.Layers;
import com.evdatec.android.smarthome.data.Rooms;
import com.evdatec.android.smarthome.service.RequestUtils;
import com.evdatec.android.smarthome.view.adapter.GroupAdapter;
import com.evdatec.android.smarthome.view.adapter.PopAdapter;
import com.evdatec.android.smarthome.view.materialloadingprogressbar.CircleProgressBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so every header, tab and command button wired in initView
 * routes to the single onClick switch.
 */
public class GroupActivity extends Activity implements OnClickListener{
	private GroupAdapter adapter_group;
	private PopAdapter adapter_pop;
	private TextView tv_login,tv_asFloor,tv_asGroup,groupmgm_tv_airconditioncold,groupmgm_tv_airconditionhot,
	groupmgm_tv_airconditionoff,groupmgm_tv_lightoff,groupmgm_tv_airconditionon,groupmgm_tv_lighton;
	private TextView groupmgm_tv_header1,groupmgm_tv_header2,groupmgm_tv_loading;
	private ListView groupmgm_list,popgroup_list;
	private LinearLayout groupmgm_ll_loading;
	private Button btn_back;
	private PopupWindow pop_list;
	private CircleProgressBar groupmgm_cb_loading;
	
	/**
	 * Set only by endRequestHandler after a login reply; controlDetailsEvent and controlEvent do
	 * nothing while it is false.
	 */
	private boolean isLogined = false;
	/**
	 * Server address and credentials used by every request; filled from SharedPreferences at start
	 * or from the login dialog, with userId also taken from the login reply.
	 */
	private String ip = "",name = "",pwd = "",
			userId = "";
	/**
	 * Parsed trees for the two view modes; controlDetailsEvent and parseDetails replace them with
	 * fresh empty lists before filling.
	 */
	private List<Groups> list_groups;
	private List<Floors> list_floors;
	/**
	 * Index 0 of both header lists is always an "all" entry; list_adaptergroups holds the rows of
	 * the main list, and selected_groups points into it.
	 */
	private List<GroupAdapterBean> list_adapterheader1s,list_adapterheader2s,list_adaptergroups;
	
	/**
	 * Message codes sent from worker threads to endRequestHandler; each pair differs only in
	 * success or failure.
	 */
	private final int END_LOGIN_OK = 1;
	private final int END_LOGIN_FAIL = 2;
	private final int END_DETAILS_OK = 3;
	private final int END_DETAILS_FAIL = 4;
	private final int END_SEND_OK = 7;
	private final int END_SEND_FAIL = 8;
	/**
	 * View modes stored in current_type, kept distinct from the message codes above.
	 */
	private final int SEND_AS_GROUP = 5;
	private final int SEND_AS_FLOOR = 6;
	/**
	 * Only the latest worker is referenced; dropping the reference does not stop a thread that is
	 * still running.
	 */
	private Thread  requestThread;
	/**
	 * Single-request gate: login, getDetails and sendControlCommand each return at once while it
	 * is true, and the worker clears it when done. volatile makes the worker's write visible to
	 * the main thread.
	 */
	private volatile boolean isSendMsg = false;
	/**
	 * Positions in the two header lists; 0 selects the "all" entry.
	 */
	private int selected_header1 = 0;
	private int selected_header2 = 0;
	/**
	 * Position in list_adaptergroups of the row that commands target; -1 means none, which blocks
	 * controlEvent.
	 */
	private int selected_groups = -1;
	/**
	 * Starts in floor mode, so the fetch made after login asks for floors unless the user has
	 * switched to groups.
	 */
	private int current_type = SEND_AS_FLOOR;
	private EditText edt_ip,edt_name,edt_pwd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or Android rejects it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.group_mgm);
		// initView must run before initUseInfo, because auto-login sets tv_login's text and shows
		// the loading panel, both looked up here.
		initView();
		initUseInfo();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.groupmgm_back) {//返回
			finish();
		}else if (id == R.id.groupmgm_asfloor) {
			controlDetailsEvent(SEND_AS_FLOOR);
		}else if (id == R.id.groupmgm_asgroup) {
			controlDetailsEvent(SEND_AS_GROUP);
		}else if (id == R.id.groupmgm_login) {
			// The same view toggles between login and logout; its current text decides which
			// action runs.
			String ss = tv_login.getText().toString();
			if (getResources().getString(R.string.login).equals(ss)) {
				//登录
				loginDialog();
			}else {
				//退出
				SharedPreferences sharedPreferences = getSharedPreferences("groupMgm", MODE_PRIVATE);
				sharedPreferences.edit().clear().commit();
				isLogined = false;
				userId = "";
				RequestUtils.init(ip, name, "", "");
				tv_login.setText(getResources().getString(R.string.login));
			}
		}else if (id == R.id.groupmgm_tv_airconditionoff) {//空调 关
			// Commands go to the selected row in the current view mode: the air-conditioning
			// buttons pass device "16" with state 0, 1 or 2, and the light buttons pass device "3"
			// with 0 or 100.
			controlEvent(current_type, "16", "0");
		}else if (id == R.id.groupmgm_tv_lightoff) {//灯光 关
			controlEvent(current_type, "3", "0");
		}else if (id == R.id.groupmgm_tv_airconditionon) {
			// no command is sent for this button
		}else if (id == R.id.groupmgm_tv_lighton) {
			controlEvent(current_type, "3", "100");
		}else if (id == R.id.groupmgm_tv_header1) {
			openPop(1);
		}else if (id == R.id.groupmgm_tv_header2) {
			openPop(2);
		}else if (id == R.id.groupmgm_tv_airconditioncold) {
			controlEvent(current_type, "16", "1");
		}else if (id == R.id.groupmgm_tv_airconditionhot) {
			controlEvent(current_type, "16", "2");
		}
	}
	
	/**
	 * Switches view mode and requests that mode's tree; needs a login. Both tabs are first drawn
	 * as unselected, then the chosen one is highlighted. current_type is set before getDetails so
	 * the parse posted from the worker uses the new mode. If a request is already running,
	 * getDetails drops the fetch, but the tab and mode still change.
	 */
	private void controlDetailsEvent(int type) {
		if (!isLogined) {
			Toast.makeText(GroupActivity.this, getResources().getString(R.string.loginnotice), Toast.LENGTH_LONG).show();
			return;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		tv_asFloor.setTextColor(Color.WHITE);
		tv_asFloor.setBackgroundResource(R.drawable.new_whiteline);
		tv_asGroup.setTextColor(Color.WHITE);
		tv_asGroup.setBackgroundResource(R.drawable.new_whiteline);
		current_type = type;
		switch (type) {
		case SEND_AS_FLOOR:
			// The old tree is dropped before the request, so a failed fetch leaves this mode with
			// no data.
			list_floors = new ArrayList<Floors>();
			params.add(new BasicNameValuePair("type", "Floor"));
			params.add(new BasicNameValuePair("userId", userId));
			getDetails(params);
			tv_asFloor.setTextColor(Color.rgb(34, 57, 83));
			tv_asFloor.setBackgroundResource(R.drawable.new_whitebg);
			break;
		case SEND_AS_GROUP:
			list_groups = new ArrayList<Groups>();
			params.add(new BasicNameValuePair("type", "Group"));
			params.add(new BasicNameValuePair("userId", userId));
			getDetails(params);
			tv_asGroup.setTextColor(Color.rgb(34, 57, 83));
			tv_asGroup.setBackgroundResource(R.drawable.new_whitebg);
			break;
		}
	}
	/**
	 * Builds and sends a command for the selected row; skipped without a login or a selection. In
	 * floor mode Type is "0". In group mode it is the row's group id, so a layer row with id 12
	 * under group 4 sends Type "4", ID "12".
	 */
	private void controlEvent(int type,String device,String state) {
		if (!isLogined || selected_groups <0) {
			return;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("Device", device));
		params.add(new BasicNameValuePair("State", state));
		params.add(new BasicNameValuePair("userId", userId));
		switch (type) {
		case SEND_AS_FLOOR:
			params.add(new BasicNameValuePair("Type", "0"));
			params.add(new BasicNameValuePair("ID", list_adaptergroups.get(selected_groups).getId()+""));
			break;
		case SEND_AS_GROUP:
			params.add(new BasicNameValuePair("Type", list_adaptergroups.get(selected_groups).getGroupid()+""));
			params.add(new BasicNameValuePair("ID", list_adaptergroups.get(selected_groups).getId()+""));
			break;
		}
		
		sendControlCommand(params);
	}
	/**
	 * Looks up the views, wires the main list and points every button at onClick. The list starts
	 * empty with no selection.
	 */
	private void initView() {
		groupmgm_tv_airconditioncold = (TextView) this.findViewById(R.id.groupmgm_tv_airconditioncold);
		groupmgm_tv_airconditionhot = (TextView) this.findViewById(R.id.groupmgm_tv_airconditionhot);
		
		tv_login = (TextView) this.findViewById(R.id.groupmgm_login);
		tv_asFloor = (TextView) this.findViewById(R.id.groupmgm_asfloor);
		tv_asGroup = (TextView) this.findViewById(R.id.groupmgm_asgroup);
		groupmgm_tv_airconditionoff = (TextView) this.findViewById(R.id.groupmgm_tv_airconditionoff);
		groupmgm_tv_lightoff = (TextView) this.findViewById(R.id.groupmgm_tv_lightoff);
		groupmgm_tv_airconditionon = (TextView) this.findViewById(R.id.groupmgm_tv_airconditionon);
		groupmgm_tv_lighton = (TextView) this.findViewById(R.id.groupmgm_tv_lighton);
		groupmgm_tv_header1 = (TextView) this.findViewById(R.id.groupmgm_tv_header1);
		groupmgm_tv_header2 = (TextView) this.findViewById(R.id.groupmgm_tv_header2);
		
		groupmgm_ll_loading = (LinearLayout) this.findViewById(R.id.groupmgm_ll_loading);
		groupmgm_tv_loading = (TextView) this.findViewById(R.id.groupmgm_tv_loading);
		groupmgm_cb_loading = (CircleProgressBar) this.findViewById(R.id.groupmgm_cb_loading);
		groupmgm_cb_loading.setColorSchemeColors(Color.rgb(34, 57, 83));
		// The loading panel starts hidden; the request methods show it and endRequestHandler hides
		// it again.
		initLoading("", false);
		
		groupmgm_list = (ListView) this.findViewById(R.id.groupmgm_list);
		
		btn_back = (Button) this.findViewById(R.id.groupmgm_back);
		
		list_adaptergroups = new ArrayList<GroupAdapterBean>();
		selected_groups = -1;
		adapter_group = new GroupAdapter(GroupActivity.this, list_adaptergroups);
		groupmgm_list.setAdapter(adapter_group);
		groupmgm_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Guards against a position past the current rows, such as a footer or a stale
				// click after the list shrank.
				if (position>=list_adaptergroups.size()) {
					return;
				}
				// Room rows end this screen: they carry an address instead of becoming the
				// selection.
				if (list_adaptergroups.get(position).isRoom()) {//房间点击 
					String selectip = list_adaptergroups.get(position).getUrl();
					if (list_adaptergroups.get(position).getPort() != null &&
							!list_adaptergroups.get(position).getPort().equals("")) {
						selectip += ":"+list_adaptergroups.get(position).getPort();
					}
					if (!selectip.contains("http://")) {
						selectip = "http://"+selectip;
					}
					if (!selectip.endsWith("/")) {
						selectip += "/";
					}
					String name = list_adaptergroups.get(position).getName();
					Intent intent = new Intent();
					intent.putExtra("selectip", selectip);
					intent.putExtra("selectname", name);
					// Hands the address and room name back to the starting activity under
					// XmlLoadTabActivity.RESULT_GROUP, then closes.
					GroupActivity.this.setResult(XmlLoadTabActivity.RESULT_GROUP,intent);
					finish();
				}else {
					// Any other row just becomes the command target, and the adapter highlights
					// it.
					selected_groups = position;
					adapter_group.setSelected(position);
					adapter_group.notifyDataSetChanged();
				}
			}
		});
		
		tv_login.setOnClickListener(this);
		tv_asFloor.setOnClickListener(this);
		tv_asGroup.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		groupmgm_tv_header1.setOnClickListener(this);
		groupmgm_tv_header2.setOnClickListener(this);
		groupmgm_tv_airconditionoff.setOnClickListener(this);
		groupmgm_tv_lightoff.setOnClickListener(this);
		groupmgm_tv_airconditionon.setOnClickListener(this);
		groupmgm_tv_lighton.setOnClickListener(this);
		groupmgm_tv_airconditionhot.setOnClickListener(this);
		groupmgm_tv_airconditioncold.setOnClickListener(this);
	}
	/**
	 * Shows the loading panel with str as its text when b is true; otherwise hides it and ignores
	 * str.
	 */
	private void initLoading(String str,boolean b) {
		if (b) {
			groupmgm_ll_loading.setVisibility(View.VISIBLE);
			groupmgm_tv_loading.setText(str);
		}else {
			groupmgm_ll_loading.setVisibility(View.GONE);
		}
	}
	/**
	 * Restores saved login fields and auto-logs in when ip and name are non-empty and a grouppwd
	 * key exists. The key's presence counts even if its value is empty. A failed login removes
	 * grouppwd, so the next start asks again. Afterwards both header lists are reset to the lone
	 * "all" entry.
	 */
	private void initUseInfo() {
		SharedPreferences sharedPreferences = getSharedPreferences("groupMgm", MODE_PRIVATE);
		if (sharedPreferences.contains("groupip")) {
			ip = sharedPreferences.getString("groupip", "");
		}
		if (sharedPreferences.contains("groupname")) {
			name = sharedPreferences.getString("groupname", "");
		}
		if (sharedPreferences.contains("grouppwd")) {
			pwd = sharedPreferences.getString("grouppwd", "");
		}
		if (sharedPreferences.contains("groupuserid")) {
			userId = sharedPreferences.getString("groupuserid", "");
		}
		if (!ip.equals("") && !name.equals("") && sharedPreferences.contains("grouppwd")) {
			//自动登陆
			RequestUtils.init(ip, name, pwd, userId);
			tv_login.setText(getResources().getString(R.string.logout));
			login();
		}else {
			tv_login.setText(getResources().getString(R.string.login));
		}
		list_floors = new ArrayList<Floors>();
		list_groups = new ArrayList<Groups>();
		list_adapterheader1s = new ArrayList<GroupAdapterBean>();
		list_adapterheader2s = new ArrayList<GroupAdapterBean>();
		selected_header1 = 0;
		selected_header2 = 0;
		// One bean instance is shared as entry 0 of both header lists.
		GroupAdapterBean bean = new GroupAdapterBean();
		bean.setId(-99);
		bean.setName(getResources().getString(R.string.all));
		list_adapterheader1s.add(bean);
		list_adapterheader2s.add(bean);
	}
	/**
	 * Shows a drop-down for header 1 or header 2 (type 1 or 2). The popup is built once and
	 * reused, with its width fixed to header 2's measured width at first open. Each call swaps in
	 * a new adapter and click listener for the chosen list.
	 */
	private void openPop(final int type) {
		if (pop_list == null) {
			//初始化pop窗
			View v = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
			int w = groupmgm_tv_header2.getMeasuredWidth();
			pop_list = new PopupWindow(v,w , LayoutParams.WRAP_CONTENT,false);
			popgroup_list = (ListView) v.findViewById(R.id.popgroup_list);
			pop_list.setFocusable(true);
			// A background drawable together with outside-touchable lets a tap outside the popup
			// dismiss it.
			pop_list.setBackgroundDrawable(new BitmapDrawable());
			pop_list.setOutsideTouchable(true);
		}
		switch (type) {
		case 1:
			adapter_pop = new PopAdapter(GroupActivity.this, list_adapterheader1s);
			popgroup_list.setAdapter(adapter_pop);
			popgroup_list.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (position<list_adapterheader1s.size()) {
						groupmgm_tv_header1.setText(list_adapterheader1s.get(position).getName());
					}
					// Choosing a top-level entry rebuilds header 2 for it, which resets its choice
					// to "all", and then rebuilds the main list.
					selected_header1 = position;
					initHeader2(current_type,selected_header1);
					prepareGroupList(current_type);
					pop_list.dismiss();
				}
			});
			pop_list.showAsDropDown(groupmgm_tv_header1);
			break;
		case 2:
			adapter_pop = new PopAdapter(GroupActivity.this, list_adapterheader2s);
			popgroup_list.setAdapter(adapter_pop);
			popgroup_list.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (position<list_adapterheader2s.size()) {
						groupmgm_tv_header2.setText(list_adapterheader2s.get(position).getName());
					}
					// Header 2 only narrows the main list; header 1's options stay as they are.
					selected_header2 = position;
					prepareGroupList(current_type);
					pop_list.dismiss();
				}
			});
			pop_list.showAsDropDown(groupmgm_tv_header2);
			break;
		}
	}
	/**
	 * Collects address, name and password; the old address and name are prefilled, the password is
	 * not. OK copies the trimmed values into the fields login reads, then starts it.
	 */
	private void loginDialog() {
		final Dialog dialog = new Dialog(this, R.style.BlackScreenDialog);
		View v = LayoutInflater.from(this).inflate(R.layout.new_login, null);
		dialog.setContentView(v);
		edt_ip = (EditText) v.findViewById(R.id.new_dialog_edtip);
		edt_ip.setText(ip);
		edt_name = (EditText) v.findViewById(R.id.new_dialog_edtusername);
		edt_name.setText(name);
		edt_pwd = (EditText) v.findViewById(R.id.new_dialog_edtpwd);
		TextView tvcancel = (TextView) v.findViewById(R.id.new_dialogcancel);
		TextView tvok = (TextView) v.findViewById(R.id.new_dialogok);
		
		tvcancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tvok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				name = edt_name.getText().toString().trim();
				pwd = edt_pwd.getText().toString().trim();
				ip = edt_ip.getText().toString().trim();
				login();
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Posts name and pwd to the login URL on a worker thread and reports END_LOGIN_OK or
	 * END_LOGIN_FAIL with the server's Message. Returns at once if another request is in flight.
	 */
	private void login() {
		if (isSendMsg) {
			return;
		}else {
			if (requestThread != null) {
				requestThread = null;
			}
			initLoading(getResources().getString(R.string.logining), true);
			isSendMsg = true;
			requestThread = new Thread(new Runnable() {
				@Override
				public void run() {
					isSendMsg = true;
					String url = RequestUtils.getLoginIp(ip);
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("name", name));
					params.add(new BasicNameValuePair("pwd", pwd));
					String result = RequestUtils.PostRequest(url, params);
					Log.e("result", result);
					boolean requestFlag = false;
					String message = "";
					// Success and Message are read before Data, so a reply with Success true but
					// no Data still counts as a login, and userId keeps its earlier value. A parse
					// failure before Success is read leaves the flag false.
					try {
						JSONObject obj = new JSONObject(result);
						if (obj.has("Success")) {
							requestFlag = obj.getBoolean("Success");
						}else {
							requestFlag = false;
						}
						if (obj.has("Message")) {
							message = obj.getString("Message");
						}
						JSONArray array = obj.getJSONArray("Data");
						if (array != null && array.length()>0) {
							JSONObject o = array.getJSONObject(0);
							// The user id comes from the first Data element and is sent with later
							// detail and command requests.
							userId = o.getString("UserID");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (Exception e) {
					}
					Message msg = endRequestHandler.obtainMessage();
					if (requestFlag) {
						msg.what = END_LOGIN_OK;
					}else {
						msg.what = END_LOGIN_FAIL;
					}
					msg.obj = message;
					msg.sendToTarget();
					isSendMsg = false;
				}
			});
			requestThread.start();
		}
	}
	/**
	 * Fetches the tree for the type given in params on a worker thread and reports END_DETAILS_OK
	 * or END_DETAILS_FAIL.
	 */
	private void getDetails(final List<NameValuePair> params) {
		if (isSendMsg) {
			return;
		}else {
			if (requestThread != null) {
				requestThread = null;
			}
			initLoading(getResources().getString(R.string.loading), true);
			isSendMsg = true;
			requestThread = new Thread(new Runnable() {
				@Override
				public void run() {
					isSendMsg = true;
					String url = RequestUtils.getDetailsIp(ip);
					String result = RequestUtils.PostRequest(url, params);
					Log.e("result", result);
					boolean requestFlag = false;
					String message = "";
					try {
						JSONObject obj = new JSONObject(result);
						if (obj.has("Success")) {
							requestFlag = obj.getBoolean("Success");
						}else {
							requestFlag = false;
						}
						if (obj.has("Message")) {
							message = obj.getString("Message");
						}
						// Parsing is posted to the main thread before the result message is sent.
						// Both go to the same handler queue, so the trees and header lists are
						// rebuilt before END_DETAILS_OK is handled.
						if (requestFlag) {
							final String json = result;
							final String msgText = message;
							endRequestHandler.post(new Runnable() {
								@Override
								public void run() {
									// current_type is read when this runs on the main thread, not
									// when the request started.
									parseDetails(json, current_type, true, msgText);
								}
							});
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (Exception e) {
					}
					isSendMsg = false;
					Message msg = endRequestHandler.obtainMessage();
					msg.obj = message;
					if (requestFlag) {
						msg.what = END_DETAILS_OK;
					}else {
						msg.what = END_DETAILS_FAIL;
					}
					msg.sendToTarget();
				}
			});
			requestThread.start();
		}
	}
	/**
	 * Posts a control command and reports END_SEND_OK or END_SEND_FAIL. The message defaults to
	 * the commandfail string, so an unparseable reply, or one without Message, shows that text.
	 */
	private void sendControlCommand(final List<NameValuePair> params) {
		if (isSendMsg) {
			return;
		}else {
			if (requestThread != null) {
				requestThread = null;
			}
			initLoading(getResources().getString(R.string.sending), true);
			isSendMsg = true;
			requestThread = new Thread(new Runnable() {
				@Override
				public void run() {
					isSendMsg = true;
					String url = RequestUtils.getControlIp(ip);
					boolean requestFlag = false;
					String message = getResources().getString(R.string.commandfail);
					String result = RequestUtils.PostRequest(url, params);
					try {
						JSONObject obj = new JSONObject(result);
						if (obj.has("Success")) {
							requestFlag = obj.getBoolean("Success");
						}else {
							requestFlag = false;
						}
						if (obj.has("Message")) {
							message = obj.getString("Message");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (Exception e) {
					}
					Message msg = endRequestHandler.obtainMessage();
					msg.obj = message;
					if (requestFlag) {
						msg.what = END_SEND_OK;
					}else {
						msg.what = END_SEND_FAIL;
					}
					msg.sendToTarget();
					isSendMsg = false;
				}
			});
			requestThread.start();
		}
	}
	/**
	 * Replaces the tree for the given mode with the parsed reply, then resets both header lists
	 * from it.
	 */
	private void parseDetails(String json,int type,boolean success,String message) {
		switch (type) {
		case SEND_AS_GROUP:
			list_groups = new ArrayList<>();
			pareseGroups(json);
			initHeader1s(SEND_AS_GROUP);
			break;
		case SEND_AS_FLOOR:
			list_floors = new ArrayList<>();
			parseFloor(json);
			initHeader1s(SEND_AS_FLOOR);
			break;
		}
	}
	/**
	 * Rebuilds the main rows from the current mode and header choices and pushes them to the
	 * adapter. initListGroups resets selected_groups to -1, so any earlier selection is cleared.
	 */
	private void prepareGroupList(int type) {
		initListGroups(type);
		adapter_group.setDatas(list_adaptergroups);
		adapter_group.setSelected(selected_groups);
		adapter_group.notifyDataSetChanged();
	}
	/**
	 * Reads Data[0].GroupData.Group and maps each element to Groups with Gson, appending to
	 * list_groups. A missing level leaves the list unchanged, and an error partway keeps the
	 * elements added so far.
	 */
	private void pareseGroups(String json) {
		try {
			JSONObject o = new JSONObject(json);
			JSONObject data = null;
			JSONArray array = null;
			if (o.has("Data")) {
				JSONArray array_data = o.getJSONArray("Data");
				if (array_data != null && array_data.length() > 0) {
					data = array_data.getJSONObject(0);
				}
			}
			if (data != null) {
				if (data.has("GroupData")) {
					JSONObject temp = data.getJSONObject("GroupData");
					if (temp != null) {
						if (temp.has("Group")) {
							array = temp.getJSONArray("Group");
						}
					}
				}
			}
			if (array !=null && array.length()>0) {
				// Each element becomes one Groups whose nested floors feed initHeader2 and
				// initListGroups.
				for (int i = 0; i < array.length(); i++) {
					Groups temp = new Groups();
					String str = array.getJSONObject(i).toString();
					Gson gson = new Gson();
					temp = gson.fromJson(str, Groups.class);
					list_groups.add(temp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
	}
	/**
	 * Reads Data[0].FloorData.Floor and maps each element to Floors with Gson, appending to
	 * list_floors. A missing level leaves the list unchanged, and an error partway keeps the
	 * elements added so far.
	 */
	private void parseFloor(String json) {
		try {
			JSONObject o = new JSONObject(json);
			JSONObject data = null;
			JSONArray array = null;
			if (o.has("Data")) {
				JSONArray array_data = o.getJSONArray("Data");
				if (array_data != null && array_data.length() > 0) {
					data = array_data.getJSONObject(0);
				}
			}
			if (data != null) {
				if (data.has("FloorData")) {
					JSONObject temp = data.getJSONObject("FloorData");
					if (temp != null) {
						if (temp.has("Floor")) {
							array = temp.getJSONArray("Floor");
						}
					}
				}
			}
			if (array !=null && array.length()>0) {
				for (int i = 0; i < array.length(); i++) {
					Floors temp = new Floors();
					String str = array.getJSONObject(i).toString();
					Gson gson = new Gson();
					temp = gson.fromJson(str, Floors.class);
					list_floors.add(temp);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
	}
	/**
	 * Resets both header lists to "all" with both choices at 0, then lists each top-level floor or
	 * group by placeid and name. Header 2 is filled later, by initHeader2, once header 1 changes.
	 */
	private void initHeader1s(int type) {
		list_adapterheader1s = new ArrayList<GroupAdapterBean>();
		list_adapterheader2s = new ArrayList<GroupAdapterBean>();
		selected_header1 = 0;
		selected_header2 = 0;
		GroupAdapterBean bean = new GroupAdapterBean();
		bean.setId(-99);
		bean.setName(getResources().getString(R.string.all));
		list_adapterheader1s.add(bean);
		list_adapterheader2s.add(bean);
		switch (type) {
		case SEND_AS_FLOOR:
			if (list_floors != null && list_floors.size()>0) {
				for (int i = 0; i < list_floors.size(); i++) {
					Floors temp = list_floors.get(i);
					GroupAdapterBean abean = new GroupAdapterBean();
					// Header ids are placeids, which initHeader2 and initListGroups match against
					// the tree.
					abean.setId(temp.getPlaceid());
					abean.setName(temp.getName());
					list_adapterheader1s.add(abean);
				}
			}
			break;
		case SEND_AS_GROUP:
			if (list_groups!=null && list_groups.size()>0) {
				for (int i = 0; i < list_groups.size(); i++) {
					Groups temp = list_groups.get(i);
					GroupAdapterBean abean = new GroupAdapterBean();
					abean.setId(temp.getPlaceid());
					abean.setName(temp.getName());
					list_adapterheader1s.add(abean);
				}
			}
			break;
		}
	}
	/**
	 * Rebuilds header 2 for the header 1 entry at header1pos: the layers of the floor whose
	 * placeid matches, or the floors of the matching group. Position 0 ("all") or an out-of-range
	 * position leaves only the "all" entry. The search stops at the first placeid match.
	 */
	private void initHeader2(int type,int header1pos) {
		list_adapterheader2s = new ArrayList<GroupAdapterBean>();
		selected_header2 = 0;
		GroupAdapterBean bean = new GroupAdapterBean();
		bean.setId(-99);
		bean.setName(getResources().getString(R.string.all));
		list_adapterheader2s.add(bean);
		if (header1pos >0 && header1pos<list_adapterheader1s.size()) {
			int pos = list_adapterheader1s.get(header1pos).getId();
			switch (type) {
			case SEND_AS_FLOOR:
				if (list_floors != null && list_floors.size()>0) {
					int floorid = pos;
					for (int i = 0; i < list_floors.size(); i++) {
						Floors temp = list_floors.get(i);
						if (floorid == temp.getPlaceid()) {
							List<Layers> list_layers = temp.getLayer();
							if (list_layers != null && list_layers.size()>0) {
								for (int y = 0; y < list_layers.size(); y++) {
									Layers l = list_layers.get(y);
									GroupAdapterBean abean = new GroupAdapterBean();
									abean.setId(l.getPlaceid());
									abean.setName(l.getName());
									list_adapterheader2s.add(abean);
								}
							}
							return;
						}
					}
				}
				break;
			case SEND_AS_GROUP:
				if (list_groups != null && list_groups.size()>0) {
					int groupid = pos;
					for (int i = 0; i < list_groups.size(); i++) {
						Groups temp = list_groups.get(i);
						if (groupid == temp.getPlaceid()) {
							List<Floors> list_floor = temp.getFloor();
							if (list_floor != null && list_floor.size()>0) {
								for (int y = 0; y < list_floor.size(); y++) {
									Floors f = list_floor.get(y);
									GroupAdapterBean abean = new GroupAdapterBean();
									abean.setId(f.getPlaceid());
									abean.setName(f.getName());
									list_adapterheader2s.add(abean);
								}
							}
							return;
						}
					}
				}
				break;
			}
		}
	}
	/**
	 * Derives the main rows from the two header choices. In floor mode, header 1 on "all" lists
	 * every floor; a chosen floor with header 2 on "all" lists its layers; a chosen layer lists
	 * its rooms, the only rows marked as rooms. Group mode goes group, floor, layer, and tags each
	 * row with its group's placeid for controlEvent. With no match the list stays empty.
	 */
	private void initListGroups(int type) {
		selected_groups = -1;
		list_adaptergroups = new ArrayList<GroupAdapterBean>();
		GroupAdapterBean temp;
		// Both selected indices must be valid for their header lists; every method that rebuilds a
		// header list also resets its index to 0.
		int header1_id = list_adapterheader1s.get(selected_header1).getId();
		int header2_id = list_adapterheader2s.get(selected_header2).getId();
		Log.e("groupactivity", header1_id+","+header2_id);
		switch (type) {
		case SEND_AS_FLOOR:
			if (list_floors != null && list_floors.size()>0) {
				if (selected_header1 == 0) {//显示全部Floor
					for (int i = 0; i < list_floors.size(); i++) {
						Floors floor = list_floors.get(i);
						temp = new GroupAdapterBean();
						temp.setId(floor.getPlaceid());
						temp.setName(floor.getName());
						temp.setRoom(false);
						list_adaptergroups.add(temp);
					}
				}else {//显示指定楼层的layer
					if (selected_header2 == 0) {
						for (int i = 0; i < list_floors.size(); i++) {
							Floors floor = list_floors.get(i);
							if (header1_id == floor.getPlaceid()) {
								List<Layers> list_layers = floor.getLayer();
								if (list_layers != null && list_layers.size()>0) {
									for (int y = 0; y < list_layers.size(); y++) {
										Layers layer = list_layers.get(y);
										temp = new GroupAdapterBean();
										temp.setId(layer.getPlaceid());
										temp.setName(layer.getName());
										temp.setRoom(false);
										list_adaptergroups.add(temp);
									}
								}
								// Returns on the first floor whose placeid matches, whether or not
								// it has layers.
								return;
							}
						}
					}else {//显示指定编号的layer里的room
						// Example: header 1 on floor id 2 and header 2 on layer id 5 yields the
						// rooms of layer 5 inside floor 2, each carrying its IP and port for the
						// room click.
						for (int i = 0; i < list_floors.size(); i++) {
							Floors floor = list_floors.get(i);
							if (header1_id == floor.getPlaceid()) {
								List<Layers> list_layers = floor.getLayer();
								if (list_layers != null && list_layers.size()>0) {
									for (int y = 0; y < list_layers.size(); y++) {
										if (list_layers.get(y).getPlaceid() == header2_id) {
											List<Rooms> list_rooms = list_layers.get(y).getRoom();
											if (list_rooms != null && list_rooms.size()>0) {
												for (int r = 0; r < list_rooms.size(); r++) {
													Rooms room = list_rooms.get(r);
													temp = new GroupAdapterBean();
													temp.setId(room.getPlaceid());
													temp.setName(room.getName());
													temp.setPort(room.getPort());
													temp.setUrl(room.getIP());
													temp.setRoom(true);
													list_adaptergroups.add(temp);
												}
											}
											return;
										}
									}
								}else {
									return;
								}
							}
						}
					}
				}
			}
			break;
		case SEND_AS_GROUP:
			if (list_groups != null && list_groups.size()>0) {
				if (selected_header1 == 0) {//显示全部Group
					for (int i = 0; i < list_groups.size(); i++) {
						Groups group = list_groups.get(i);
						temp = new GroupAdapterBean();
						temp.setId(group.getPlaceid());
						temp.setName(group.getName());
						temp.setRoom(false);
						temp.setGroupid(group.getPlaceid());
						list_adaptergroups.add(temp);
					}
				}else {
					if (selected_header2 == 0) {//显示指定组的楼层信息
						for (int i = 0; i < list_groups.size(); i++) {
							Groups group = list_groups.get(i);
							if (header1_id == group.getPlaceid()) {
								List<Floors> list_floor = group.getFloor();//获取这个组的楼层信息
								if (list_floor != null && list_floor.size()>0) {
									for (int y = 0; y < list_floor.size(); y++) {
										Floors ff = list_floor.get(y);
										temp = new GroupAdapterBean();
										temp.setId(ff.getPlaceid());
										temp.setName(ff.getName());
										temp.setRoom(false);
										temp.setGroupid(group.getPlaceid());
										list_adaptergroups.add(temp);
									}
								}
								return;
							}
						}
					}else {//显示指定组，指定楼层的layer信息
						for (int i = 0; i < list_groups.size(); i++) {
							Groups group = list_groups.get(i);
							if (header1_id == group.getPlaceid()) {
								List<Floors> list_floor = group.getFloor();//获取这个组的楼层信息
								if (list_floor != null && list_floor.size()>0) {
									for (int y = 0; y < list_floor.size(); y++) {
										if (list_floor.get(y).getPlaceid() == header2_id) {
											List<Layers> list_layer = list_floor.get(y).getLayer();//获取layer信息
											if (list_layer != null && list_layer.size()>0) {
												for (int x = 0; x < list_layer.size(); x++) {
													Layers l = list_layer.get(x);
													temp = new GroupAdapterBean();
													temp.setId(l.getPlaceid());
													temp.setName(l.getName());
													temp.setRoom(false);
													temp.setGroupid(group.getPlaceid());
													list_adaptergroups.add(temp);
												}
											}
											return;
										}
									}
								}else {
									return;
								}
							}
						}
					}
				}
			}
			break;
		}
	}
	//UI刷新
	private Handler endRequestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			String message = "";
			initLoading("", false);
			SharedPreferences sharedPreferences = getSharedPreferences("groupMgm", MODE_PRIVATE);
			switch (what) {
			case END_LOGIN_OK:
				// On success all four credentials are stored, which enables auto-login on the next
				// start, and the current mode's tree is fetched at once.
				sharedPreferences.edit().putString("groupip", ip).commit();
				sharedPreferences.edit().putString("groupname", name).commit();
				sharedPreferences.edit().putString("grouppwd", pwd).commit();
				sharedPreferences.edit().putString("groupuserid", userId).commit();
				tv_login.setText(getResources().getString(R.string.logout));
				RequestUtils.init(ip, name, pwd, userId);
				message = (String) msg.obj;
				isLogined = true;
				Toast.makeText(GroupActivity.this, message, Toast.LENGTH_SHORT).show();
				controlDetailsEvent(current_type);
				break;
			case END_LOGIN_FAIL:
				tv_login.setText(getResources().getString(R.string.login));
				// On failure the address and name stay stored for the dialog, but the password key
				// is removed, which turns auto-login off.
				sharedPreferences.edit().putString("groupip", ip).commit();
				sharedPreferences.edit().putString("groupname", name).commit();
				sharedPreferences.edit().remove("grouppwd").commit();
				message = (String) msg.obj;
				isLogined = false;
				// An empty server message falls back to the loginfailed string.
				message = "".equals(message)?getResources().getString(R.string.loginfailed):message;
				Toast.makeText(GroupActivity.this, message, Toast.LENGTH_SHORT).show();
				break;
			case END_DETAILS_OK:
				// Clears the old rows and shows the header names chosen by initHeader1s, which are
				// the "all" entries, before building the new list.
				list_adaptergroups = new ArrayList<GroupAdapterBean>();
				selected_groups = -1;
				if (groupmgm_tv_header1 != null) {
					groupmgm_tv_header1.setText(list_adapterheader1s.get(selected_header1).getName());
				}
				if (groupmgm_tv_header2 != null) {
					groupmgm_tv_header2.setText(list_adapterheader2s.get(selected_header2).getName());
				}
				if (adapter_group != null) {
					adapter_group.setDatas(list_adaptergroups);
					adapter_group.setSelected(selected_groups);
					adapter_group.notifyDataSetChanged();
				}
				prepareGroupList(current_type);
				message = (String) msg.obj;
				Toast.makeText(GroupActivity.this, message, Toast.LENGTH_SHORT).show();
				break;
			case END_DETAILS_FAIL:
				// A failed fetch still rebuilds the list, but controlDetailsEvent emptied the
				// current tree before the request, so no rows appear.
				prepareGroupList(current_type);
				message = (String) msg.obj;
				Toast.makeText(GroupActivity.this, message, Toast.LENGTH_SHORT).show();
				break;
			case END_SEND_OK:
				message = (String) msg.obj;
				Toast.makeText(GroupActivity.this, message, Toast.LENGTH_SHORT).show();
				break;
			case END_SEND_FAIL:
				message = (String) msg.obj;
				Toast.makeText(GroupActivity.this, message, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
}
