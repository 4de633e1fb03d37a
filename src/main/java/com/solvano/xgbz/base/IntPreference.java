/*
 * Integer preference bound to one key: loadValue returns the stored int or the constructor
 * default, and saveValue commits synchronously.
 */
package com.solvano.xgbz.base;

public class IntPreference extends Preference<Integer>{

	IntPreference(PreferenceStore store, String key, int value) {
		super(store, key, value);
	}

	public Integer loadValue() {
		return store.preferences.getInt(getKey(), getValue());
	}

	public boolean saveValue(Integer value) {
		return store.preferences.edit().putInt(getKey(), value).commit();
	}

}
