package com.solvano.xgbz.image;

import android.content.Context;
import android.os.Environment;

import com.facebook.b.b.k;
import com.facebook.imagepipeline.c.ad;
import com.facebook.imagepipeline.d.a_2;
import com.facebook.imagepipeline.e.d_2;
import com.facebook.imagepipeline.e.g;

public class ImagePipelineFactory {

	/**
	 * maxMemory returns a long. For example, a 256 MB heap gives a 64 MB memory cache.
	 */
	private final static int maxHeapBytes = (int) Runtime.getRuntime().maxMemory();
	// Use 1/4th of the available memory for memory cache
	public final static int memoryCacheBytes = maxHeapBytes / 4;

	/**
	 * Returns options built by the library's builder with its boolean setting enabled.
	 */
	public static a_2 buildConfig() {
		return a_2.b()
				.a(true)
				.g();
	}

	private static d_2 pipeline;

	/**
	 * Built on the first call and reused, so the context passed to any later call is ignored.
	 */
	public static d_2 getPipeline(Context context) {
		if (pipeline == null) {
			pipeline = createPipeline(context);
		}
		return pipeline;
	}

	private static d_2 createPipeline(Context context) {
		ad memoryParams = new ad(
			memoryCacheBytes,
			Integer.MAX_VALUE,
			memoryCacheBytes,
			Integer.MAX_VALUE,
			Integer.MAX_VALUE);
		MemoryParamsSupplier supplier = new MemoryParamsSupplier(memoryParams);

		// Sizes are in bytes: 50 MB, 10 MB and 5 MB.
		k diskCacheConfig = k.j()
                .a(context.getApplicationContext().getCacheDir())
				.a("imagepipeline_cache")
				.a(50L * 1024 * 1024)
				.b(10L * 1024 * 1024)
				.c(5L * 1024 * 1024)
				.a();
		
		// Kept under the external storage root rather than the app cache directory.
		k externalDiskCacheConfig = k.j()
				.a(Environment.getExternalStorageDirectory().getAbsoluteFile())
				.a("imagepipeline_cache")
				.a(50L * 1024 * 1024)
				.b(30L * 1024 * 1024)
				.c(10L * 1024 * 1024)
				.a();

		g builder = d_2.a(context)
				.a(supplier)
				.a(externalDiskCacheConfig)
				.a(new DalvikHeapListener())
				.b(diskCacheConfig);
		 builder.a(true);
		return builder.a();
	}

}
