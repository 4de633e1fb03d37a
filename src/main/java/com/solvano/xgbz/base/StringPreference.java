/*
 * String preference bound to one key: loadValue returns the stored string or the constructor
 * default, and saveValue commits synchronously and reports whether it succeeded.
 */
package com.solvano.xgbz.base;

public class StringPreference extends Preference<String>{

	public StringPreference(PreferenceStore store, String key, String value) {
		super(store, key, value);
	}

	public String loadValue() {
		return store.preferences.getString(getKey(), getValue());
	}

	public boolean saveValue(String value) {
		return store.preferences.edit().putString(getKey(), value).commit();
	}

}
