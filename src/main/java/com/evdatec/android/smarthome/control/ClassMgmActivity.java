/*
 * Keeps a user-edited list of class entries, each an IP and a name, in the "classes"
 * SharedPreferences as two parallel strings, "ips" and "names", whose items are joined by ",:,".
 * onCreate takes the current pair from the "ip" and "name" extras, loads the list with getClasses
 * and shows it through ClassAdapter, which highlights that pair. Tapping a row, the back button or
 * the Back key ends the screen with result code XmlLoadTabActivity.RESULT_CLASS and the chosen
 * pair as "selectip" and "selectname". The add link and a long press open a dialog that adds,
 * edits or deletes entries. Add, edit and delete rewrite storage and the in-memory list in the
 * same order, so list positions match stored positions.
 */
package com.evdatec.android.smarthome.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatec.android.smarthome.R;
import com.evdatec.android.smarthome.XmlLoadTabActivity;
import com.evdatec.android.smarthome.data.ClassBean;

import java.util.ArrayList;
import java.util.List;

public class ClassMgmActivity extends Activity implements View.OnClickListener{
	private Button btn_back;
	private TextView tv_add;
	private ListView lv_class;
	private ClassAdapter cAdapter;
	
	/**
	 * Replaced with a new list by getClasses, modifyClasses and deleteClasses; the adapter reads
	 * this field on every call, so a replacement shows after notifyDataSetChanged.
	 */
	private List<ClassBean> classes;
	private EditText edt_name;
	private EditText edt_ip;
	
	/**
	 * The currently selected pair: overwritten from the launching intent's extras and by a row
	 * tap, compared against each row in getView, and handed back to the caller on exit.
	 */
	private String ip_enter = "";
	private String name_enter = "";
	
	/**
	 * Opened in onCreate; each storage helper reopens it if it is still null.
	 */
	SharedPreferences sp ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.classroom_mgm);
		
		Intent intent = getIntent();
		if(intent != null){
			ip_enter = intent.getStringExtra("ip");
			name_enter = intent.getStringExtra("name");
		}
		btn_back = (Button) findViewById(R.id.classmgm_back);
		tv_add = (TextView) findViewById(R.id.classmgm_add);	
		btn_back.setOnClickListener(this);
		tv_add.setOnClickListener(this);
		
		lv_class = (ListView) findViewById(R.id.classmgm_list);
		cAdapter = new ClassAdapter();
		// The adapter is attached before the list is loaded; getCount reports 0 while classes is
		// null.
		lv_class.setAdapter(cAdapter);
		lv_class.setOnItemClickListener(itemClickListener);
		lv_class.setLongClickable(true);
		lv_class.setOnItemLongClickListener(onLongClickListener);
		sp = getSharedPreferences("classes", MODE_PRIVATE);
		getClasses();
	}
	
	
	/**
	 * Rebuilds classes from the two stored strings by splitting both on ",:," and pairing items by
	 * index.
	 */
	private void getClasses(){
		if(sp == null){
			sp = getSharedPreferences("classes", MODE_PRIVATE);
		}
		if(classes != null){
			classes.clear();
			classes = null;
		}
		classes = new ArrayList<ClassBean>();
		
		String ips = sp.getString("ips", "");
		String names = sp.getString("names", "");
		// Java's split drops trailing empty items, so "a,:,b,:," gives ["a","b"]; an empty stored
		// string gives [""], which the empty check below skips.
		String [] ipArray = ips.split(",:,");
		String [] nameArray = names.split(",:,");
		
		Log.e("classes", ips+"--->"+names);
		
		// If the two strings hold different item counts, nothing is loaded and the list stays
		// empty.
		if(ipArray == null || nameArray == null || ipArray.length != nameArray.length){
			
		}else{
			for(int i = 0; i < ipArray.length; i++){
				ClassBean cb = new ClassBean();
				String ip = ipArray[i];
				String name = nameArray[i];
				
				// Rows with an empty IP or name are left out of the list.
				if(ip == null || name == null || ip.equals("") || name.equals("")){
					continue;
				}
				cb.setClassIp(ip);
				cb.setClassName(name);
				classes.add(cb);
			}
		}

		if(cAdapter != null){
			cAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * Rebuilds the list and storage in one pass, writing (newip, newname) in place of every stored
	 * pair equal to (oldip, oldname), so the edited entry keeps its position.
	 */
	private void modifyClasses(String oldip,String oldname,String newip,String newname){
		if(sp == null){
			sp = getSharedPreferences("classes", MODE_PRIVATE);
		}
		if(classes != null){
			classes.clear();
			classes = null;
		}
		classes = new ArrayList<ClassBean>();
		
		String ips = sp.getString("ips", "");
		String names = sp.getString("names", "");
		String resultips = "";
		String resultnames = "";

		String [] ipArray = ips.split(",:,");
		String [] nameArray = names.split(",:,");
		
		// When the counts differ, storage is left untouched and the list stays empty.
		if(ipArray == null || nameArray == null || ipArray.length != nameArray.length){
		
		}else{
			for(int i = 0; i < ipArray.length; i++){
				String ip = ipArray[i];
				String name = nameArray[i];
				// Empty items are skipped here, so they are also dropped from the rewritten
				// storage.
				if(ip == null || name == null || ip.equals("") || name.equals("")){
					continue;
				}
			
				if(oldip.equals(ip)&&oldname.equals(name)){
					resultips += newip +",:,";
					resultnames += newname+",:,";
					ClassBean cb = new ClassBean();
					cb.setClassIp(newip);
					cb.setClassName(newname);
					classes.add(cb);
				}else{
					resultips += ip +",:,";
					resultnames+= name+",:,";
					ClassBean cb = new ClassBean();
					cb.setClassIp(ip);
					cb.setClassName(name);
					classes.add(cb);
				}
				
			}
			// The two keys are committed separately, each with a trailing separator, e.g.
			// "a,:,b,:,".
			sp.edit().putString("ips",resultips).commit();
			sp.edit().putString("names",resultnames).commit();
		}
		
		if(cAdapter != null){
			cAdapter.notifyDataSetChanged();
		}
		Log.e("classes", "afterdelete:"+resultips+"--->"+resultnames);
	}
	/**
	 * 
	 * @param name class name
	 * @param ip class ip
	 * @param index 1: match ip only, 2: match both ip and name
	 * @return whether a stored class matches
	 */
	private boolean containClasses(String name,String ip,int index){
		// Reads storage directly, not the in-memory list. Example: with ips "a,:," and names
		// "x,:,", ("y","a",1) returns true while ("y","a",2) returns false; any index other than 1
		// or 2 returns false.
		boolean result = false;
		if(sp == null){
			sp = getSharedPreferences("classes", MODE_PRIVATE);
		}
		
		String ips = sp.getString("ips", "");
		String names = sp.getString("names", "");
		String [] ipArray = ips.split(",:,");
		String [] nameArray = names.split(",:,");
		// Mismatched item counts count as no match.
		if(ipArray == null || nameArray == null || ipArray.length != nameArray.length){
			return result;
		}
		
		for(int i = 0; i < ipArray.length; i++){
			String templyip = ipArray[i];
			String templyname = nameArray[i];
			if(index==1){//校验ip
				if( templyip != null && templyname!= null && ip.equals(templyip)){
					result = true;
					break;
				}
			}else if(index==2){//校验name|ip
				if( templyip != null && templyname!= null && ip.equals(templyip)&& name.equals(templyname)){
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Keeps every stored pair except those equal to (ip, name), so duplicates of that pair are all
	 * removed, and rewrites both keys and the list in the same order.
	 */
	private void deleteClasses(String name,String ip){
		if(sp == null){
			sp = getSharedPreferences("classes", MODE_PRIVATE);
		}
		if(classes != null){
			classes.clear();
			classes = null;
		}
		classes = new ArrayList<ClassBean>();
		
		String ips = sp.getString("ips", "");
		String names = sp.getString("names", "");
		String resultips = "";
		String resultnames = "";

		String [] ipArray = ips.split(",:,");
		String [] nameArray = names.split(",:,");
		
		if(ipArray == null || nameArray == null || ipArray.length != nameArray.length){
		
		}else{
			for(int i = 0; i < ipArray.length; i++){
				String ipp = ipArray[i];
				String namep = nameArray[i];
				if(ipp == null || namep == null || ipp.equals("") || namep.equals("")){
					continue;
				}
			
				// Only an exact match on both IP and name is dropped; an entry with the same IP
				// and another name stays.
				if(!(ip.equals(ipp)&&name.equals(namep))){
					resultips += ipp +",:,";
					resultnames+= namep+",:,";
					ClassBean cb = new ClassBean();
					cb.setClassIp(ipp);
					cb.setClassName(namep);
					classes.add(cb);
				}
				
			}
			sp.edit().putString("ips",resultips).commit();
			sp.edit().putString("names",resultnames).commit();
		}
		
		if(cAdapter != null){
			cAdapter.notifyDataSetChanged();
		}
		Log.e("classes", "afterdelete:"+resultips+"--->"+resultnames);
	}
	
	class ClassAdapter extends BaseAdapter{


		@Override
		public int getCount() {
			// A null list reads as empty rather than failing.
			return classes == null? 0 : classes.size();
		}

		@Override
		public Object getItem(int position) {
			return classes == null ? "" : classes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row once and caches its two TextViews in a ViewHolder tag so recycled
			// rows skip findViewById.
			if(convertView == null){
				convertView = LayoutInflater.from(ClassMgmActivity.this).inflate(R.layout.classmgm_adapter, null);
				TextView tv_name = (TextView) convertView.findViewById(R.id.classmgm_adapter_name);
				TextView tv_ip = (TextView) convertView.findViewById(R.id.classmgm_adapter_ip);
				ViewHolder viewHolder = new ViewHolder();
				viewHolder.tv_ip = tv_ip;
				viewHolder.tv_name = tv_name;
				convertView.setTag(viewHolder);
			}
			ViewHolder vh = (ViewHolder) convertView.getTag();

			// The row equal to the current selection gets a green background with white text;
			// every other row gets white with grey IP and black name, which also resets recycled
			// rows.
			if(ip_enter.equals(classes.get(position).getClassIp()) && name_enter.equals(classes.get(position).getClassName())){
				vh.tv_ip.setBackgroundColor(Color.rgb(55, 151, 35));
				vh.tv_ip.setTextColor(Color.rgb(255, 255, 255));
				
				vh.tv_name.setBackgroundColor(Color.rgb(55, 151, 35));
				vh.tv_name.setTextColor(Color.rgb(255, 255, 255));
			}else{
				vh.tv_ip.setBackgroundColor(Color.rgb(255, 255, 255));
				vh.tv_ip.setTextColor(Color.rgb(142, 142, 142));
				
				vh.tv_name.setBackgroundColor(Color.rgb(255, 255, 255));
				vh.tv_name.setTextColor(Color.rgb(0, 0, 0));
			}
			
			
			vh.tv_ip.setText(classes.get(position).getClassIp());
			vh.tv_name.setText(classes.get(position).getClassName());
			
			return convertView;
		}
		
		class ViewHolder{
			TextView tv_ip;
			TextView tv_name;
		}
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Returns the selection as it stood on entry or after the last tap, unchanged by any
		// edits.
		case R.id.classmgm_back:
			Intent intent = new Intent();
			intent.putExtra("selectip",  ip_enter);
			intent.putExtra("selectname",  name_enter);
			this.setResult(XmlLoadTabActivity.RESULT_CLASS,  intent);
			this.finish();
			break;
		// Opens an empty name/IP dialog for a new entry.
		case R.id.classmgm_add:
			LayoutInflater factory = getLayoutInflater();
			View updateDialogView = factory.inflate(
					com.evdatec.android.smarthome.R.layout.classmgm_add,(ViewGroup) findViewById(R.id.update_pwd_dialog));
			
			edt_name = (EditText) updateDialogView.
					findViewById(R.id.classmgm_add_name);
			edt_ip = (EditText) updateDialogView.
					findViewById(R.id.classmgm_add_ip);
			edt_name.setText("");
			edt_ip.setText("");
			new AlertDialog.Builder(ClassMgmActivity.this).setInverseBackgroundForced(true)
			.setView(updateDialogView)
			.setPositiveButton(getResources().getString(R.string.ok), 
					new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String name = edt_name.getText().toString().trim();
						String ip = edt_ip.getText().toString().trim();
						// Both fields must be non-empty after trimming; otherwise the dialog just
						// closes.
						if(name != null && !name.equals("") && ip != null && !ip.equals("")){
							
							// Uniqueness for a new entry is judged by IP alone, so a new name on
							// an existing IP is refused with a toast.
							boolean containip = containClasses( name, ip,1);					
							if(!containip){
								//保存
								ClassBean cb = new ClassBean();
								cb.setClassIp(ip);
								cb.setClassName(name);
								// The entry is put first in the list and first in storage, keeping
								// the two in the same order.
								classes.add(0, cb);
								if(cAdapter != null){
									cAdapter.notifyDataSetChanged();
								}
								
								String ips = sp.getString("ips", "");
								String names = sp.getString("names", "");
								// Prepending keeps the separator format: new "a" before stored
								// "b,:," gives "a,:,b,:,".
								sp.edit().putString("ips",ip+",:,"+ips).commit();
								sp.edit().putString("names",name+",:,"+names).commit();
							}else{
								Toast.makeText(ClassMgmActivity.this, getResources().getString(R.string.class_samemsg), Toast.LENGTH_SHORT).show();
							}
						}
						if(dialog != null){
							dialog.dismiss();
						}
					}
			})
			.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(dialog != null){
						dialog.dismiss();
					}					}
			}).show();
		}
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Guards against a stale position after the list was rebuilt.
			if(classes == null || classes.size() <= position){
				return;
			}
		    String ip = classes.get(position).getClassIp();
		    String name =  classes.get(position).getClassName();
		    if(ip == null || name == null || ip.equals("") || name.equals("")){
		    	return;
		    }
		    // The tapped pair becomes the selection and is returned at once.
		    ip_enter = ip;
		    name_enter = name;
			Intent intent = new Intent();
			intent.putExtra("selectip",  ip_enter);
			intent.putExtra("selectname",  name_enter);
			ClassMgmActivity.this.setResult(XmlLoadTabActivity.RESULT_CLASS,  intent);
			ClassMgmActivity.this.finish();
		}
	};
	AdapterView.OnItemLongClickListener onLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				final int position, long id) {

			String ip = "";
			String name = "";
			// If the position is out of range, the dialog opens with empty fields.
			if(classes != null&&classes.size() > position){
				ip = classes.get(position).getClassIp();
				name = classes.get(position).getClassName();
			    if(ip == null || name == null || ip.equals("") || name.equals("")){
			    	return true;
			    }
			}
			LayoutInflater factory = getLayoutInflater();
			View updateDialogView = factory.inflate(
					com.evdatec.android.smarthome.R.layout.classmgm_add,(ViewGroup) findViewById(R.id.update_pwd_dialog));
			
			edt_name = (EditText) updateDialogView.
					findViewById(R.id.classmgm_add_name);
			edt_ip = (EditText) updateDialogView.
					findViewById(R.id.classmgm_add_ip);
			edt_name.setText(name);
			edt_ip.setText(ip);
			new AlertDialog.Builder(ClassMgmActivity.this).setInverseBackgroundForced(true)
			.setView(updateDialogView)
			.setPositiveButton(getResources().getString(R.string.save), 
					new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String name = edt_name.getText().toString().trim();
						String ip = edt_ip.getText().toString().trim();
						if(name != null && !name.equals("") && ip != null && !ip.equals("")){
							// Edits are checked on IP and name together, so changing only the name
							// of an entry is allowed, but saving an unchanged pair shows the
							// duplicate toast.
							boolean containnameip = containClasses( name, ip,2);					
							// The old pair is read from the list at save time and matched in
							// storage by value, not by position.
							if(!containnameip){
								//保存
								modifyClasses(classes.get(position).getClassIp(),classes.get(position).getClassName(),ip,name);
							}else{
								Toast.makeText(ClassMgmActivity.this, getResources().getString(R.string.class_samemsg), Toast.LENGTH_SHORT).show();
							}
						}
						if(dialog != null){
							dialog.dismiss();
						}
					}
			})
			.setNegativeButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The pair at this position is read when Delete is pressed, not when the
					// dialog opened.
					String ipchecked = classes.get(position).getClassIp();
					String namechecked = classes.get(position).getClassName();
					if(ipchecked == null || namechecked == null){
						
					}else{
						deleteClasses(namechecked, ipchecked);
					}
					if(dialog != null){
						dialog.dismiss();
					}					}
			}).show();
			return true;
		}
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the screen with the same result as the back button; other keys go to the
		// default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent();
			intent.putExtra("selectip",  ip_enter);
			intent.putExtra("selectname",  name_enter);
			this.setResult(XmlLoadTabActivity.RESULT_CLASS,  intent);
			ClassMgmActivity.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


}
