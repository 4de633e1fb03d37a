package com.solvano.xgbz.base;

public class BooleanPreference extends Preference<Boolean>{

	final PreferenceStore store2;
	
	BooleanPreference(PreferenceStore store, String key, boolean value) {
		super(store, key, value);
		this.store2 = store;
	}

	public Boolean loadValue() {
		// Falls back to the constructor default when the key has never been saved.
		return store2.preferences.getBoolean(getKey(), getValue());
	}

	public boolean saveValue(Boolean value) {
		return store2.preferences.edit().putBoolean(getKey(), value).commit();
	}

}
