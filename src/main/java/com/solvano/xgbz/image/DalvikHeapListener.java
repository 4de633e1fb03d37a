/*
 * Memory registry for the image pipeline. It trims each trimmable once, at the close-to-heap-limit
 * level, when it registers, and it ignores unregistration.
 */
package com.solvano.xgbz.image;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

final class DalvikHeapListener implements MemoryTrimmableRegistry {

	@Override
	public void registerMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
		memoryTrimmable.trim(MemoryTrimType.OnCloseToDalvikHeapLimit);
	}

	@Override
	public void unregisterMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
	}
}
