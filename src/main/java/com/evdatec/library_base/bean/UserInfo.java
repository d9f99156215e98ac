package com.evdatec.library_base.bean;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older session API. The session itself now lives in NewUserInfo, which sign-in fills, so
 * this reads from there.
 */
public class UserInfo {

    private static class Holder {
        private static final UserInfo INSTANCE = new UserInfo();
    }

    public static UserInfo getInstance() {
        return Holder.INSTANCE;
    }

    private UserInfo() {
    }

    public String getToken() {
        return NewUserInfo.getInstance().getToken();
    }

    /**
     * The signed-in user's roles as {"type", "activestatus"} objects: the current role, active,
     * or an empty array before a role is chosen.
     */
    public JSONArray getAclroleArray() {
        JSONArray roles = new JSONArray();
        int type = NewUserInfo.getInstance().getType();
        if (type != 0 && !TextUtils.isEmpty(getToken())) {
            try {
                JSONObject role = new JSONObject();
                role.put("type", type);
                role.put("activestatus", 1);
                roles.put(role);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return roles;
    }
}
