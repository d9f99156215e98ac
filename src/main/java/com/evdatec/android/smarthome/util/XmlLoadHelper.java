package com.evdatec.android.smarthome.util;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.evdatec.android.smarthome.data.BaseGroup;
import com.evdatec.android.smarthome.data.Devices;
import com.evdatec.android.smarthome.data.DevicesItem;
import com.evdatec.android.smarthome.data.Favorites;
import com.evdatec.android.smarthome.data.FavoritesItem;
import com.evdatec.android.smarthome.data.Group;
import com.evdatec.android.smarthome.data.Logindata;
import com.evdatec.android.smarthome.data.Scenes;
import com.evdatec.android.smarthome.data.ScenesItem;
import com.evdatec.android.smarthome.data.Type;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class XmlLoadHelper {

	/**
	 * Any exception stops parsing and returns what has been built so far, which is null when no
	 * devices, scenes or favorites tag was seen.
	 */
	public static BaseGroup loadXml(Context context,InputStream xml) {
		BaseGroup list = null;
		// 定义一个XmlPullParser接口
		XmlPullParser parser;
		try {
			// 获取到XmlPullParser的实例
			parser = XmlPullParserFactory.newInstance().newPullParser();
			Log.i("PullParseXML", "getXML......");

			// 设置xml文件的输入流
			parser.setInput(xml, "UTF-8");
			// 获取事件类型
			int eventType = parser.getEventType();
			// 只要不是文档末尾就继续执行
			int type = 0;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// 获取解析器当前的节点名
				String TagName = parser.getName();
				switch (eventType) {
				// 如果解析一个开始标签，就创建一个实体类
				case XmlPullParser.START_TAG:
					if ("devices".equals(TagName)) {
						list = new Devices(context);
						type = 0;
					}else if("scenes".equals(TagName)){
						list = new Scenes(context);
						type = 1;
					}else if("favorites".equals(TagName)){
						list = new Favorites(context);
						type = 2;
					}else if ("group".equals(TagName)) {
						HashMap<String, String> map = getItemData(parser);
						Group group = new Group(map);
						map.clear();
						list.mGroup.add(group);
					} else if ("type".equals(TagName)) {
						HashMap<String, String> map = getItemData(parser);
						Type item = new Type(context,map);
						map.clear();
						// Types are kept only under a Devices root, and only when neither the id
						// nor mUpId is 1 or 2.
						if(list instanceof Devices)
						if(item.getIntId()!=1 && item.getIntId()!=2 && item.mUpId!=1 && item.mUpId!=2)
						((Devices)list).mTypes.add(item);
					} else if ("item".equals(TagName)) {
						if(type==0){
							HashMap<String, String> map = getItemData(parser);
							DevicesItem item = new DevicesItem(map);
							map.clear();
							if(list instanceof Devices)
								if(item.mMac.length()!=16 || !item.mNwkid.equals("0") || item.mType==45 || item.mType==34){
									if(item.mStatus != null){
										// Example: status "1,0,3" splits into 3 fields, so a type
										// 34 item with it is not added.
										String[] data = item.mStatus.split(",");
										// 类型34的设备需要至少5个状态字段
										if(item.mType!=34 || data.length >= 5)
											((Devices)list).mDeviceItems.add(item);
									}
								}
						}else if(type==1){
							HashMap<String, String> map = getItemData(parser);
							ScenesItem item = new ScenesItem(map);
							map.clear();
							if(list instanceof Scenes)
								((Scenes)list).mScenesItems.add(item);
						}else if(type==2){
							HashMap<String, String> map = getItemData(parser);
							FavoritesItem item = new FavoritesItem(map);
							map.clear();
							if(list instanceof Favorites)
								((Favorites)list).mFavoritesItem.add(item);
						}
					}
					break;
				}
				// 获取下一个元素并触发相应事件
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Each LoginItem start tag becomes one Logindata, in document order; other tags are ignored.
	 * On error, the entries read so far are returned.
	 */
	public static ArrayList<Logindata> loadXmlForFile(InputStream xml) {
		ArrayList<Logindata> list = new ArrayList<Logindata>();
		XmlPullParser parser;
		Logindata item = null;
		try {
			parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(xml, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String TagName = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("LoginItem".equals(TagName)) {
						HashMap<String, String> map = getItemData(parser);
						item = new Logindata(map);
						list.add(item);
					}
					break;
				}
				// 下一个元素
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	// 将当前标签的属性读取为键值对
	private static HashMap<String, String> getItemData(XmlPullParser parser) {
		HashMap<String, String> map = new HashMap<String, String>();
		// 得到属性的总数
		int attrNum = parser.getAttributeCount();
		// Attribute order does not matter here, since every value is keyed by its attribute name.
		for (int i = attrNum - 1; i >= 0; i--) {
			map.put(parser.getAttributeName(i), parser.getAttributeValue(i));
		}
		return map;
	}

	// 将数据写入到文件中
	public static void writeXml(String fileName, ArrayList<Logindata> list) {
		File filePath = new File(fileName);

		// The old file is deleted first, so the written list replaces its contents entirely.
		if (filePath.exists()) {
			filePath.delete();
		}

		File file = FileInOutHelper.setupOrOpenFile(fileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			Log.e("FileNotFoundException", "can't create FileOutputStream");
		}

		XmlSerializer serializer = Xml.newSerializer();
		try {
			serializer.setOutput(fos, "UTF-8");
			// Declares standalone="yes". The indent feature turns on line breaks and indentation
			// for the elements that follow.
			serializer.startDocument(null, Boolean.valueOf(true));
			serializer.setFeature(
					"http://xmlpull.org/v1/doc/features.html#indent-output",
					true);

			// Writes one LoginItem element per entry inside a Login root, the layout
			// loadXmlForFile reads back.
			serializer.startTag(null, "Login");
			for (Logindata item : list) {
				serializer.startTag(null, "LoginItem");
				serializer.attribute("", "ip", item.ip);
				serializer.attribute("", "username", item.username);
				serializer.attribute("", "password", item.password);
				serializer.endTag(null, "LoginItem");
			}
			serializer.endTag(null, "Login");

			serializer.endDocument();
			serializer.flush();
			fos.close();
		} catch (Exception e) {
			// Serialization errors are only logged, so the caller gets no signal and the file may
			// be left partly written.
			Log.e("Exception", "error occurred while creating xml file");
		}
	}
	public static String getMainUrl(String webConfigHost){
		if(webConfigHost.indexOf("http://")>=0)
			webConfigHost = webConfigHost.replace("http://", "");
		if(webConfigHost.indexOf("/")>=0)
			webConfigHost = webConfigHost.replaceAll("/", "");
		return webConfigHost;
	}
}
