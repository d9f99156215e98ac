/*
 * Hosts the app's main five-tab screen and runs three data paths side by side. A bound
 * NetworkService downloads device, scene and favorite data and returns it through mUpdateXml. The
 * data is then filtered into three BaseAdapters, and the lists are redrawn through
 * mRefreshListHandler messages 0, 1 and 2. Rows open a per-type control activity or broadcast
 * device and scene command intents, while the settings tab stores the server address and
 * credentials in SharedPreferences plus a small login history file. Alongside this, an MQTT client
 * is built and reconnected on background threads, subscribes to one topic and shows each message
 * as a toast in the foreground or a notification in the background.
 */
package com.evdatec.android.smarthome;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.evdatec.android.smarthome.control.AirConditioningActivity;
import com.evdatec.android.smarthome.control.AlarmActivity;
import com.evdatec.android.smarthome.control.CameraSMTActivity;
import com.evdatec.android.smarthome.control.ClassMgmActivity;
import com.evdatec.android.smarthome.control.CurtainActivity;
import com.evdatec.android.smarthome.control.DVDActivity;
import com.evdatec.android.smarthome.control.DoorActivity;
import com.evdatec.android.smarthome.control.GroupActivity;
import com.evdatec.android.smarthome.control.HbkzActivity;
import com.evdatec.android.smarthome.control.HjjcActivity;
import com.evdatec.android.smarthome.control.IlluminActivity;
import com.evdatec.android.smarthome.control.JlmkActivity;
import com.evdatec.android.smarthome.control.LEDAcivity;
import com.evdatec.android.smarthome.control.NewOnOffActivity;
import com.evdatec.android.smarthome.control.NxczActivity;
import com.evdatec.android.smarthome.control.OnOffActivity;
import com.evdatec.android.smarthome.control.ProjectorActivity;
import com.evdatec.android.smarthome.control.SpiActivity;
import com.evdatec.android.smarthome.control.TVActivity;
import com.evdatec.android.smarthome.control.TransducerActivity;
import com.evdatec.android.smarthome.control.VlcPlayerActivity;
import com.evdatec.android.smarthome.data.ClassBean;
import com.evdatec.android.smarthome.data.Devices;
import com.evdatec.android.smarthome.data.DevicesItem;
import com.evdatec.android.smarthome.data.Favorites;
import com.evdatec.android.smarthome.data.FavoritesItem;
import com.evdatec.android.smarthome.data.Logindata;
import com.evdatec.android.smarthome.data.Scenes;
import com.evdatec.android.smarthome.data.ScenesItem;
import com.evdatec.android.smarthome.data.Type;
import com.evdatec.android.smarthome.service.NetworkService;
import com.evdatec.android.smarthome.util.FileInOutHelper;
import com.evdatec.android.smarthome.util.XmlLoadHelper;
import com.evdatec.android.smarthome.view.menu.WheelMenu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Tab order is fixed by onCreate: index 0 favorites ("home"), 1 devices, 2 scenes, 3 settings
 * ("set"), 4 more. Several listeners test getCurrentTab() against these indexes, so reordering the
 * addTabView calls changes which branches run.
 */
public class XmlLoadTabActivity extends TabActivity {
	/**
	 * Codes for the class and group pickers. onActivityResult matches both the request code and
	 * the result code, and request code 1 is already taken by the speech prompt, so new codes must
	 * avoid 1 and these values.
	 */
	public static int REQUEST_CLASS = 18;
	public static int REQUEST_GROUP = 20;
	public static int RESULT_CLASS = 19;
	public static int RESULT_GROUP = 20;
	/**
	 * Latest snapshots from the service, replaced wholesale in mUpdateXml. They stay null until
	 * the first download, so code that dereferences them must run only after data has arrived or,
	 * as in setFirstTab, only when a filter is set.
	 */
	private Devices mDevices;
	private Scenes mScenes;
	private Favorites mFavorites;
	private ListTabContentFactory mListTabContentFactory = new ListTabContentFactory();
	private ImageButton mRefreshButton;

	private TabHost mTabHost;
	private TextView mFilterTextView;
	private EditText mSettingUseName;
	private EditText mSettingPassward;
	private Button mSettingSave;
	private ImageButton mSettingDemoShow;
	private Button mClassMgmBtn;
    private Button mGroupMgmBtn;
	private SharedPreferences mSharedPreferences;
	private DeviceListAdapter mDeviceListItemAdapter;
	private FavoritesListAdapter mFavoritesListAdapter;
	private ScenesListAdapter mScenesListItemAdapter;
	/**
	 * Non-null only between onServiceConnected and onServiceDisconnected; every DownXml call
	 * checks it first.
	 */
	private NetworkService mNetworkService;
	private AutoCompleteTextView historysetting_ip;
	private Button histroyclear_btn;
	/**
	 * Login history ordered oldest to newest, loaded from loginhistory_file. Null means there is
	 * no history, and the dropdowns list it reversed so the newest entry comes first.
	 */
	private ArrayList<Logindata> loginlist = null;
	private File loginhistory_file = null;
	private ImageButton mLanguageButton;

	/**
	 * scheduler runs the periodic reconnect check, mqttThread runs initMqtt and schedules that
	 * check, and mqttClient and mqttOptions are created on that thread. closeMqtt joins the thread
	 * before touching the other fields.
	 */
	private ScheduledExecutorService scheduler;
	/**
	 * Static and reassigned in each onCreate. The MQTT callback and connect threads post to it
	 * with what 1 (message text in obj), 2 (connected) or 3 (connect failed).
	 */
	private static Handler mqttHandler;
	private Thread mqttThread;
	private MqttClient mqttClient;
	private MqttConnectOptions mqttOptions;
	
	/**
	 * The only topic subscribed, at QoS 1, after each successful connect.
	 */
	private String topicDoor="door";
	/**
	 * Starts this screen from the given context with a plain explicit intent.
	 */
	public static void call(Context context) {
		context.startActivity(new Intent(context, XmlLoadTabActivity.class));
	}

	/**
	 * On connect, mUpdateXml is registered as the data callback before DownXml is called, so the
	 * first download's result has a receiver. On disconnect the reference is dropped, and later
	 * DownXml calls are skipped by their null checks.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		public void onServiceDisconnected(ComponentName name) {
			mNetworkService = null;
			Log.i("XmlLoadTabActivity", "onServiceDisconnected");
		}

		public void onServiceConnected(ComponentName name, IBinder service) {
			mNetworkService = ((NetworkService.NetworkBinder) service)
					.getService();
			mNetworkService.setUpdataInterface(mUpdateXml);
			mNetworkService.DownXml();
			Log.i("XmlLoadTabActivity", "onServiceConnected");
		}
	};

	private AdapterView.OnItemClickListener mFavoriteItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Only device favorites react to row taps. The stored id must be a decimal string, or
			// parseInt throws, and it is matched against the current device list by getIntId. An
			// id of 0 or a device that is not in the list opens nothing; scene rows act through
			// their own button.
			FavoritesItem favoritesItem = (FavoritesItem) mFavoritesListAdapter
					.getItem(position);
			if (favoritesItem.mDevice != null) {
				int did = Integer.parseInt(favoritesItem.mDevice);
				if (did != 0) {
					for (DevicesItem devicesItem : mDevices.mDeviceItems) {
						if (devicesItem.getIntId() == did) {
							showDeviceWindow(devicesItem);
							break;
						}
					}
				}
			}
		}
	};

	private AdapterView.OnItemClickListener mDeviceItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The position indexes the adapter's filtered list, not mDevices.mDeviceItems, so the
			// tap maps to the row actually shown.
			DevicesItem devicesItem = (DevicesItem) mDeviceListItemAdapter
					.getItem(position);
			showDeviceWindow(devicesItem);
		}
	};

	private final AdapterView.OnItemClickListener mScenesItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Scene rows trigger scenes only through their use button; tapping the row only
			// redraws the list.
			mScenesListItemAdapter.notifyDataSetChanged();
		}
	};

	private final TabHost.OnTabChangeListener mOnTabChangeListener = new TabHost.OnTabChangeListener() {

		@Override
		public void onTabChanged(String tabId) {
			// Runs on every tab switch. It sets the title from the tab's filter state, shows or
			// hides the filter and refresh buttons, and, for the three data tabs, asks the service
			// to download again so the list is current.
			ImageButton filterImageButton = (ImageButton) findViewById(R.id.filter);
			if ("device".equals(tabId)) {
				// Both filters set gives "room - type", one set gives just that name, and none
				// gives the "all" label. For example, group 2 with type -1 yields getRoomName(2).
				// mDevices is only read when a filter is not -1, and filters are only set from the
				// wheel menu, which is built from mDevices.
				int filterGroup = mDeviceListItemAdapter.getmFilterGroup();
				int filterType = mDeviceListItemAdapter.getmFilterType();
				String text_title = "";
				if (filterGroup != -1 && filterType != -1) {
					text_title = mDevices.getRoomName(filterGroup) + " - "
							+ mDevices.getTypeName(filterType);
					mFilterTextView.setText(text_title);

				} else if (filterGroup != -1) {
					text_title = mDevices.getRoomName(filterGroup);
					mFilterTextView.setText(text_title);
				} else if (filterType != -1) {
					text_title = mDevices.getTypeName(filterType);
					mFilterTextView.setText(text_title);
				} else {
					text_title = getString(R.string.title_all);
					mFilterTextView.setText(R.string.title_all);
				}
				filterImageButton.setVisibility(View.VISIBLE); 
	            mRefreshButton.setVisibility(View.VISIBLE);
				if (mNetworkService != null) {
					mNetworkService.DownXml();
				}
			} else if ("home".equals(tabId)) {
				// Favorites filter values: -1 shows all, 0 devices only, 1 scenes only.
				// filterFavoriteData uses the same codes.
				if(mFavoritesListAdapter.getmFilterType() == -1){
					mFilterTextView.setText(R.string.title_all);
				} else if(mFavoritesListAdapter.getmFilterType() == 0){
					mFilterTextView.setText(R.string.title_devices);
				} else if(mFavoritesListAdapter.getmFilterType() == 1){
					mFilterTextView.setText(R.string.title_scenes);
				}
				mRefreshButton.setVisibility(View.VISIBLE);
				if (mNetworkService != null) {
					mNetworkService.DownXml();
				}
				filterImageButton.setVisibility(View.VISIBLE);
			} else if ("more".equals(tabId)) {
				mFilterTextView.setText(R.string.title_about);
				// INVISIBLE keeps the refresh button's space in the header, while GONE removes the
				// filter button from the layout.
				mRefreshButton.setVisibility(View.INVISIBLE);
				filterImageButton.setVisibility(View.GONE);

			} else if ("set".equals(tabId)) {
				mFilterTextView.setText(R.string.title_settings);
				mRefreshButton.setVisibility(View.INVISIBLE);
				filterImageButton.setVisibility(View.GONE);
			} else if ("scenes".equals(tabId)) {
				mFilterTextView.setText(R.string.title_scenes);
				filterImageButton.setVisibility(View.GONE);
				mRefreshButton.setVisibility(View.VISIBLE);
				if (mNetworkService != null) {
					mNetworkService.DownXml();
				}
			}
		}
	};

	private final View.OnClickListener mFilterTextOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				// A title tap acts on the current tab. On devices (index 1) it opens a WheelMenu
				// sized to the screen width, listing groups and types from mDevices; on favorites
				// (index 0) it cycles the filter. Any exception, such as mDevices still being
				// null, is swallowed, so the tap does nothing.
				if (mTabHost.getCurrentTab() == 1) {
					DisplayMetrics dm = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(dm);

					WheelMenu wheelMenu = new WheelMenu(XmlLoadTabActivity.this,
							dm.widthPixels);
					wheelMenu.init(mDevices.mGroup, mDevices.mTypes);
					wheelMenu.setFilterSelectListener(mFilterSelectListener);
					wheelMenu.show();
				} else if(mTabHost.getCurrentTab() == 0){
					// Cycles -1 → 0 → 1 → -1: values below 1 are incremented and 1 wraps back to
					// -1. From 0 the filter becomes 1 and the title becomes the scenes label.
					if(mFavoritesListAdapter.getmFilterType() < 1)
						mFavoritesListAdapter.setmFilterType(mFavoritesListAdapter.getmFilterType() + 1);
					else
						mFavoritesListAdapter.setmFilterType(-1);
					
					if(mFavoritesListAdapter.getmFilterType() == -1){
						mFilterTextView.setText(R.string.title_all);
					} else if(mFavoritesListAdapter.getmFilterType() == 0){
						mFilterTextView.setText(R.string.title_devices);
					} else if(mFavoritesListAdapter.getmFilterType() == 1){
						mFilterTextView.setText(R.string.title_scenes);
					}
					
					// The list is rebuilt before notifying, so the adapter holds items matching
					// the new filter when it redraws.
					filterFavoriteData();
					mFavoritesListAdapter.notifyDataSetChanged();
				}
			} catch (Exception err) {
			}
		}
	};

	/**
	 * Only logs the network-error broadcast. It is registered in onCreate and unregistered in
	 * onDestroy.
	 */
	private final BroadcastReceiver NetworkReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("broadcast_net_error")) {
				Log.i("XmlLoadTabActivity", "BROADCAST_NET_ERROR");
			}
		}
	};
	LinearLayout llBack;
	ImageView imageView;
	LinearLayout llSetting;
	private LinearLayout llNocontent;
	ListView listView;
	private TextView className;
	int tab=0;
	private NetworkService.UpdateData mUpdateXml = new NetworkService.UpdateData() {
		@Override
		public void setData(Devices devices, Scenes scenes, Favorites favorites) {
			// Order matters: mDevices must be assigned before filterDeviceData, and mScenes before
			// filterFavoriteData, because favorites are resolved against both lists. Adapter
			// updates are posted to mRefreshListHandler, so notifyDataSetChanged and visibility
			// changes run on that handler's looper rather than on the caller's thread.
			mDevices = devices;
			mDevices.outputData();
			
			// A false result from filterData is announced with a broadcast, but processing
			// continues and the lists are still rebuilt from the data received.
			if(!mDevices.filterData()){
				Intent intent = new Intent("broadcast_no_online_device");
				sendBroadcast(intent);
			}
			
			filterDeviceData();
			mRefreshListHandler.sendEmptyMessage(0);

			mScenes = scenes;
			mScenesListItemAdapter.setData(mScenes.mScenesItems);
			mRefreshListHandler.sendEmptyMessage(1);

			mFavorites = favorites;
			filterFavoriteData();
			mRefreshListHandler.sendEmptyMessage(2);
		}
	};

	/**
	 * Created with the activity on the main thread, so it dispatches there. Message 0 also
	 * switches between the device list and the empty placeholder based on item count; 1 and 2 only
	 * redraw the scenes and favorites lists, and any other value is ignored.
	 */
	private final Handler mRefreshListHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.i("XmlLoadTabActivity", "msg.what = " + msg.what);
			switch (msg.what) {
			case 0:
				if (mDeviceListItemAdapter.getCount() > 0) {
					listView.setVisibility(View.VISIBLE);
					llNocontent.setVisibility(View.GONE);
				} else {
					listView.setVisibility(View.GONE);
					llNocontent.setVisibility(View.VISIBLE);
				}
				mDeviceListItemAdapter.notifyDataSetChanged();
				break;
			case 1:
				mScenesListItemAdapter.notifyDataSetChanged();
				break;
			case 2:
				mFavoritesListAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};

	private View.OnFocusChangeListener MyFocusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			Log.d("test",
					"mSettingIP.isFocusable():"
							+ historysetting_ip.hasFocus());
			Log.d("test",
					"mSettingUseName.isFocusable():"
							+ mSettingUseName.hasFocus());
			Log.d("test",
					"mSettingPassward.isFocusable():"
							+ mSettingPassward.hasFocus());
			// Fires on any focus change of the three settings fields. Once focus has left all
			// three, their text is reset from SharedPreferences, so edits not saved with the save
			// button are discarded.
			if (!(historysetting_ip.hasFocus() || mSettingUseName
					.hasFocus() || mSettingPassward.hasFocus())) {
				historysetting_ip.setText(mSharedPreferences.getString(
						"pref_setting_ip", ""));
				mSettingUseName.setText(mSharedPreferences.getString(
						"pref_setting_usename", ""));
				mSettingPassward.setText(mSharedPreferences.getString(
						"pref_setting_password", ""));
			}
			// When the address field has focus and history exists, its dropdown is filled with the
			// history addresses, newest first.
			if (historysetting_ip.hasFocus() && loginlist != null
					&& loginlist.size() > 0) {
				ArrayList<String> iplist = new ArrayList<String>();
				for (int i = loginlist.size() - 1; i >= 0; i--) {
					iplist.add(loginlist.get(i).ip);
				}
				historysetting_ip.showDropDown();
				String[] ips = iplist.toArray(new String[iplist
						.size()]);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						XmlLoadTabActivity.this, R.layout.autocomplete_item,
						ips);
				historysetting_ip.setAdapter(adapter);
				historysetting_ip.getListSelection();
				historysetting_ip
						.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(
									AdapterView<?> arg0,
									View arg1,
									int position, long id) {
								Log.d("MyFocusChangeListener", "position:"
										+ position);
								Log.d("MyFocusChangeListener",
										"username:"
												+ loginlist.get(loginlist
														.size() - 1 - position).username);
								// The dropdown is reversed, so position p maps to loginlist index
								// size-1-p; with 3 entries, position 0 picks index 2, the newest.
								// Choosing an address fills in the username and password saved
								// with it.
								mSettingUseName
										.setText(loginlist.get(loginlist
												.size() - 1 - position).username);
								mSettingPassward
										.setText(loginlist.get(loginlist
												.size() - 1 - position).password);

							}
						});
			}
		}

	};

	private final WheelMenu.FilterSelectListener mFilterSelectListener = new WheelMenu.FilterSelectListener() {

		public void onItemSelected(int group, int type) {
			// Applies a wheel-menu choice only while the device tab is current. It stores the
			// group and type (-1 means no constraint), rebuilds the filtered list, sets the same
			// title text as onTabChanged, and switches between the list and the empty placeholder
			// before redrawing.
			if (mTabHost.getCurrentTab() == 1) {
				mDeviceListItemAdapter.setmFilterGroup(group);
				mDeviceListItemAdapter.setmFilterType(type);
				filterDeviceData();

				String filter = getString(R.string.title_all);
				if (group != -1 && type != -1) {
					filter = mDevices.getRoomName(group) + " - "
							+ mDevices.getTypeName(type);
				} else if (group != -1) {
					filter = mDevices.getRoomName(group);
				} else if (type != -1) {
					filter = mDevices.getTypeName(type);
				}
				mFilterTextView.setText(filter);
				if (mDeviceListItemAdapter.getCount() > 0) {
					listView.setVisibility(View.VISIBLE);
					llNocontent.setVisibility(View.GONE);
				} else {
					listView.setVisibility(View.GONE);
					llNocontent.setVisibility(View.VISIBLE);
				}
				mDeviceListItemAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tabmain);
		// mqttHandler must exist before startMqtt runs, because the MQTT threads post to it as
		// soon as they connect, fail or receive a message.
		mqttHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// what 1 carries the message text, and a null payload is dropped. In the
				// foreground it appears as a custom toast near the top-right corner; otherwise it
				// is posted as a system notification.
				if (msg.what == 1) {
					if (msg.obj == null) {
						return;
					}
					if (!isAppIsInBackground(getApplicationContext())) {
						try {
							Toast toast = new Toast(getApplicationContext());
							View view = LayoutInflater.from(
									getApplicationContext()).inflate(
									R.layout.toast, null);
							TextView tv = (TextView) view
									.findViewById(R.id.toast_tv);
							tv.setText((String) msg.obj);
							toast.setDuration(Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.TOP | Gravity.RIGHT, -50,
									20);
							toast.setView(view);
							toast.show();
						} catch (Exception e) {
						}
					} else {
						NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
						NotificationCompat.Builder builder = new NotificationCompat.Builder(
								XmlLoadTabActivity.this);

						builder.setContentTitle("智能家居通知信息")
								.setContentText((String) msg.obj)
								.setAutoCancel(true).setTicker("智能家居通知")
								.setWhen(System.currentTimeMillis())
								.setAutoCancel(true).setOngoing(false)
								.setDefaults(Notification.DEFAULT_ALL)
								.setSmallIcon(R.drawable.icon);
						Notification notification = builder.build();
						notification.vibrate = new long[] { 1000, 1000 };
						notification.flags |= Notification.FLAG_AUTO_CANCEL;

						// The notification id is fixed at 1, so each new MQTT message replaces the
						// previous notification instead of adding another. Auto-cancel removes it
						// when tapped.
						manager.notify(1, notification);
					}
				} else if (msg.what == 2) {
					System.out.println("连接成功");
					try {
						// The subscription is repeated after every successful connect. Because the
						// session is clean, the broker keeps no subscriptions across connections,
						// so without this a reconnected client would receive nothing.
						mqttClient.subscribe(topicDoor, 1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (msg.what == 3) {
					// A failed attempt is only reported here; the scheduler's next 10-second tick
					// tries again.
					System.out.println("连接失败，系统正在重连");
				}
			}
		};
		startMqtt();
		Log.d("onCreate", "onCreate");
		mSharedPreferences = getSharedPreferences(
				"edutechpreference", Context.MODE_PRIVATE);

		Log.i("XmlLoadTabActivity", "startservice");
		// The service is both started and bound, so it keeps running regardless of the binding
		// until onDestroy stops it. Binding delivers the instance to mServiceConnection.
		Intent intent = new Intent(this, NetworkService.class);
		startService(intent);
		bindService(intent, mServiceConnection, BIND_AUTO_CREATE);

		IntentFilter filter = new IntentFilter();
		filter.addAction("broadcast_net_error");
		registerReceiver(NetworkReceiver, filter);

		Button back_btn = (Button) findViewById(R.id.back);
		back_btn.setVisibility(View.INVISIBLE);

		mRefreshButton = (ImageButton) findViewById(R.id.commit);

		mRefreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshList();
			}
		});

		mLanguageButton = (ImageButton) findViewById(R.id.language);
		PackageManager pm = getPackageManager();
		// The speech button gets a click handler only when some activity can handle
		// ACTION_RECOGNIZE_SPEECH; otherwise it is also disabled.
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() != 0) {
			mLanguageButton.setVisibility(View.GONE);
			mLanguageButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startVoicePrompt();
				}
			});
		} else {
			mLanguageButton.setVisibility(View.GONE);
			mLanguageButton.setEnabled(false);
		}

		// The adapters must exist before addTabView, because ListTabContentFactory attaches them
		// to list views when tab content is created.
		mTabHost = getTabHost();
		mDeviceListItemAdapter = new DeviceListAdapter();
		mScenesListItemAdapter = new ScenesListAdapter();
		mFavoritesListAdapter = new FavoritesListAdapter();

		addTabView(getString(R.string.title_favorites), "home",R.drawable.tab_home);
		addTabView(getString(R.string.title_devices), "device",R.drawable.tab_mac);
		addTabView(getString(R.string.title_scenes), "scenes",R.drawable.tab_sence);
		addTabView(getString(R.string.title_settings), "set",R.drawable.tab_setting);
		addTabView(getString(R.string.title_more), "more",R.drawable.tab_more);
		// The app opens on the device tab (index 1). The change listener is attached only
		// afterwards, so this first switch does not call onTabChanged, and setFirstTab sets up the
		// header instead.
		mTabHost.setCurrentTab(1);
		mTabHost.setOnTabChangedListener(mOnTabChangeListener);
		mFilterTextView = (TextView) findViewById(R.id.title);
		mFilterTextView.setOnClickListener(mFilterTextOnClickListener);
		llBack = (LinearLayout) findViewById(R.id.ll_back);
		llSetting = (LinearLayout) findViewById(R.id.ll_setting);
		llBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back on the device tab closes the screen. From any other tab it returns to the
				// device tab, resets its header and shows the settings shortcut again.
				if (mTabHost.getCurrentTab() == 1) {
					finish();
				} else {
					mTabHost.setCurrentTab(1);
					setFirstTab();
					llSetting.setVisibility(View.VISIBLE);
				}
			}
		});
		llSetting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Jumps to the settings tab (index 3) and hides the shortcut; the back area shows
				// it again.
				mTabHost.setCurrentTab(3);
				llSetting.setVisibility(View.GONE);
			}
		});
		setFirstTab();
	}

	/**
	 * Prepares the device tab's header. It computes the title from the current filters the same
	 * way onTabChanged does, then hides the title and filter button, shows refresh and requests a
	 * download if the service is bound. On the first call from onCreate both filters are still -1,
	 * so mDevices, not yet loaded, is never read.
	 */
	private void setFirstTab() {
		int filterGroup = mDeviceListItemAdapter.getmFilterGroup();
		int filterType = mDeviceListItemAdapter.getmFilterType();
		String text_title = "";
		if (filterGroup != -1 && filterType != -1) {
			text_title = mDevices.getRoomName(filterGroup) + " - "
					+ mDevices.getTypeName(filterType);
			mFilterTextView.setText(text_title);

		} else if (filterGroup != -1) {
			text_title = mDevices.getRoomName(filterGroup);
			mFilterTextView.setText(text_title);
		} else if (filterType != -1) {
			text_title = mDevices.getTypeName(filterType);
			mFilterTextView.setText(text_title);
		} else {
			text_title = getString(R.string.title_all);
			mFilterTextView.setText(R.string.title_all);
		}
		ImageButton filterImageButton = (ImageButton) findViewById(R.id.filter);
		TextView textView = (TextView) findViewById(R.id.title);
		textView.setVisibility(View.INVISIBLE);
		filterImageButton.setVisibility(View.INVISIBLE); 
		mRefreshButton.setVisibility(View.VISIBLE); 
		if (mNetworkService != null) {
			mNetworkService.DownXml();
		}
		tab= 0;
	}
	
	
	/**
	 * Builds a settings form on a newly inflated view and rebinds the settings fields and buttons
	 * to it. The "set" branch of ListTabContentFactory does the same wiring. Login history is
	 * loaded from the app's files directory, and the file is created when absent.
	 */
	private void setSettingTab() {
		View view = View.inflate(XmlLoadTabActivity.this,
				R.layout.setting, null);
		Log.d("test", "setting");
		  className= (TextView) view.findViewById(R.id.class_name);
		  mClassMgmBtn= (Button) view.findViewById(R.id.setting_classroom);
		  mGroupMgmBtn= (Button) view.findViewById(R.id.setting_groupcontrol);
		  // The picker buttons are wired only when the layout provides them. Their results come
		  // back through onActivityResult under REQUEST_GROUP or REQUEST_CLASS.
		  if (mGroupMgmBtn!=null) {
			  mGroupMgmBtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					 Intent intent=new Intent(XmlLoadTabActivity.this,GroupActivity.class);
					 startActivityForResult(intent, REQUEST_GROUP);
					}
				});
			}
         if (mClassMgmBtn!=null) {
        	 mClassMgmBtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					     Intent intent=new Intent(XmlLoadTabActivity.this,ClassMgmActivity.class);
					     // The class picker receives the saved address and its display name,
					     // looked up by getNameforClasses.
					     intent.putExtra("ip", mSharedPreferences.getString(
					 			"pref_setting_ip", ""));
					     intent.putExtra("name",getNameforClasses(mSharedPreferences.getString(
				 			"pref_setting_ip", "")));
					     
					     startActivityForResult(intent, REQUEST_CLASS);
					      
					}
				});
		  }
         if (className!=null) {
        	 className.setText(getNameforClasses(mSharedPreferences.getString(
				"pref_setting_ip", "")));
		  }
		historysetting_ip = (AutoCompleteTextView) view
				.findViewById(R.id.historysetting_ip);
		
		historysetting_ip.setText(mSharedPreferences.getString(
				"pref_setting_ip", ""));
		historysetting_ip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (loginlist != null && loginlist.size() > 0) {
					ArrayList<String> iplist = new ArrayList<String>();
					for (int i = loginlist.size() - 1; i >= 0; i--) {
						iplist.add(loginlist.get(i).ip);
					}
					historysetting_ip.showDropDown();
					Log.d("MyFocusChangeListener",
							"loginlist.size():" + loginlist.size());
					String[] ips = iplist.toArray(new String[iplist
							.size()]);
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							XmlLoadTabActivity.this, R.layout.autocomplete_item,
							ips);
					historysetting_ip.setAdapter(adapter);
					historysetting_ip.getListSelection();
					historysetting_ip
							.setOnItemClickListener(new OnItemClickListener() {
								@Override
								public void onItemClick(
										AdapterView<?> arg0,
										View arg1,
										int position, long id) {
									Log.d("MyFocusChangeListener", "position:"
											+ position);
									Log.d("MyFocusChangeListener",
											"username:"
													+ loginlist.get(loginlist
															.size() - 1 - position).username);
									mSettingUseName
											.setText(loginlist.get(loginlist
													.size() - 1 - position).username);
									mSettingPassward
											.setText(loginlist.get(loginlist
													.size() - 1 - position).password);

								}
							});
				}
			}
		});
		histroyclear_btn = (Button) view.findViewById(R.id.histroyclear_btn);
		histroyclear_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Clearing deletes the history file and drops the in-memory list; the next
				// saveHistory starts a new list and writes the file again.
				if (loginhistory_file.exists()) {
					loginhistory_file.delete();
				}
				if (loginlist != null) {
					loginlist.clear();
					loginlist = null;
				}
			}
		});
		mSettingUseName = (EditText) view.findViewById(R.id.setting_name);
		mSettingUseName.setText(mSharedPreferences.getString(
				"pref_setting_usename", ""));
		mSettingPassward = (EditText) view.findViewById(R.id.setting_password);
		mSettingPassward.setText(mSharedPreferences.getString(
				"pref_setting_password", ""));
		// A missing file is created empty and history starts as null. When the file exists, the
		// list parsed by XmlLoadHelper replaces loginlist.
		loginhistory_file = new File(getFilesDir(), AppEnvironment.LOGINHISTORY);
		if (loginhistory_file.exists()) {
			try {
				FileInputStream hislogin = new FileInputStream(
						loginhistory_file);
				loginlist = XmlLoadHelper.loadXmlForFile(hislogin);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			FileInOutHelper.setupOrOpenFile(loginhistory_file.getPath());
			loginlist = null;
		}
		historysetting_ip.setOnFocusChangeListener(MyFocusChangeListener);
		mSettingUseName.setOnFocusChangeListener(MyFocusChangeListener);
		mSettingPassward.setOnFocusChangeListener(MyFocusChangeListener);
		mSettingSave = (Button) view.findViewById(R.id.setting_save);
		mSettingSave.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				// isChanged is true whenever the demo-show preference is false or unset. Only then
				// is MQTT torn down and restarted after a successful commit, so it connects to the
				// newly saved address. commit() writes synchronously and returns whether the write
				// succeeded, which decides between the success and failure toasts.
				boolean isChanged = !mSharedPreferences.getBoolean(
						"pref_setting_demoshow", false);
				editor.putString("pref_setting_ip", historysetting_ip.getText()
						.toString());
				editor.putString("pref_setting_usename", mSettingUseName.getText()
						.toString());
				editor.putString("pref_setting_password", mSettingPassward
						.getText().toString());
				if (editor.commit()) {
					// saveHistory runs only when the external storage state is MEDIA_MOUNTED.
					// Otherwise a toast is shown and the history is left unchanged.
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						saveHistory();
					}else{
						Toast.makeText(XmlLoadTabActivity.this, "设备未装载SD卡", Toast.LENGTH_SHORT).show();
					}
					if(isChanged){
						closeMqtt();
						startMqtt();
					}
					Toast.makeText(XmlLoadTabActivity.this, "保存配置信息成功",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(XmlLoadTabActivity.this, "保存配置信息失败",
							Toast.LENGTH_SHORT).show();
				}

			}

		});
		mSettingDemoShow = (ImageButton) view
				.findViewById(R.id.setting_demo_onoff);
		mSettingDemoShow.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Flips the stored demo-show flag and sets the radio icon to the new value. The
				// form's initial icon is set from the same flag below.
				boolean demShow = !mSharedPreferences.getBoolean(
						"pref_setting_demoshow", false);
				if (demShow) {
					mSettingDemoShow.setImageResource(R.drawable.radio_on);
				} else {
					mSettingDemoShow.setImageResource(R.drawable.radio_off);
				}
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putBoolean("pref_setting_demoshow", demShow);
				editor.commit();

			}

		});
		if (mSharedPreferences.getBoolean("pref_setting_demoshow", false)) {
			mSettingDemoShow.setImageResource(R.drawable.radio_on);
		} else {
			mSettingDemoShow.setImageResource(R.drawable.radio_off);
		}
		tab=1;
	}
	/**
	 * Starts speech recognition with the free-form model and request code 1; the recognized
	 * phrases arrive in onActivityResult.
	 */
	private void startVoicePrompt() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
				getString(R.string.voice_prompt));
		startActivityForResult(intent, 1);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each recognized phrase is compared exactly, in the recognizer's order, with every scene
		// name; the first match broadcasts that scene's id and returns. If nothing matches, an
		// error toast is shown and the prompt restarts. The loop ends on a match or when
		// recognition returns a non-OK result, such as a cancel.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			List<String> results = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			for (String voice : results) {
				for (ScenesItem scenesItem : mScenes.mScenesItems) {
					if (voice.equals(scenesItem.mName)) {
						Intent intent = new Intent(
								"broadcast_send_scenes_mission");
						intent.putExtra(AppEnvironment.SECNES_ID,
								scenesItem.mId);
						sendBroadcast(intent);
						Toast.makeText(this,
								getString(R.string.voice_use) + voice,
								Toast.LENGTH_SHORT).show();
						return;
					}
				}
				Log.i("language", voice);
			}
			Toast.makeText(this, R.string.voice_error, Toast.LENGTH_SHORT)
					.show();
			startVoicePrompt();
		}else if(requestCode==REQUEST_CLASS&&resultCode==RESULT_CLASS){
			String selectip=data.getStringExtra("selectip");
			String selectclass=data.getStringExtra("selectname");
			if(selectip!=null&&!selectip.equals("")&&historysetting_ip!=null){
				historysetting_ip.setText(selectip);
				className.setText(selectclass);
				mSharedPreferences.edit().putString("pref_setting_ip",
						selectip).commit();
			}
			Log.e("selectip", selectip);
		}else if(requestCode==REQUEST_GROUP&&resultCode==RESULT_GROUP){
			String selectip=data.getStringExtra("selectip");
			String selectgroup=data.getStringExtra("selectname");
			if(selectip!=null&&!selectip.equals("")&&historysetting_ip!=null){
				historysetting_ip.setText(selectip);
				className.setText(selectgroup);
				mSharedPreferences.edit().putString("pref_setting_ip",
						selectip).commit();
			}
			Log.e("selectip", selectip);
		}
	}

	/**
	 * Creates a tab with a custom indicator (icon and title from menu_tabhost) and the shared
	 * ListTabContentFactory, which builds its content from the tag.
	 */
	private void addTabView(String title, String tag, int iconId) {
		final String textTitle = title;
		final int menuIconId = iconId;
		final String text_Id = tag;
		int res_id = R.layout.menu_tabhost;
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(res_id, null);
		TextView tv = (TextView) v.findViewById(R.id.tab_name);
		tv.setText(textTitle);
		ImageView iv = (ImageView) v.findViewById(R.id.menu_tabhost_icon);
		iv.setImageResource(menuIconId);
		mTabHost.addTab(mTabHost.newTabSpec(text_Id).setIndicator(v)
				.setContent(mListTabContentFactory));

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	

	@Override
	protected void onStart() {
		super.onStart();
		Log.i("XmlLoadTabActivity", "onStart");
		// If the service is not bound yet, for example on the first start, this forces the device
		// tab and resets its header. refreshList does nothing until binding completes; after that,
		// onServiceConnected triggers the download itself.
		if(mNetworkService==null){
			mTabHost.setCurrentTab(1);
			setFirstTab();
		}
		refreshList();
	}

	private void refreshList() {
		if (mNetworkService != null) {
			mNetworkService.DownXml();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The service is unbound before it is stopped, and MQTT is closed last. closeMqtt's join
		// can block this thread until MQTT setup finishes.
		unbindService(mServiceConnection);
		unregisterReceiver(NetworkReceiver);
		stopService(new Intent(this, NetworkService.class));
		closeMqtt();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

	private void saveHistory() {
		// Saves only when an address is entered. The address, username and password become one
		// entry, which is appended as the newest item and then written to loginhistory_file.
		if (historysetting_ip.getText().toString().length() > 0) {
			Logindata info = new Logindata();
			info.ip = historysetting_ip.getText().toString();
			info.username = mSettingUseName.getText().toString();
			info.password = mSettingPassward.getText().toString();
			if (loginlist == null) {
				loginlist = new ArrayList<Logindata>();
			}
			// Removing an entry shifts later ones down, so i is decremented to check the same
			// index again; this drops every entry that has the saved address.
			for (int i = 0; i < loginlist.size(); i++) {
				if (loginlist.get(i).ip.equals(info.ip)) {
					loginlist.remove(i);
					i--;
				}
			}
			// The list is capped at 5. With 5 entries the oldest (index 0) is dropped before
			// appending, so addresses A to E plus a new F gives B to F. An address saved again
			// moves to the end as the newest.
			if (loginlist.size() >= 5) {
				loginlist.remove(0);
			}
			loginlist.add(info);
			XmlLoadHelper.writeXml(loginhistory_file.getPath(), loginlist);
		}
	}

	/**
	 * A device passes when its group matches (or the group filter is -1) and the type filter is
	 * -1, equals its own type, or equals the parent id (mUpId) of its type entry. For example,
	 * with type filter 3, a device of type 7 whose Type entry has mUpId 3 is included, so a parent
	 * type also selects its child types.
	 */
	private void filterDeviceData() {
		int filterGroup = mDeviceListItemAdapter.getmFilterGroup();
		int filterType = mDeviceListItemAdapter.getmFilterType();

		ArrayList<DevicesItem> list = new ArrayList<DevicesItem>();
		for (DevicesItem devicesItem : mDevices.mDeviceItems) {
			int ftype = -1;
			for (Type type : mDevices.mTypes) {
				if (devicesItem.mType == type.getIntId()) {
					ftype = type.mUpId;
					break;
				}
			}

			if ((devicesItem.mGroup == filterGroup || filterGroup == -1)
					&& (devicesItem.mType == filterType
							|| filterType == ftype || filterType == -1)) {
				list.add(devicesItem);
			}
		}
		mDeviceListItemAdapter.setData(list);
	}

	/**
	 * Keeps favorites that resolve to a current device or scene and pass the filter. A favorite is
	 * added once per matching item, so duplicate ids in the source lists add it more than once.
	 * mScenes must be loaded when scene favorites are checked, and the ids must be decimal
	 * strings.
	 */
	private void filterFavoriteData() {
		int filterType = mFavoritesListAdapter.getmFilterType();
		ArrayList<FavoritesItem> list = new ArrayList<FavoritesItem>();
		if (mFavorites != null && mFavorites.mFavoritesItem != null)
			for (FavoritesItem favoritesItem : mFavorites.mFavoritesItem) {
				if (favoritesItem.mDevice != null) {
					int did = Integer.parseInt(favoritesItem.mDevice);
					if (did != 0) {
						if (filterType == -1 || filterType == 0) {
							for (DevicesItem devicesItem : mDevices.mDeviceItems) {
								if (devicesItem.getIntId() == did) {
									list.add(favoritesItem);
								}
							}
						}
						// A favorite with a non-zero device id is never checked as a scene, even
						// when it is filtered out. Only favorites whose device is null or "0"
						// reach the scene check.
						continue;
					}
				}
				if (favoritesItem.mScene != null) {
					int sid = Integer.parseInt(favoritesItem.mScene);
					if (sid != 0 && (filterType == -1 || filterType == 1)) {
						for (ScenesItem scenesItem : mScenes.mScenesItems) {
							if (scenesItem.getIntId() == sid) {
								list.add(favoritesItem);
							}
						}
					}
				}
			}
		mFavoritesListAdapter.setData(list);
	}

	/**
	 * Holds the filtered favorites. mFilterType starts at -1 (all); 0 means devices and 1 means
	 * scenes.
	 */
	private class FavoritesListAdapter extends BaseAdapter {
		private ArrayList<?> mDatas;
		private int mFilterType = -1;

		public void setData(ArrayList<?> data) {
			mDatas = data;
		}

		@Override
		public int getCount() {
			if (mDatas != null)
				return mDatas.size();

			return 0;
		}

		public int getmFilterType() {
			return mFilterType;
		}

		public void setmFilterType(int mFilterType) {
			this.mFilterType = mFilterType;
		}

		@Override
		public Object getItem(int position) {
			if (mDatas != null)
				return mDatas.get(position);

			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Always builds a fresh row by passing null, ignoring convertView. The list mixes
			// device and scene layouts, so a recycled view of one layout would lack the other's
			// widgets. A favorite that no longer resolves gets a blank listitem row.
			FavoritesItem favoritesItem = (FavoritesItem) mDatas
					.get(position);
			int did;
			if (favoritesItem.mDevice != null
					&& (did = Integer.parseInt(favoritesItem.mDevice)) != 0) {
				for (DevicesItem devicesItem : mDevices.mDeviceItems) {
					if (devicesItem.getIntId() == did) {
						return getDevicesDataView(devicesItem, null);
					}
				}
			} else if (favoritesItem.mScene != null) {
				int sid = Integer.parseInt(favoritesItem.mScene);
				if (sid != 0) {
					for (ScenesItem scenesItem : mScenes.mScenesItems) {
						if (scenesItem.getIntId() == sid) {
							return getScenesDataView(scenesItem, null);
						}
					}
				}

			}

			View view = View.inflate(XmlLoadTabActivity.this,
					R.layout.listitem, null);
			return view;
		}
	}

	/**
	 * In either filter, -1 means no constraint. Both start at -1, so the list is unfiltered until
	 * a wheel-menu choice is made.
	 */
	private class DeviceListAdapter extends BaseAdapter {
		private ArrayList<?> mDatas;
		private int mFilterType;
		private int mFilterRoom;

		public void setData(ArrayList<?> data) {
			mDatas = data;
		}

		public DeviceListAdapter() {
			mFilterType = -1;
			mFilterRoom = -1;
		}

		@Override
		public int getCount() {
			if (mDatas != null)
				return mDatas.size();

			return 0;
		}

		public int getmFilterType() {
			return mFilterType;
		}

		public void setmFilterType(int mFilterType) {
			this.mFilterType = mFilterType;
		}

		public int getmFilterGroup() {
			return mFilterRoom;
		}

		public void setmFilterGroup(int mFilterRoom) {
			this.mFilterRoom = mFilterRoom;
		}

		@Override
		public Object getItem(int position) {
			if (mDatas != null)
				return mDatas.get(position);

			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A position past the end returns convertView unchanged, which may be null. Otherwise
			// getDevicesDataView fills the row, reusing convertView when given.
			if (mDatas.size() <= position)
				return convertView;
			DevicesItem devicesItem = (DevicesItem) mDatas.get(position);
			return getDevicesDataView(devicesItem, convertView);
		}

	}

	/**
	 * Backed directly by mScenes.mScenesItems, set in mUpdateXml; scenes are not filtered.
	 */
	private class ScenesListAdapter extends BaseAdapter {
		private ArrayList<?> mDatas;

		public void setData(ArrayList<?> data) {
			mDatas = data;
		}

		@Override
		public int getCount() {
			if (mDatas != null)
				return mDatas.size();

			return 0;
		}

		@Override
		public Object getItem(int position) {
			if (mDatas != null)
				return mDatas.get(position);

			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ScenesItem scenesItem = (ScenesItem) mDatas.get(position);
			return getScenesDataView(scenesItem, convertView);
		}

	}

	private class ListTabContentFactory implements TabHost.TabContentFactory {
		@Override
		public View createTabContent(String tag) {
			View view = null;
			// The device tab keeps its list and placeholder in fields, because mRefreshListHandler
			// and mFilterSelectListener toggle them later. It starts on the placeholder and
			// switches to the list if data is already loaded.
			if (tag.equals("device")) {
				view = View.inflate(XmlLoadTabActivity.this, R.layout.list, null);
				listView = (ListView) view.findViewById(R.id.tab_list);
				listView.setAdapter(mDeviceListItemAdapter);
				listView.setOnItemClickListener(mDeviceItemClickListener);
				llNocontent = (LinearLayout) view.findViewById(R.id.ll_nocontent);
				llNocontent.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				if (mDeviceListItemAdapter.getCount() > 0) {
					listView.setVisibility(View.VISIBLE);
					llNocontent.setVisibility(View.GONE);
				} else {
					listView.setVisibility(View.GONE);
					llNocontent.setVisibility(View.VISIBLE);
				}
				mDeviceListItemAdapter.notifyDataSetChanged();

			} else if (tag.equals("home")) {
				view = View.inflate(XmlLoadTabActivity.this, R.layout.list, null);
				// This local ListView shadows the field, so only the device tab's list is
				// reachable from elsewhere in the class.
				ListView listView = (ListView) view.findViewById(R.id.tab_list);
				listView.setAdapter(mFavoritesListAdapter);
				listView.setOnItemClickListener(mFavoriteItemClickListener);
			} else if (tag.equals("more")) {
				view = View.inflate(XmlLoadTabActivity.this, R.layout.more, null);
                TextView mSettingVersionName= (TextView) view.findViewById(R.id.tv_versionid);
				PackageManager pm = getPackageManager();
				try {
					// Shows the installed package's versionName; if the lookup fails, the label
					// keeps its layout text.
					PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
					Log.e("packageName", getPackageName());
					mSettingVersionName.setText("SmartCampus Version " +  pi.versionName);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			} else if (tag.equals("set")) {
				// Builds the same settings form as setSettingTab. Here, clearing the history also
				// empties the address field and removes its dropdown adapter.
				view = View.inflate(XmlLoadTabActivity.this,
						R.layout.setting, null);
				Log.d("test", "setting");
				  className= (TextView) view.findViewById(R.id.class_name);
				  mClassMgmBtn= (Button) view.findViewById(R.id.setting_classroom);
					mGroupMgmBtn= (Button) view.findViewById(R.id.setting_groupcontrol);
					if (mGroupMgmBtn!=null) {
						mGroupMgmBtn.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
							 Intent intent=new Intent(XmlLoadTabActivity.this,GroupActivity.class);
							 startActivityForResult(intent, REQUEST_GROUP);
							}
						});
				    }
		         if (mClassMgmBtn!=null) {
		        	 mClassMgmBtn.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
							     Intent intent=new Intent(XmlLoadTabActivity.this,ClassMgmActivity.class);
							     intent.putExtra("ip", mSharedPreferences.getString(
							 			"pref_setting_ip", ""));
							     intent.putExtra("name",getNameforClasses(mSharedPreferences.getString(
							 			"pref_setting_ip", "")));
							     startActivityForResult(intent, REQUEST_CLASS);
							}
						});
			    }
				if (className!=null) {
				    className.setText(getNameforClasses(mSharedPreferences.getString(
						"pref_setting_ip", "")));
				}
				
				
				historysetting_ip = (AutoCompleteTextView) view
						.findViewById(R.id.historysetting_ip);
				historysetting_ip.setText(mSharedPreferences.getString(
						"pref_setting_ip", ""));
				historysetting_ip.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (loginlist != null && loginlist.size() > 0) {
							ArrayList<String> iplist = new ArrayList<String>();
							for (int i = loginlist.size() - 1; i >= 0; i--) {
								iplist.add(loginlist.get(i).ip);
							}
							historysetting_ip.showDropDown();
							Log.d("MyFocusChangeListener",
									"loginlist.size():" + loginlist.size());
							String[] ips = iplist.toArray(new String[iplist
									.size()]);
							ArrayAdapter<String> adapter = new ArrayAdapter<String>(
									XmlLoadTabActivity.this, R.layout.autocomplete_item,
									ips);
							historysetting_ip.setAdapter(adapter);
							historysetting_ip.getListSelection();
							historysetting_ip
									.setOnItemClickListener(new OnItemClickListener() {
										@Override
										public void onItemClick(
												AdapterView<?> arg0,
												View arg1,
												int position, long id) {
											Log.d("MyFocusChangeListener", "position:"
													+ position);
											Log.d("MyFocusChangeListener",
													"username:"
															+ loginlist.get(loginlist
																	.size() - 1 - position).username);
											mSettingUseName
													.setText(loginlist.get(loginlist
															.size() - 1 - position).username);
											mSettingPassward
													.setText(loginlist.get(loginlist
															.size() - 1 - position).password);

										}
									});
						}
					}
				});
				histroyclear_btn = (Button) view
						.findViewById(R.id.histroyclear_btn);
				histroyclear_btn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (loginhistory_file.exists()) {
							loginhistory_file.delete();
						}
						if (loginlist != null) {
							loginlist.clear();
							loginlist = null;
						}
						historysetting_ip.setAdapter(null);
						historysetting_ip.setText("");
					}
				});
				mSettingUseName = (EditText) view.findViewById(R.id.setting_name);
				mSettingUseName.setText(mSharedPreferences.getString(
						"pref_setting_usename", ""));
				mSettingPassward = (EditText) view.findViewById(R.id.setting_password);
				mSettingPassward.setText(mSharedPreferences.getString(
						"pref_setting_password", ""));
				loginhistory_file = new File(getFilesDir(), AppEnvironment.LOGINHISTORY);
				if (loginhistory_file.exists()) {
					try {
						FileInputStream hislogin = new FileInputStream(
								loginhistory_file);
						loginlist = XmlLoadHelper.loadXmlForFile(hislogin);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					FileInOutHelper.setupOrOpenFile(loginhistory_file.getPath());
					loginlist = null;
				}
				historysetting_ip.setOnFocusChangeListener(MyFocusChangeListener);
				mSettingUseName.setOnFocusChangeListener(MyFocusChangeListener);
				mSettingPassward.setOnFocusChangeListener(MyFocusChangeListener);
				mSettingSave = (Button) view.findViewById(R.id.setting_save);
				mSettingSave.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						SharedPreferences.Editor editor = mSharedPreferences.edit();
						boolean isChanged = !mSharedPreferences.getBoolean(
								"pref_setting_demoshow", false);
						editor.putString("pref_setting_ip", historysetting_ip.getText()
								.toString());
						editor.putString("pref_setting_usename", mSettingUseName.getText()
								.toString());
						editor.putString("pref_setting_password", mSettingPassward
								.getText().toString());
						if (editor.commit()) {
							if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
								saveHistory();
							}else{
								Toast.makeText(XmlLoadTabActivity.this, "设备未装载SD卡", Toast.LENGTH_SHORT).show();
							}
							if(isChanged){
								closeMqtt();
								startMqtt();
							}
							Toast.makeText(XmlLoadTabActivity.this, "保存配置信息成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(XmlLoadTabActivity.this, "保存配置信息失败",
									Toast.LENGTH_SHORT).show();
						}

					}

				});
				mSettingDemoShow = (ImageButton) view
						.findViewById(R.id.setting_demo_onoff);
				mSettingDemoShow.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						boolean demShow = !mSharedPreferences.getBoolean(
								"pref_setting_demoshow", false);
						if (demShow) {
							mSettingDemoShow.setImageResource(R.drawable.radio_on);
						} else {
							mSettingDemoShow.setImageResource(R.drawable.radio_off);
						}
						SharedPreferences.Editor editor = mSharedPreferences.edit();
						editor.putBoolean("pref_setting_demoshow", demShow);
						editor.commit();

					}

				});
				if (mSharedPreferences.getBoolean("pref_setting_demoshow", false)) {
					mSettingDemoShow.setImageResource(R.drawable.radio_on);
				} else {
					mSettingDemoShow.setImageResource(R.drawable.radio_off);
				}
			} else {
				// Any other tag, which in practice is "scenes", gets a list bound to the scenes
				// adapter.
				view = View.inflate(XmlLoadTabActivity.this, R.layout.list, null);
				ListView listView = (ListView) view.findViewById(R.id.tab_list);
				listView.setAdapter(mScenesListItemAdapter);
				listView.setOnItemClickListener(mScenesItemClickListener);
				mScenesListItemAdapter.notifyDataSetChanged();
			}

			return view;
		}
	}

	/**
	 * Indexed by getScenesDataView from the scene's icon file name; the order must stay aligned
	 * with scene1.png to scene6.png.
	 */
	private final int[] ICONID = { R.drawable.scene1, R.drawable.scene2,
			R.drawable.scene3, R.drawable.scene4, R.drawable.scene5,
			R.drawable.scene6

	};

	/**
	 * Reuses view when given, otherwise inflates a scene row. An unknown or null icon name falls
	 * back to index 0. The use button gets a new listener on every bind, so a recycled row
	 * triggers its current scene by broadcasting the id under AppEnvironment.SECNES_ID.
	 */
	private View getScenesDataView(final ScenesItem scenesItem, View view) {
		if (view == null) {
			view = View.inflate(XmlLoadTabActivity.this, R.layout.sceneslistitem,
					null);
		}
		ImageView imageView = (ImageView) view.findViewById(R.id.state_left);
		int index = 0;
		if ("scene1.png".equals(scenesItem.mIcon)) {
			index = 0;
		} else if ("scene2.png".equals(scenesItem.mIcon)) {
			index = 1;
		} else if ("scene3.png".equals(scenesItem.mIcon)) {
			index = 2;
		} else if ("scene4.png".equals(scenesItem.mIcon)) {
			index = 3;
		} else if ("scene5.png".equals(scenesItem.mIcon)) {
			index = 4;
		} else if ("scene6.png".equals(scenesItem.mIcon)) {
			index = 5;
		}
		imageView.setImageResource(ICONID[index]);

		TextView textView = (TextView) view.findViewById(R.id.name);
		textView.setText(scenesItem.mName);

		textView = (TextView) view.findViewById(R.id.desc);
		textView.setText(scenesItem.mDesc);
		Button button = (Button) view.findViewById(R.id.scenes_use);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("onClick", "scenes_use");
				Intent intent = new Intent(
						"broadcast_send_scenes_mission");
				intent.putExtra(AppEnvironment.SECNES_ID, scenesItem.mId);
				sendBroadcast(intent);
			}
		});
		return view;
	}

	/**
	 * Fills a device row, reusing view when given. mType picks the state icon and which control
	 * shows: a seek bar (type 5), the light_onoff toggle (types 4, 2 and 24) or the indicator
	 * arrow (the rest). Each branch hides the controls it does not use and clears the seek bar
	 * listener, so a recycled row does not keep another device's widgets or callbacks.
	 */
	private View getDevicesDataView(final DevicesItem devicesItem, View view) {
		if (view == null) {
			view = View.inflate(XmlLoadTabActivity.this, R.layout.listitem, null);
		}
		TextView textView = (TextView) view.findViewById(R.id.name);
		textView.setText(devicesItem.mName);

		textView = (TextView) view.findViewById(R.id.desc);
		textView.setText(devicesItem.mDesc);
       
		imageView = (ImageView) view.findViewById(R.id.state_left);
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.light_seek);
		ImageView imageView1 = (ImageView) view.findViewById(R.id.light_onoff);
		if (devicesItem.mType == 5) {
			// Status "255" or "-1" shows the off icon and a disabled bar at 0. Any other value
			// must be a decimal integer used as the progress, so "40" sets progress 40.
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device05_off);
			} else {
				imageView.setImageResource(R.drawable.device05_on);
			}
			seekBar.setVisibility(View.VISIBLE);
			if(devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")){
				seekBar.setProgress(0);
				seekBar.setEnabled(false);
			}else{
				seekBar.setEnabled(true);
				seekBar.setProgress(Integer.parseInt(devicesItem.mStatus));
			}
			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
				}

				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				// The command is sent only when a drag ends: the new progress is stored in mStatus
				// as a string, and the device bundle is broadcast.
				public void onStopTrackingTouch(SeekBar seekBar) {
					Log.i("XmlLoadTabActivity", "seekBar.getProgress() = "
							+ seekBar.getProgress());
					Intent intent = new Intent(
							"broadcast_send_device_mission");
					devicesItem.mStatus = seekBar.getProgress() + "";
					intent.putExtra(AppEnvironment.DEVICE_BUNDLE,
							devicesItem.getBundle());
					sendBroadcast(intent);
				}
			});

			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.GONE);
		}else if(devicesItem.mType == 4){
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device04_off);
			} else {
				imageView.setImageResource(R.drawable.device04_on);
			}
			imageView1.setVisibility(View.VISIBLE);
			// The toggle shows off for "0", "255" or "-1". Only "255" also disables it, and the
			// click handler ignores "-1" as well.
			if (devicesItem.mStatus.equals("0") || devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device04_off);
				imageView1.setImageResource(R.drawable.radio_off);
			} else {
				imageView.setImageResource(R.drawable.device04_on);
				imageView1.setImageResource(R.drawable.radio_on);
			}
			if (devicesItem.mStatus.equals("255")) {
				imageView1.setEnabled(false);
			} else {
				imageView1.setEnabled(true);
			}

			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);

			view.findViewById(R.id.indicator_img).setVisibility(View.GONE);
			imageView1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")){
						return;
					}
					
				    // The row root is two parents above the toggle, so this depends on how the
				    // listitem layout is nested. The row's state icon found there is stored in the
				    // activity-wide imageView field and updated together with the toggle.
				    View linearlayout = (View)v.getParent().getParent();
				    imageView = (ImageView)linearlayout.findViewById(R.id.state_left);
					if (devicesItem.mStatus.equals("0")) {
						((ImageView) v).setImageResource(R.drawable.radio_on);
						
						imageView.setImageResource(R.drawable.device04_on);

						// Turning on writes "100" and turning off writes "0" before the bundle is
						// broadcast, so the cached item shows the commanded state without waiting
						// for a download.
						devicesItem.mStatus = "100";
					} else {
						((ImageView) v).setImageResource(R.drawable.radio_off);
						imageView.setImageResource(R.drawable.device04_off);

						devicesItem.mStatus = "0";
					}

					Intent intent = new Intent(
							"broadcast_send_device_mission");

					intent.putExtra(AppEnvironment.DEVICE_BUNDLE,
							devicesItem.getBundle());
					sendBroadcast(intent);
				}
			});
		}else if(devicesItem.mType == 2){
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device02_off);
			} else {
				imageView.setImageResource(R.drawable.device02_on);
			}
			imageView1.setVisibility(View.VISIBLE);
			if (devicesItem.mStatus.equals("0") || devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device02_off);
				imageView1.setImageResource(R.drawable.radio_off);
			} else {
				imageView.setImageResource(R.drawable.device02_on);
				imageView1.setImageResource(R.drawable.radio_on);
			}
			if (devicesItem.mStatus.equals("255")) {
				imageView1.setEnabled(false);
			} else {
				imageView1.setEnabled(true);
			}

			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);

			view.findViewById(R.id.indicator_img).setVisibility(View.GONE);
			imageView1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")){
						return;
					}
					
					// Same two-level parent lookup as the branch above; on and off are again
					// written as "100" and "0".
					View linearlayout = (View)v.getParent().getParent();
				    imageView = (ImageView)linearlayout.findViewById(R.id.state_left);
					if (devicesItem.mStatus.equals("0")) {
						((ImageView) v).setImageResource(R.drawable.radio_on);
						imageView.setImageResource(R.drawable.device02_on);

						devicesItem.mStatus = "100";
					} else {
						((ImageView) v).setImageResource(R.drawable.radio_off);
						imageView.setImageResource(R.drawable.device02_off);
						devicesItem.mStatus = "0";
					}

					Intent intent = new Intent(
							"broadcast_send_device_mission");

					intent.putExtra(AppEnvironment.DEVICE_BUNDLE,
							devicesItem.getBundle());
					sendBroadcast(intent);
				}
			});
		} else if (devicesItem.mType == 10 || devicesItem.mType == 7 || devicesItem.mType == 8 || devicesItem.mType == 9 || devicesItem.mType == 31) {
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				// Types 7 and 31 share an icon. In showDeviceWindow all five of these types open
				// the same control activity.
				if(devicesItem.mType == 7 || devicesItem.mType == 31){
					imageView.setImageResource(R.drawable.device07_off);
				}else if (devicesItem.mType == 8) {
					imageView.setImageResource(R.drawable.device08_off);
				} else  if (devicesItem.mType == 9) {
					imageView.setImageResource(R.drawable.device09_off);
				} else  if (devicesItem.mType == 10) {
					imageView.setImageResource(R.drawable.device10_off);
				}
			} else {
				if(devicesItem.mType == 7 || devicesItem.mType == 31){
					imageView.setImageResource(R.drawable.device07_on);
				}else if (devicesItem.mType == 8) {
					imageView.setImageResource(R.drawable.device08_on);
				} else  if (devicesItem.mType == 9) {
					imageView.setImageResource(R.drawable.device09_on);
				} else  if (devicesItem.mType == 10) {
					imageView.setImageResource(R.drawable.device10_on);
				}
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
				
		} else if (devicesItem.mType == 16) {
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device16_off);
			} else {
				imageView.setImageResource(R.drawable.device16_on);
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		} else if (devicesItem.mType == 12) {
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device12_off);
			} else {
				imageView.setImageResource(R.drawable.device12_on);
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);

		}else if(devicesItem.mType == 23){
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device23_off);
			} else {
				imageView.setImageResource(R.drawable.device23_on);
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		} else if (devicesItem.mType == 13) {
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device13_off);
			} else {
				imageView.setImageResource(R.drawable.device13_on);
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		} else if (devicesItem.mType == 15) {
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device15_off);
			} else {
				imageView.setImageResource(R.drawable.device15_on);
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		} else if (devicesItem.mType == 22) {
			// Type 22 shows a fixed icon whatever its status.
			imageView.setImageResource(R.drawable.device22_on);
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		} else if (devicesItem.mType == 24) {
			imageView.setImageResource(R.drawable.device24_on);
			// Type 24 keeps a fixed state icon. Only the toggle reflects the status, and a click
			// writes "1" or "0".
			imageView1.setVisibility(View.VISIBLE);
			if (devicesItem.mStatus.equals("0") || devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView1.setImageResource(R.drawable.radio_off);
			} else {
				imageView1.setImageResource(R.drawable.radio_on);
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);

			view.findViewById(R.id.indicator_img).setVisibility(View.GONE);
			imageView1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")){
						return;
					}
					
					if (devicesItem.mStatus.equals("0")) {
						((ImageView) v).setImageResource(R.drawable.radio_on);
						devicesItem.mStatus = "1";
					} else {
						((ImageView) v).setImageResource(R.drawable.radio_off);
						devicesItem.mStatus = "0";
					}

					Intent intent = new Intent(
							"broadcast_send_device_mission");
					intent.putExtra(AppEnvironment.DEVICE_BUNDLE,
							devicesItem.getBundle());
					sendBroadcast(intent);
				}
			});
		} else if (devicesItem.mType == 27) {
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device27_off);
			} else {
				imageView.setImageResource(R.drawable.device27_on);
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		}else if(devicesItem.mType == 28){
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device28_off);
			} else {
				imageView.setImageResource(R.drawable.device28_on);
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		} else if (devicesItem.mType == 29) {
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device29_off);
			} else {
				imageView.setImageResource(R.drawable.device29_on); 
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		} else if (devicesItem.mType == 30) {
			if (devicesItem.mStatus.equals("255") || devicesItem.mStatus.equals("-1")) {
				imageView.setImageResource(R.drawable.device30_off);
			} else {
				imageView.setImageResource(R.drawable.device30_on);
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		} else if (devicesItem.mType == 14) {
			imageView.setImageResource(R.drawable.touyingji);
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		} else if (devicesItem.mType == 39) {
			imageView.setImageResource(R.drawable.device39_on);
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		} else if (devicesItem.mType == 41) {
			imageView.setImageResource(R.drawable.device41_on);
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		}else if(devicesItem.mType == 38){
			imageView.setImageResource(R.drawable.hjjc);
			
			// The status can hold several comma-separated values, and only the first decides the
			// icon: "100" or "1" shows on, anything else off. For example, "1,23,45" gives "1" and
			// the on icon.
			String status=devicesItem.mStatus;
			if(status!=null){
				String []statuss=status.split(",");
				if(statuss!=null&&statuss.length>=1){
					if(statuss[0].equals("100")||statuss[0].equals("1")){
						imageView.setImageResource(R.drawable.hjjc);
					}else{
						imageView.setImageResource(R.drawable.hjjc_close);
					}
				}
			}
			
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		}else if(devicesItem.mType==45){
			// "100" shows the off icon and any other value, null included, shows on. Calling
			// equals on the literal keeps a null mStatus from throwing.
			if("100".equals(devicesItem.mStatus)){
				imageView.setImageResource(R.drawable.device45_off);
			}else{
				imageView.setImageResource(R.drawable.device45_on);
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		}else if(devicesItem.mType == 34){
			imageView.setImageResource(R.drawable.device34_on);
			
			String status=devicesItem.mStatus;
			if(status!=null){
				String []statuss=status.split(",");
				if(statuss!=null&&statuss.length>=1){
					if(statuss[0].equals("100")||statuss[0].equals("1")){
						imageView.setImageResource(R.drawable.device34_on);
					}else{
						imageView.setImageResource(R.drawable.device34_off);
					}
				}
			}
			
			
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		}else if(devicesItem.mType==46){
			// Only "0" shows off; any other value, null included, shows on.
			if("0".equals(devicesItem.mStatus)){
				imageView.setImageResource(R.drawable.device46_off);
			}else{
				imageView.setImageResource(R.drawable.device46_on);
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		}else if(devicesItem.mType == 33){
			imageView.setImageResource(R.drawable.nxcz);
			String status=devicesItem.mStatus;
			if(status!=null){
				String []statuss=status.split(",");
				if(statuss!=null&&statuss.length>=1){
					// Only a first field of exactly "1" shows the on icon.
					if(statuss[0].equals("1")){
						imageView.setImageResource(R.drawable.nxcz);
					}else{
						imageView.setImageResource(R.drawable.nxcz_close);
					}
				}
			}
			
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		}else if(devicesItem.mType == 44){
			imageView.setImageResource(R.drawable.device44_on_icon);
			String status=devicesItem.mStatus;
			if(status!=null){
				// Only "248" shows the off icon; a null status keeps the on icon set above.
				if(status.equals("248")){
					imageView.setImageResource(R.drawable.device44_off_icon);
				}else{
					imageView.setImageResource(R.drawable.device44_on_icon);
				}
			}
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		} 
		 
		else {
			// Any type not listed above gets the generic icon and the indicator arrow.
			imageView.setImageResource(R.drawable.device22_off);
			seekBar.setVisibility(View.GONE);
			seekBar.setOnSeekBarChangeListener(null);
			view.findViewById(R.id.light_onoff).setVisibility(View.GONE);
			view.findViewById(R.id.indicator_img).setVisibility(View.VISIBLE);
		}

		return view;
	}

	/**
	 * Maps mType to a control activity and passes the device bundle under
	 * AppEnvironment.DEVICE_BUNDLE. Type 1 and any type not listed open nothing. Type 23 chooses
	 * by custom: "0" or "1" opens CameraSMTActivity, "2" opens VlcPlayerActivity, and other values
	 * open nothing; custom must be non-null. Type 39 also receives the raw status as "mstatus".
	 */
	private void showDeviceWindow(DevicesItem item) {
		Intent intent = null;
		if (item.mType == 1) {

		} else if (item.mType == 7 || item.mType == 8 || item.mType == 9 || item.mType == 10 || item.mType == 31) {
			intent = new Intent(XmlLoadTabActivity.this, CurtainActivity.class);
		}else if (item.mType == 12) {
			intent = new Intent(XmlLoadTabActivity.this, TVActivity.class);
		} else if (item.mType == 16) {
			intent = new Intent(XmlLoadTabActivity.this, AirConditioningActivity.class);
		} else if (item.mType == 23) {
			if(item.custom.equals("1") || item.custom.equals("0")){
				intent = new Intent(XmlLoadTabActivity.this, CameraSMTActivity.class);
			}else if(item.custom.equals("2")){
				intent = new Intent(XmlLoadTabActivity.this, VlcPlayerActivity.class);
			}
		} else if (item.mType == 13 || item.mType == 15) {
			intent = new Intent(XmlLoadTabActivity.this, DVDActivity.class);
		}else if (item.mType == 18) {
			intent = new Intent(XmlLoadTabActivity.this, AlarmActivity.class);
		} else if (item.mType == 22) {
			intent = new Intent(XmlLoadTabActivity.this, AlarmActivity.class);
		}else if(item.mType == 34){
			intent = new Intent(XmlLoadTabActivity.this,JlmkActivity.class);
		}else if(item.mType == 46){
			intent = new Intent(XmlLoadTabActivity.this,HbkzActivity.class);
		}else if (item.mType == 27 || item.mType == 30) {
			intent = new Intent(XmlLoadTabActivity.this,
					TransducerActivity.class);
		}
		else if (item.mType == 29) {
			intent = new Intent(XmlLoadTabActivity.this, IlluminActivity.class);
		}else if(item.mType == 28){
			intent = new Intent(XmlLoadTabActivity.this, LEDAcivity.class);
		} else if (item.mType == 39) {
			intent = new Intent(XmlLoadTabActivity.this, SpiActivity.class);
			intent.putExtra("mstatus", item.mStatus);
		}else if(item.mType == 41){
			intent = new Intent(XmlLoadTabActivity.this, OnOffActivity.class);
		}else if (item.mType == 14) {
			intent = new Intent(XmlLoadTabActivity.this, ProjectorActivity.class);
		}else if(item.mType == 38){
			intent = new Intent(XmlLoadTabActivity.this, HjjcActivity.class);
		}else if(item.mType == 33){
			intent = new Intent(XmlLoadTabActivity.this, NxczActivity.class);
		}else if(item.mType == 45){
			intent = new Intent(XmlLoadTabActivity.this, DoorActivity.class);
		}else if(item.mType == 44){
			intent = new Intent(XmlLoadTabActivity.this, NewOnOffActivity.class);
		}

		if (intent != null) {
			intent.putExtra(AppEnvironment.DEVICE_BUNDLE, item.getBundle());
			startActivity(intent);
		}
	}


	public static int dip2px(Context context, float dipValue) {
		// Scales by display density and rounds to the nearest pixel; at density 2.0, 10 dip gives
		// 10*2+0.5 = 20.5, truncated to 20.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		// The inverse of dip2px, also rounded: at density 2.0, 15 px gives 7.5+0.5 = 8.0, so 8.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	private String parserUrl(String url) {
		if (url == null) {
			return "";
		}
		String ip = url.replaceAll("http://", "").replaceAll("https://", "");
		String[] ips = ip.split("/");
		if (ips != null && ips.length > 0) {
			ip = ips[0];
		}
		ips = ip.split(":");
		if (ips != null && ips.length > 0) {
			ip = ips[0];
		}
		return ip;
	}

	private void initMqtt() {
		SharedPreferences mSharedPreferences = getSharedPreferences(
				"edutechpreference", Context.MODE_PRIVATE);
		// The broker URL is always tcp on the default port, using the host of the saved server
		// address; any scheme or port in the setting is dropped by parserUrl.
		String url = "tcp://"
				+ parserUrl(mSharedPreferences.getString(
						"pref_setting_ip", "http://10.10.13.117"));
		Log.e("url", "mqtt:" + url);
		// The client id is the current time in milliseconds, so each start uses a new id. With a
		// clean session and in-memory persistence, nothing carries over between runs.
		String clientId = System.currentTimeMillis() + "";
		try {
			mqttClient = new MqttClient(url, clientId,
					new MemoryPersistence());

			mqttOptions = new MqttConnectOptions();
			mqttOptions.setCleanSession(true);
			// A 10-second connect timeout and a 20-second keep-alive, both given in seconds as the
			// Paho API expects.
			mqttOptions.setConnectionTimeout(10);
			mqttOptions.setKeepAliveInterval(20);
			mqttClient.setCallback(new MqttCallback() {
				
				@Override
				public void messageArrived(String topic, MqttMessage message)
						throws Exception {
					// Runs on the Paho callback thread, so the payload text is handed to
					// mqttHandler rather than used to update views here; the topic is not passed
					// on.
					Message msg = new Message();
					msg.what = 1;
					msg.obj = message.toString();
					mqttHandler.sendMessage(msg);
				}

				@Override
				public void deliveryComplete(IMqttDeliveryToken arg0) {

				}

				@Override
				public void connectionLost(Throwable arg0) {

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		 
	}

	private void mqttReconnect() {
		// Starts a check immediately and then every 10,000 ms, launching a connect whenever the
		// client is not connected. The first tick therefore also makes the initial connection.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				if (!mqttClient.isConnected()) {
					mqttConnect();
				}
			}
		}, 0, 10 * 1000, TimeUnit.MILLISECONDS);
	}

	/**
	 * connect blocks for up to the connection timeout, so it runs on its own thread. The outcome
	 * is posted to mqttHandler as what 2 (success) or 3 (failure).
	 */
	private void mqttConnect() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					mqttClient.connect(mqttOptions);
					Message msg = new Message();
					msg.what = 2;
					mqttHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.what = 3;
					mqttHandler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * initMqtt and mqttReconnect run on a new thread, so the client is built off the main thread.
	 * The thread is kept in mqttThread so closeMqtt can wait for it.
	 */
	private void startMqtt() {
		if (mqttThread != null) {
			mqttThread = null;
		}
		mqttThread = new Thread(new Runnable() {
			@Override
			public void run() {
				initMqtt();
				mqttReconnect();
			}
		});
		mqttThread.start();
	}

	/**
	 * Joining first, which blocks the caller until that thread ends, ensures initMqtt and
	 * mqttReconnect have finished, so scheduler and mqttClient are set before shutdown. The
	 * scheduler stops before the disconnect so no tick reconnects. Both fields are then cleared;
	 * MqttException is printed and other errors are ignored.
	 */
	private void closeMqtt() {
		try {
			if (mqttThread != null) {
				mqttThread.join();
			}
			if (scheduler != null) {
				scheduler.shutdown();
			}
			if (mqttClient != null && mqttClient.isConnected()) {
				mqttClient.disconnect();
			}
			mqttClient = null;
			scheduler = null;
		} catch (MqttException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
	}

	/**
	 * Defaults to background and returns that on any exception. Above KITKAT_WATCH it looks for a
	 * foreground-importance process whose package list contains this package. On older versions it
	 * compares only the top activity of the most recent task.
	 */
	private boolean isAppIsInBackground(Context context) {
		boolean isInBackground = true;
		try {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
				List<RunningAppProcessInfo> runningProcesses = am
						.getRunningAppProcesses();
				for (RunningAppProcessInfo processInfo : runningProcesses) {
					if (processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						for (String activeProcess : processInfo.pkgList) {
							if (activeProcess.equals(context.getPackageName())) {
								isInBackground = false;
							}
						}
					}
				}
			} else {
				List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);
				ComponentName componentInfo = taskInfo.get(0).topActivity;
				if (componentInfo.getPackageName().equals(
						context.getPackageName())) {
					isInBackground = false;
				}
			}
		} catch (Exception e) {
		}
		return isInBackground;
	}
	/**
	 * Looks up a display name in the "classes" preferences, where the "ips" and "names" strings
	 * hold parallel lists joined by ",:,". For example, ips "a,:,b" with names "X,:,Y" and ip "b"
	 * returns "Y". If the two lists differ in length or nothing matches, "" is returned.
	 */
	private String getNameforClasses(String ip){
		String name="";
		SharedPreferences mSharedPreferences = getSharedPreferences(
				"classes", Context.MODE_PRIVATE);
		String ips=mSharedPreferences.getString("ips", "");
		String names=mSharedPreferences.getString("names", "");
		String []iparray=ips.split(",:,");
		String []namearray=names.split(",:,");
		
		
		if(iparray==null||namearray==null||(iparray.length!=namearray.length))return name;
		for(int i=0;i<iparray.length;i++){
			ClassBean classBean=new ClassBean();
			String classesip=iparray[i];
			String classesName=namearray[i];
			if(classesip!=null&&classesName!=null&&ip.equals(classesip)){
				name=classesName;
				break;
			}
		}
		return name;
	}
}
