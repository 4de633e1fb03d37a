/*
 * Boolean preference bound to one key: loadValue returns the stored value or the constructor
 * default, and saveValue commits synchronously.
 */
package com.solvano.xgbz.base;

public class BooleanPreference extends Preference<Boolean>{

	BooleanPreference(PreferenceStore store, String key, boolean value) {
		super(store, key, value);
	}

	public Boolean loadValue() {
		return store.preferences.getBoolean(getKey(), getValue());
	}

	public boolean saveValue(Boolean value) {
		return store.preferences.edit().putBoolean(getKey(), value).commit();
	}

}
