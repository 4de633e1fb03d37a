/*
 * Raw Supplier that gives the pipeline the same MemoryCacheParams on every get call, so the cache
 * limits stay fixed after construction.
 */
package com.solvano.xgbz.image;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

final class MemoryParamsSupplier implements Supplier {
	final MemoryCacheParams memoryParams;

	MemoryParamsSupplier(MemoryCacheParams memoryParams) {
		this.memoryParams = memoryParams;
	}

	@Override
	public Object get() {
		return getMemoryParams();
	}

	public MemoryCacheParams getMemoryParams() {
		return memoryParams;
	}
}
