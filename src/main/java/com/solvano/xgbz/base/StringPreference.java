package com.solvano.xgbz.base;

public class StringPreference extends Preference<String>{

	final PreferenceStore store4;
	
	public StringPreference(PreferenceStore store, String key, String value) {
		super(store, key, value);
		this.store4 = store;
	}

	public String loadValue() {
		// Falls back to the constructor default when the key has never been written.
		return store4.preferences.getString(getKey(), getValue());
	}

	public boolean saveValue(String value) {
		return store4.preferences.edit().putString(getKey(), value).commit();
	}

}
