package com.solvano.xgbz.base;

public class IntPreference extends Preference<Integer>{

	final PreferenceStore store3;
	
	IntPreference(PreferenceStore store, String key, int value) {
		super(store, key, value);
		this.store3 = store;
	}

	public Integer loadValue() {
		return store3.preferences.getInt(getKey(), getValue());
	}

	public boolean saveValue(Integer value) {
		// commit writes synchronously and returns false when the write fails.
		return store3.preferences.edit().putInt(getKey(), value).commit();
	}

}
