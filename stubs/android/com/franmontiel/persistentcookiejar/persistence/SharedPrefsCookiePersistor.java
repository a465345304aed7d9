// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: keeps cookies in SharedPreferences,
// one entry per cookie, stored as the URL of its domain and its Set-Cookie text.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String key(Cookie cookie) {
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            // Parsing the text against a URL of the cookie's domain restores its domain and host-only flag.
            String[] urlAndText = String.valueOf(value).split(" ", 2);
            HttpUrl url = HttpUrl.parse(urlAndText[0]);
            Cookie cookie = url == null || urlAndText.length < 2 ? null : Cookie.parse(url, urlAndText[1]);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            HttpUrl url = new HttpUrl.Builder().scheme("https").host(cookie.domain()).build();
            editor.putString(key(cookie), url + " " + cookie);
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }
}
