/*
 * Keeps the logged-in store owner and the FCM token in the private "session" shared preferences.
 * The owner is stored as Gson JSON and the token as a plain string. Each getter reads from
 * preferences on every call, and no copy is held in memory.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.misavik.massrofistoreowners.models.store_owner.StoreOwner;

/**
 * The saved session: the logged-in store owner (with its api token) and the FCM token, kept in
 * shared preferences.
 */
public final class SessionStore {
    public final SharedPreferences preferences;

    public SessionStore(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public StoreOwner getStoreOwner() {
        String json = preferences.getString("store_owner", null);
        // A missing key yields null. Otherwise each call parses a new StoreOwner, so changes to it
        // persist only once it is passed back to setStoreOwner.
        return json == null ? null : new Gson().fromJson(json, StoreOwner.class);
    }

    public void setStoreOwner(StoreOwner storeOwner) {
        // apply() writes in the background. Putting a null string removes the key, so a later
        // getStoreOwner returns null.
        preferences.edit().putString("store_owner", storeOwner == null ? null : new Gson().toJson(storeOwner)).apply();
    }

    public String getToken() {
        return preferences.getString("fcm_token", null);
    }

    public void updateToken(String token) {
        preferences.edit().putString("fcm_token", token).apply();
    }
}
