package com.solvano.xgbz.image;

import com.facebook.c.e.l;
import com.facebook.imagepipeline.c.ad;

/**
 * Returns the same parameters object on every call.
 */
final class MemoryParamsSupplier implements l {
	final ad memoryParams;

	MemoryParamsSupplier(ad memoryParams) {
		this.memoryParams = memoryParams;
	}

	@Override
	public Object a() {
		return getMemoryParams();
	}

	public ad getMemoryParams() {
		return memoryParams;
	}
}
