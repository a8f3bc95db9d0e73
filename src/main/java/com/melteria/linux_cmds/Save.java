/*
 * Stores one string and four integer settings in the app-private SharedPreferences file named
 * myprefs, using static getters and setters that take a Context. When a key has never been
 * written, the getters fall back to "default" for the string and 1 for each integer.
 */
package com.melteria.linux_cmds;

import android.content.Context;
import android.content.SharedPreferences;

public class Save {

	private static String MY_STRING_PREF = "mystringpref";
	private static String MY_INT_PREF = "myintpref";
	private static String MY_INT_PREF2 = "myintpref2";
	private static String MY_INT_PREF3 = "myintpref3";
	private static String MY_INT_PREF4 = "myintpref4";


	/**
	 * Every accessor repeats this lookup instead of keeping a reference.
	 */
	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
	}

	public static String getMyStringPref(Context context) {
		return getPrefs(context).getString(MY_STRING_PREF, "default");
	}

	public static void setMyStringPref(Context context, String value) {
		// commit writes synchronously before it returns, and its boolean result is not passed back
		// to the caller.
		getPrefs(context).edit().putString(MY_STRING_PREF, value).commit();
	}

	public static int getMyIntPref(Context context) {
		return getPrefs(context).getInt(MY_INT_PREF, 1);
	}

	public static void setMyIntPref(Context context, int value) {
		getPrefs(context).edit().putInt(MY_INT_PREF, value).commit();
	}

	public static int getMyIntPref2(Context context) {
		return getPrefs(context).getInt(MY_INT_PREF2, 1);
	}

	public static void setMyIntPref2(Context context, int value) {
		getPrefs(context).edit().putInt(MY_INT_PREF2, value).commit();
	}

	public static int getMyIntPref3(Context context) {
		return getPrefs(context).getInt(MY_INT_PREF3, 1);
	}

	public static void setMyIntPref3(Context context, int value) {
		getPrefs(context).edit().putInt(MY_INT_PREF3, value).commit();
	}

	public static int getMyIntPref4(Context context) {
		return getPrefs(context).getInt(MY_INT_PREF4, 1);
	}

	public static void setMyIntPref4(Context context, int value) {
		getPrefs(context).edit().putInt(MY_INT_PREF4, value).commit();
	}
}
