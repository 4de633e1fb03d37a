/*
 * Builds and caches the single image pipeline configuration that App passes to Fresco. It sets a
 * heap-sized bitmap memory cache, a main disk cache on external storage, a small-image cache in
 * the app cache directory, downsampling, and heap-buffer memory chunks.
 */
package com.solvano.xgbz.image;

import android.content.Context;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

public class ImagePipelineFactory {

	/**
	 * Read once at class load. A 256 MB heap limit gives 268435456 here, so memoryCacheBytes
	 * becomes 67108864 (64 MB).
	 */
	private final static int maxHeapBytes = (int) Runtime.getRuntime().maxMemory();
	// Use 1/4th of the available memory for memory cache
	public final static int memoryCacheBytes = maxHeapBytes / 4;

	/**
	 * Returns options built by the library's builder with its boolean setting enabled.
	 */
	public static ImageDecodeOptions buildConfig() {
		return ImageDecodeOptions.newBuilder()
				.setDecodePreviewFrame(true)
				.build();
	}

	private static ImagePipelineConfig pipeline;

	public static ImagePipelineConfig getPipeline(Context context) {
		// Built on the first call; later calls return the same object and ignore their Context.
		if (pipeline == null) {
			pipeline = createPipeline(context);
		}
		return pipeline;
	}

	private static ImagePipelineConfig createPipeline(Context context) {
		// The total cache bytes and the eviction-queue bytes take the quarter-heap figure; the
		// other three limits stay at Integer.MAX_VALUE.
		MemoryCacheParams memoryParams = new MemoryCacheParams(
			memoryCacheBytes,
			Integer.MAX_VALUE,
			memoryCacheBytes,
			Integer.MAX_VALUE,
			Integer.MAX_VALUE);
		MemoryParamsSupplier supplier = new MemoryParamsSupplier(memoryParams);

		// Small images are cached in the app cache directory, at 50 MB normally, 10 MB when disk
		// space is low and 5 MB when it is very low.
		DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
				.setBaseDirectoryName("imagepipeline_cache")
				.setMaxCacheSize(50L * 1024 * 1024)
				.setMaxCacheSizeOnLowDiskSpace(10L * 1024 * 1024)
				.setMaxCacheSizeOnVeryLowDiskSpace(5L * 1024 * 1024)
				.build();
		
		// Main cache folder sits at the external storage root, with 50, 30 and 10 MB limits as
		// disk space shrinks.
		DiskCacheConfig externalDiskCacheConfig = DiskCacheConfig.newBuilder(context)
				.setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())
				.setBaseDirectoryName("imagepipeline_cache")
				.setMaxCacheSize(50L * 1024 * 1024)
				.setMaxCacheSizeOnLowDiskSpace(30L * 1024 * 1024)
				.setMaxCacheSizeOnVeryLowDiskSpace(10L * 1024 * 1024)
				.build();

		ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context)
				.setBitmapMemoryCacheParamsSupplier(supplier)
				.setMainDiskCacheConfig(externalDiskCacheConfig)
				.setMemoryTrimmableRegistry(new DalvikHeapListener())
				.setSmallImageDiskCacheConfig(diskCacheConfig);
		 builder.setDownsampleEnabled(true);
		// Java heap buffers: the native memory pools need Fresco's native libraries.
		builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
		return builder.build();
	}

}
