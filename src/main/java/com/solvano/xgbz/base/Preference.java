/*
 * Base for typed preferences: holds a key, the owning store, and a default value that subclasses
 * pass to SharedPreferences reads.
 */
package com.solvano.xgbz.base;

public abstract class Preference<T> {

	private final String key;
	
	final PreferenceStore store;
	
	private T value;
	
	public Preference(PreferenceStore store, String key, Object value){
		this.store = store;
		this.key = key;
		this.value = (T) value;
	}
	
	protected T getValue(){
		return value;
	}
	
	public String getKey(){
		return key;
	}
	
}
