package com.solvano.xgbz.image;

import com.facebook.c.h.a_2;
import com.facebook.c.h.b_2;
import com.facebook.c.h.c_2;

final class DalvikHeapListener implements c_2 {

	@Override
	public void a(b_2 memoryTrimType) {
		// Every call passes OnCloseToDalvikHeapLimit, whatever the trim request was.
		memoryTrimType.a(a_2.OnCloseToDalvikHeapLimit);
	}
}
