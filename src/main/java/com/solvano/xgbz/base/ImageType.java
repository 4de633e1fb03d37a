/*
 * Selects which stored URL list ImageUrlStore reads from or appends to.
 */
package com.solvano.xgbz.base;

public enum ImageType {
	COLLECTION, DOWNLOAD;
}
